package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.ItemKeywordBinding;
import com.prirara.tribe.android.util.throttle.RxViews;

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
    public void onBindViewHolder(KeywordEditActivity.KeywordViewHolder holder, int position1) {
        String item = activity.keywords.get(position1);
        holder.binding.keywordText.setText(item);
        RxViews.clicks(holder.binding.removeButton).subscribe(KeywordEditTextConsumer.create(this, item));
    }

    @Override
    public int getItemCount() {
        return activity.keywords.size();
    }

    public KeywordEditActivity.KeywordViewHolder createKeywordHolder(ViewGroup parent, int position) {
        return new KeywordEditActivity.KeywordViewHolder((ItemKeywordBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_keyword, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createKeywordHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder((KeywordEditActivity.KeywordViewHolder) viewHolder, i);
    }
}
