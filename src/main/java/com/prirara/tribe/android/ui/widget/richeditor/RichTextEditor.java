package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.data.model.BlogItem;
import com.prirara.tribe.android.module.writeblog.link.LinkDialog;
import com.prirara.tribe.android.util.ResourceUtils;
import com.prirara.tribe.android.util.glide.ImageLoader;
import com.prirara.tribe.android.util.link.LinkTouchHandler;

import java.util.ArrayList;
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
     * Set by onEditTextFocusChange when a child EditText gains focus. Losing focus never clears it, so it
     * holds the last field that had focus.
     */
    private EditText focusedEditText;
    private OnRemoveImageListener removeImageListener;
    /**
     * Both listeners are built in field initialisers, which run before the constructor body, so
     * they exist by the time initFirstEditText() runs.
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
     * contentLayout is made vertical before initFirstEditText() runs and is added only after its padding is set.
     */
    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = LayoutInflater.from(context);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        initFirstEditText();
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
    static void onEditTextFocusChange(RichTextEditor editor, View view, boolean hasFocus) {
        if (hasFocus) {
            editor.focusedEditText = (EditText) view;
        }
    }

    // 按下删除键时交给 onBackspace(EditText) 处理，不拦截事件
    static boolean onEditTextKey(RichTextEditor editor, View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            editor.onBackspace((EditText) view);
        }
        return false;
    }

    /**
     * The view argument is ignored. Only the layout is passed on.
     */
    static void onRemoveImageClick(RichTextEditor editor, RelativeLayout layout, View view) {
        editor.removeImage(layout);
    }

    /**
     * These bridges take (text, index) and call the instance methods with (index, text).
     */
    static void insertTextRow(RichTextEditor editor, String text, int index) {
        editor.addEditTextAt(index, text);
    }

    static void insertImageRow(RichTextEditor editor, String imagePath, int index) {
        editor.addImageAt(index, imagePath);
    }

    static void insertLinkRow(RichTextEditor editor, String text, String url, int index) {
        editor.addLinkAt(index, text, url);
    }

    private void initFirstEditText() {
        LayoutTransition transition = new LayoutTransition();
        transition.addTransitionListener(new LayoutTransitionListener(this));
        contentLayout.setLayoutTransition(transition);
        EditText first = createEditText("", getResources().getString(R.string.write_blog_editor_hint));
        first.setId(R.id.input_edit);
        contentLayout.addView(first);
        focusedEditText = first;
    }

    /**
     * The rows as paragraphs: a field's text in input, an image row's imagePath, a link's text and
     * url.
     */
    private List<EditorParagraph> getParagraphs() {
        List<EditorParagraph> paragraphs = new ArrayList<>();
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            View child = contentLayout.getChildAt(i);
            EditorParagraph paragraph = new EditorParagraph();
            if (child instanceof RichLinkTextView) {
                paragraph.text = ((RichLinkTextView) child).getText().toString();
                paragraph.url = ((RichLinkTextView) child).getUrl();
            } else if (child instanceof EditText) {
                paragraph.input = ((EditText) child).getText().toString();
            } else {
                paragraph.imagePath = ((RichImageView) child.findViewById(R.id.editor_image)).getImagePath();
            }
            paragraphs.add(paragraph);
        }
        return paragraphs;
    }

    private EditText createEditText(String initText, CharSequence hintText) {
        EditText editText = new RichEditText(getContext());
        editText.setBackgroundResource(0);
        editText.setGravity(Gravity.TOP);
        editText.setHint(hintText);
        editText.setText(initText);
        editText.setTag(editorIndex++);
        editText.setOnKeyListener(keyListener);
        editText.setOnFocusChangeListener(focusListener);
        if (mTextWatcher != null) {
            editText.addTextChangedListener(mTextWatcher);
        }
        return editText;
    }

    /**
     * Backspace at the start of a field: the image or link before it goes, or the field joins the
     * field before it.
     */
    private void onBackspace(EditText editText) {
        int index = contentLayout.indexOfChild(editText);
        if (editText.getSelectionStart() != 0 || index < 1) {
            return;
        }
        View before = contentLayout.getChildAt(index - 1);
        if (before instanceof RelativeLayout) {
            removeImage(before);
        } else if (before instanceof RichLinkTextView) {
            contentLayout.removeView(before);
        } else if (before instanceof EditText) {
            EditText previous = (EditText) before;
            int length = previous.length();
            previous.append(editText.getText());
            contentLayout.removeView(editText);
            previous.requestFocus();
            previous.setSelection(length);
        }
    }

    /**
     * Splits the focused field at the cursor and has the listener put its item between the two
     * parts; at the start of a field the item goes before it.
     */
    private void insertAtCursor(OnItemDeleteListener listener) {
        if (focusedEditText.getParent() != contentLayout) {
            // Merged away since it had focus: the last field takes its place.
            focusedEditText = (EditText) contentLayout.getChildAt(getLastIndex() - 1);
        }
        int index = contentLayout.indexOfChild(focusedEditText);
        int cursor = Math.max(focusedEditText.getSelectionStart(), 0);
        if (cursor == 0) {
            listener.insertAt(index);
            return;
        }
        String text = focusedEditText.getText().toString();
        focusedEditText.setText(text.substring(0, cursor));
        addEditTextAt(index + 1, text.substring(cursor));
        listener.insertAt(index + 1);
        contentLayout.getChildAt(index + 2).requestFocus();
    }

    private void addEditTextAt(int index, CharSequence text) {
        contentLayout.addView(createEditText(text.toString(), ""), index);
    }

    private void addLinkAt(int index, String text, String url) {
        contentLayout.addView(createLinkView(text, url), index);
    }

    /**
     * Not while a row is still moving: the merge after it would see the wrong neighbours.
     */
    private void removeImage(View view) {
        if (!contentLayout.getLayoutTransition().isRunning()) {
            contentLayout.removeView(view);
            if (removeImageListener != null) {
                removeImageListener.onRemoveImage(((RichImageView) view.findViewById(R.id.editor_image)).getImagePath());
            }
        }
    }

    /**
     * Edits a link: the dialog's delete button takes it out.
     */
    final void editLink(View view) {
        RichLinkTextView linkView = (RichLinkTextView) view;
        LinkSpan span = ((Spanned) linkView.getText()).getSpans(0, linkView.length(), LinkSpan.class)[0];
        LinkDialog.LinkDialogBuilder builder = new LinkDialog.LinkDialogBuilder(getContext());
        builder.setTitle(linkView.getText().toString()).setUrl(linkView.getUrl()).setMode(2)
                .setListener(LinkTextUpdater.create(span.builder, linkView))
                .setNegativeListener(v -> contentLayout.removeView(linkView));
        builder.build();
    }

    private RelativeLayout createImageLayout(String imagePath) {
        RelativeLayout layout = (RelativeLayout) mLayoutInflater.inflate(R.layout.item_editor_image, contentLayout, false);
        layout.setTag(editorIndex++);
        RichImageView imageView = layout.findViewById(R.id.editor_image);
        imageView.setImagePath(imagePath);
        ImageLoader.loadCachedImage(imageView, imagePath);
        layout.findViewById(R.id.remove_image).setOnClickListener(RemoveImageClickListener.create(this, layout));
        return layout;
    }

    private void addImageAt(int index, String imagePath) {
        contentLayout.addView(createImageLayout(imagePath), index);
    }

    private TextView createLinkView(String text, String url) {
        RichLinkTextView linkView = new RichLinkTextView(getContext());
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Inclusive at both ends, so the span still covers a new title that replaces the old one.
        builder.setSpan(new LinkSpan(this, ResourceUtils.getColor(R.color.colorAccent),
                ResourceUtils.getColor(R.color.colorAccent_p), linkView, builder), 0, builder.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        linkView.setText(builder);
        linkView.setUrl(url);
        linkView.setTag(editorIndex++);
        linkView.setMovementMethod(LinkTouchHandler.getInstance());
        return linkView;
    }

    /**
     * Shows the items in place of the content, without animation. A first field stays (on a new
     * editor it is the screen's inputEdit) and a field is kept last.
     */
    public void setBlogItems(List<BlogItem> items) {
        LayoutTransition transition = contentLayout.getLayoutTransition();
        contentLayout.setLayoutTransition(null);
        View first = contentLayout.getChildAt(0);
        contentLayout.removeAllViews();
        if (first instanceof EditText) {
            ((EditText) first).setText("");
            contentLayout.addView(first);
        }
        for (BlogItem item : items) {
            View last = contentLayout.getChildAt(getLastIndex() - 1);
            if ("image".equals(item.type)) {
                addImageAt(getLastIndex(), item.data);
            } else if ("link".equals(item.type)) {
                Spanned anchor = Html.fromHtml(item.data);
                URLSpan[] urls = anchor.getSpans(0, anchor.length(), URLSpan.class);
                addLinkAt(getLastIndex(), anchor.toString(), urls.length > 0 ? urls[0].getURL() : "");
            } else if (last instanceof EditText && ((EditText) last).length() == 0) {
                ((EditText) last).setText(item.data);
            } else {
                addEditTextAt(getLastIndex(), item.data);
            }
        }
        if (!(contentLayout.getChildAt(getLastIndex() - 1) instanceof EditText)) {
            addEditTextAt(getLastIndex(), "");
        }
        focusedEditText = (EditText) contentLayout.getChildAt(getLastIndex() - 1);
        contentLayout.setLayoutTransition(transition);
    }

    public native void MU();

    /**
     * The content as blocks: "text" with a field's text, "image" with its path or URL, "link"
     * with an HTML anchor (<a href="url">text</a>). Blank fields are left out.
     */
    public List<BlogItem> getBlogItems() {
        List<BlogItem> items = new ArrayList<>();
        for (EditorParagraph paragraph : getParagraphs()) {
            BlogItem item = new BlogItem();
            if (paragraph.imagePath != null) {
                item.type = "image";
                item.data = paragraph.imagePath;
            } else if (paragraph.url != null) {
                item.type = "link";
                item.data = "<a href=\"" + TextUtils.htmlEncode(paragraph.url) + "\">"
                        + TextUtils.htmlEncode(paragraph.text) + "</a>";
            } else if (TextUtils.getTrimmedLength(paragraph.input) > 0) {
                item.type = "text";
                item.data = paragraph.input;
            } else {
                continue;
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Joins fields left next to each other by a removal, the later one's text on a new line.
     */
    public void mergeEditTexts() {
        LayoutTransition transition = contentLayout.getLayoutTransition();
        contentLayout.setLayoutTransition(null);
        for (int i = contentLayout.getChildCount() - 1; i > 0; i--) {
            View view = contentLayout.getChildAt(i);
            View before = contentLayout.getChildAt(i - 1);
            if (view instanceof EditText && before instanceof EditText) {
                EditText previous = (EditText) before;
                CharSequence text = ((EditText) view).getText();
                if (previous.length() > 0 && text.length() > 0) {
                    previous.append("\n");
                }
                previous.append(text);
                contentLayout.removeView(view);
            }
        }
        contentLayout.setLayoutTransition(transition);
    }

    /** Inserts an image row at the cursor. */
    public void addImage(String imagePath) {
        insertAtCursor(ImageDeleteListener.create(this, imagePath));
    }

    public native void dr(String text);

    public native void ds(String text);

    public int getLastIndex() {
        return contentLayout.getChildCount();
    }

    /** No image or link and no text but blanks. */
    public boolean isEmpty() {
        for (EditorParagraph paragraph : getParagraphs()) {
            if (paragraph.input == null || TextUtils.getTrimmedLength(paragraph.input) > 0) {
                return false;
            }
        }
        return true;
    }

    public void setOnRemoveImageListener(OnRemoveImageListener listener) {
        removeImageListener = listener;
    }

    public native void setTextChangedListener(TextWatcher textWatcher);

    /**
     * Inserts a link (text, url) at the cursor.
     */
    public void insertLink(String text, String url) {
        insertAtCursor(LinkDeleteListener.create(this, text, url));
    }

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
        void onRemoveImage(String imagePath);
    }

    /**
     * insertAt is given the index where the item goes.
     */
    public interface OnItemDeleteListener {
        void insertAt(int index);
    }
}
