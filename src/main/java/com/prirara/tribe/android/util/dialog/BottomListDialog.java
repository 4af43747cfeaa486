/*
 * Builds and shows a full-width dialog anchored to the bottom of the screen, with one text row per
 * string and a cancel button. Builder collects the items and two optional listeners. build() runs
 * the constructor, which inflates the layout, sizes the window and adds the rows, and then shows
 * the dialog. A row click reports its index and text to the item listener and then dismisses. The
 * cancel button calls the cancel listener and then dismisses.
 */
package com.prirara.tribe.android.util.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.DialogBottomBinding;
import com.prirara.tribe.android.util.CollectionUtils;
import com.prirara.tribe.android.util.throttle.RxViews;

import java.util.Arrays;
import java.util.List;

public class BottomListDialog extends BaseDialog {

    private final LayoutInflater inflater;
    private final Context mContext;
    private final OnItemClickListener itemClickListener;
    private final DialogBottomBinding binding;

    /** 列表项目内容 */
    private final List<String> items;

    /**
     * Only onCancelClicked calls this. Closing by back press or an outside touch, which init
     * allows, does not go through that handler, so the listener is not called then.
     */
    private final OnCancelListener cancelListener;

    BottomListDialog(Builder builder) {
        super(builder.mContext, R.style.Dialog_Bottom);

        this.mContext = builder.mContext;
        this.items = builder.items;
        this.cancelListener = builder.cancelListener;
        this.itemClickListener = builder.itemClickListener;

        inflater = LayoutInflater.from(mContext);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom, null, false);

        // init reads the inflater, the binding and the items assigned above, so it must stay last.
        init();
    }

    private void init() {
        setContent(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setupWindow();

        // Content and window are set up before this check, so a missing or empty list throws from
        // the constructor after that work, and build() never reaches show().
        if (CollectionUtils.isEmpty(items)) {
            throw new IllegalArgumentException("mItems cant be null or empty");
        }

        // Rows are added in list order at indices 0..n-1. Each index equals the number of rows
        // added so far, so it is always valid, and the rows come before anything the container
        // already holds.
        for (int i = 0; i < items.size(); i++) {
            addItem(i, items.get(i));
        }

        RxViews.clicks(binding.btnCancel).subscribe(DismissConsumer.create(this));
    }

    static void onCancelClicked(BottomListDialog dialog, Object o) throws Exception {
        if (dialog.cancelListener != null) {
            dialog.cancelListener.onCancel();
        }
        dialog.dismiss();
    }

    private void addItem(int position, String text) {
        // The container is passed only so the row gets its layout parameters. attachToRoot is
        // false because addView below attaches the row at a fixed index.
        TextView item = (TextView) inflater.inflate(R.layout.item_dialog_bottom, binding.itemContainer, false);
        item.setText(text);

        // The consumer captures position and text when it is created, so a click on the third row
        // reports 2 and that row's string without reading any view state.
        RxViews.clicks(item).subscribe(ItemClickConsumer.create(this, position, text));
        binding.itemContainer.addView(item, position);
    }

    /**
     * The listener runs before dismiss. With no listener, a row click only closes the dialog.
     */
    static void onItemClicked(BottomListDialog dialog, int position, String text, Object o) throws Exception {
        if (dialog.itemClickListener != null) {
            dialog.itemClickListener.onItemClick(position, text);
        }
        dialog.dismiss();
    }

    /**
     * Full width, content height and pinned to the bottom, with the decor padding cleared so the
     * content is not inset. If getWindow returns null, all of this is skipped.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window == null) return;
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.setGravity(Gravity.BOTTOM);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String item);
    }

    public static class Builder {

        private final Context mContext;
        /** 列表项目内容 */
        private List<String> items;
        private OnItemClickListener itemClickListener;
        private OnCancelListener cancelListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        /** 设置列表item内容 */
        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        /** 设置列表item内容 */
        public Builder setItemArray(String[] items) {
            // Arrays.asList wraps the array in a fixed-size list without copying it. A null array
            // throws NullPointerException here, not in the dialog.
            this.items = Arrays.asList(items);
            return this;
        }

        /** 设置列表item点击监听器 */
        public Builder setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public Builder setCancelListener(OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /** 构建并显示BottomListDialog */
        public BottomListDialog build() {
            BottomListDialog dialog = new BottomListDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
