package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.BlogItem;

import java.util.List;

/**
 * 支持TextView 与 EditText的自定义编辑器View
 */
public class RichTextEditor extends ScrollView {

    private LayoutInflater mLayoutInflater;
    private LinearLayout contentLayout;

    /**
     * Starts at 1, not 0.
     */
    private int editorIndex = 1;
    /**
     * Set by access$2300 when a child EditText gains focus. Losing focus never clears it, so it
     * holds the last field that had focus.
     */
    private EditText focusedEditText;
    private OnRemoveImageListener removeImageListener;
    /**
     * Both listeners are built in field initialisers, which run before the constructor body, so
     * they exist by the time MT() runs.
     */
    private View.OnFocusChangeListener focusListener = EditorFocusListener.create(this);
    private View.OnKeyListener keyListener = EditorKeyListener.create(this);
    //处理监听文字的变化
    private TextWatcher mTextWatcher;

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{1419, 1420, 1421, 1422, 1423, 1424, 1425, 1426, 1427, 1428, 1429, 1430, 1431, 1432,
                1433, 1434, 1435, 1436, 1437, 1438, 1439, 1440, 1441, 1442});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * ScrollView accepts only one direct child, so every content row goes into contentLayout.
     * contentLayout is made vertical before MT() runs and is added only after its padding is set.
     */
    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = LayoutInflater.from(context);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        MT();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 10 dp in pixels for the current screen density. At density 2.0 this is 20 px on each
        // side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
                .getDisplayMetrics());
        contentLayout.setPadding(padding, padding, padding, padding);
        addView(contentLayout, params);
    }

    // 获得焦点的输入框记为当前输入框
    static void access$2300(RichTextEditor editor, View view, boolean hasFocus) {
        if (hasFocus) {
            editor.focusedEditText = (EditText) view;
        }
    }

    // 按下删除键时交给 a(EditText) 处理，不拦截事件
    static boolean access$2600(RichTextEditor editor, View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            editor.a((EditText) view);
        }
        return false;
    }

    /**
     * The view argument is ignored. Only the layout is passed on.
     */
    static void access$2800(RichTextEditor editor, RelativeLayout layout, View view) {
        editor.bq(layout);
    }

    /**
     * These bridges take (text, index) and call the instance methods with (index, text).
     */
    static void access$3000(RichTextEditor editor, String text, int index) {
        editor.b(index, text);
    }

    static void access$3300(RichTextEditor editor, String imagePath, int index) {
        editor.k(index, imagePath);
    }

    static void access$3500(RichTextEditor editor, String text, String url, int index) {
        editor.b(index, text, url);
    }

    private native void MT();

    private native List<EditorParagraph> MW();

    private native EditText a(String initText, CharSequence hintText);

    private native void a(EditText editText);

    private native void a(OnItemDeleteListener listener);

    private native void b(int index, CharSequence text);

    private native void b(int index, String text, String url);

    private native void bq(View view);

    final native void br(View view);

    private native RelativeLayout dq(String imagePath);

    private native void k(int index, String imagePath);

    private native TextView t(String text, String url);

    public native void J(List<BlogItem> items);

    public native void MU();

    public native List<BlogItem> MV();

    public native void MX();

    public native void dp(String text);

    public native void dr(String text);

    public native void ds(String text);

    public native int getLastIndex();

    public native boolean isEmpty();

    public native void setOnRemoveImageListener(OnRemoveImageListener listener);

    public native void setTextChangedListener(TextWatcher textWatcher);

    public native void u(String text, String url);

    /**
     * Holds one paragraph's values. All fields start null.
     */
    private class EditorParagraph {
        public String imagePath;
        public String url;
        public String text;
        public String input;

        private EditorParagraph() {
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }
    }

    /**
     * 图片删除监听
     */
    public interface OnRemoveImageListener {
        void onRemoveImage();
    }

    /**
     * gO is given the index of the item being deleted.
     */
    public interface OnItemDeleteListener {
        void gO(int index);
    }
}
