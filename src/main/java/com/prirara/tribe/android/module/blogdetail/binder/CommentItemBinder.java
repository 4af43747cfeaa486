package com.prirara.tribe.android.module.blogdetail.binder;

import android.view.View;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.databinding.ItemCommentBinding;
import com.prirara.tribe.android.module.base.adapter.BaseAdapter;
import com.prirara.tribe.android.module.blogdetail.BlogDetailView;
import com.prirara.tribe.android.module.blogdetail.event.LikeCommentEvent;
import com.prirara.tribe.android.module.blogdetail.event.UnlikeCommentEvent;
import com.prirara.tribe.android.module.blogdetail.model.BlogDetailBean;
import com.prirara.tribe.android.module.comment.event.NewCommentEvent;
import com.prirara.tribe.android.util.glide.ImageLoader;

import app.router.ActivityRouter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A comment row: its member, text, picture, like and extra line. A tap replies to it, a long
 * press asks for its menu (showCommentMenu with its member and id), the avatar opens the member's
 * profile (the screens' openProfile), the picture opens the viewer or, held, the save menu
 * (showImageMenu), and the extra line opens all the replies of its thread. The subclasses are the
 * row kinds a screen's linker tells apart.
 */
public abstract class CommentItemBinder extends BaseAdapter<ItemCommentBinding, BlogDetailBean, CommentItemBinder.Holder> {

  /**
   * The screen of a comment list.
   */
  public interface Listener extends BlogDetailView {

    void updateLikeState(BlogDetailBean item);

    void notifyDataSetChanged();

    void showMessage(String message);

    void onNewCommentEvent(NewCommentEvent event);

    void onLikeCommentEvent(LikeCommentEvent event);

    void onUnLikeCommentEvent(UnlikeCommentEvent event);
  }

  private final Listener listener;

  protected CommentItemBinder(Listener listener) {
    this.listener = listener;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_comment;
  }

  @Override
  protected Holder onCreateHolder(ItemCommentBinding binding) {
    return new Holder(binding);
  }

  class Holder extends BaseAdapter.BaseViewHolder<ItemCommentBinding, BlogDetailBean> {

    Holder(ItemCommentBinding binding) {
      super(binding);
      binding.getRoot().setOnClickListener(v -> listener.onReplyTo(mItem.comment));
      binding.getRoot().setOnLongClickListener(v -> {
        listener.showCommentMenu(mItem.comment.member.id, mItem.comment.id);
        return true;
      });
      binding.avatar.setOnClickListener(v -> listener.openProfile(mItem.comment.member.id));
      binding.like.setOnClickListener(v -> listener.updateLikeState(mItem));
      binding.image.setOnClickListener(v -> listener.showImages(
          new ArrayList<>(Collections.singletonList(mItem.image)), 0, mItem.comment.member.nickName));
      binding.image.setOnLongClickListener(v -> {
        listener.showImageMenu(mItem.image, mItem.comment.member.nickName);
        return true;
      });
      binding.extra.setOnClickListener(v -> ActivityRouter.allReplyBuilder(mItem.comment.blogId, true)
          .setParentComment(mItem.comment).start(v.getContext()));
    }

    @Override
    public void bind(BlogDetailBean item) {
      Comment comment = item.comment;
      ImageLoader.loadImage(binding.avatar, comment.member.avatar);
      binding.name.setText(comment.member.nickName);
      binding.content.setText(comment.content);
      binding.like.setSelected(comment.liked);
      binding.image.setVisibility(item.image == null ? View.GONE : View.VISIBLE);
      ImageLoader.loadCachedImage(binding.image, item.image);
      binding.extra.setVisibility(item.extra == null ? View.GONE : View.VISIBLE);
      binding.extra.setText(item.extra);
    }
  }
}
