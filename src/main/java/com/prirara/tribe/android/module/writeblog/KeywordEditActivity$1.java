package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ali.fixHelper;

/**
 * RecyclerView adapter that reaches the activity through a final reference.
 */
class KeywordEditActivity$1 extends RecyclerView.Adapter {
    final KeywordEditActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3631, 3632, 3633, 3634, 3635});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    KeywordEditActivity$1(KeywordEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Removal goes through the activity's removeKeyword with the item's text. The third argument
     * is ignored.
     */
    static void onRemoveClick(KeywordEditActivity$1 adapter, String item, Object o) throws Exception {
        adapter.activity.removeKeyword(item);
    }

    /**
     * Typed overload; the framework calls the ViewHolder overload below.
     */
    public native void onBindViewHolder(KeywordEditActivity.KeywordViewHolder holder, int position1);

    @Override
    public native int getItemCount();

    public native KeywordEditActivity.KeywordViewHolder createKeywordHolder(ViewGroup parent, int position);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i);
}
