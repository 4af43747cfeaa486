/*
 * Binds each picked image path of the comment dialog to a thumbnail loaded from the file. Taps on
 * the thumbnail and on its delete cross are reported to the dialog's CommentContract.Listener by
 * adapter position.
 */
package com.prirara.tribe.android.module.comment;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.ItemCommentImageBinding;
import com.prirara.tribe.android.module.base.adapter.BaseAdapter;
import com.prirara.tribe.android.module.comment.contract.CommentContract;
import com.prirara.tribe.android.util.glide.ImageLoader;

/**
 * A picked image of the comment dialog (its file path): a tap previews it, its cross removes it.
 */
class CommentImageBinder extends BaseAdapter<ItemCommentImageBinding, String, CommentImageBinder.Holder> {

  private final CommentContract.Listener listener;

  CommentImageBinder(CommentContract.Listener listener) {
    this.listener = listener;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_comment_image;
  }

  @Override
  protected Holder onCreateHolder(ItemCommentImageBinding binding) {
    return new Holder(binding);
  }

  class Holder extends BaseAdapter.BaseViewHolder<ItemCommentImageBinding, String> {

    Holder(ItemCommentImageBinding binding) {
      super(binding);
      // The position is read at tap time, so it follows inserts and removals made after the holder
      // was created.
      binding.image.setOnClickListener(v -> listener.onImageClick(getAdapterPosition()));
      binding.ivDelete.setOnClickListener(v -> listener.onImageDelete(getAdapterPosition()));
    }

    @Override
    public void bind(String path) {
      ImageLoader.loadFileImage(binding.image, path);
    }
  }
}
