/*
 * Binds one post into its row: the author's avatar and name, the title, the comment-count line,
 * and a column of views rebuilt from the post's blocks on every bind. Blocks of type "image"
 * become image views, "link" blocks are parsed as HTML into a text view, and any other type
 * becomes plain text. Taps go out through the Callback, which the screen implements. The holder
 * sets the avatar and comment-count listeners once and reads the current post from mItem at tap
 * time.
 */
package com.prirara.tribe.android.module.blogdetail.binder;

import android.text.Html;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.data.model.BlogItem;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.databinding.ItemPostBinding;
import com.prirara.tribe.android.module.base.adapter.BaseAdapter;
import com.prirara.tribe.android.module.blogdetail.BlogDetailView;
import com.prirara.tribe.android.util.DensityUtil;
import com.prirara.tribe.android.util.glide.ImageLoader;

import app.router.ActivityRouter;

import java.util.ArrayList;

/**
 * The post row: author, title and body blocks (text, "image" blocks as pictures, "link" blocks as their anchor), with its
 * comment count. The avatar opens the author's profile (the screens' openProfile), a picture the
 * viewer over all the post's pictures, a link the app's web page under its anchor, the comment
 * count the screen's comment action.
 */
public class PostViewBinder extends BaseAdapter<ItemPostBinding, Post, PostViewBinder.Holder> {

  /**
   * The screen of the post row.
   */
  public interface Callback extends BlogDetailView {

    /**
     * Called when the comment-count line is tapped.
     */
    void onCommentAction();
  }

  private final Callback callback;

  public PostViewBinder(Callback callback) {
    this.callback = callback;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_post;
  }

  @Override
  protected Holder onCreateHolder(ItemPostBinding binding) {
    return new Holder(binding);
  }

  class Holder extends BaseAdapter.BaseViewHolder<ItemPostBinding, Post> {

    Holder(ItemPostBinding binding) {
      super(binding);
      // These listeners are set once per holder and read mItem when tapped, so a recycled holder
      // acts on the post it was last bound to.
      binding.avatar.setOnClickListener(v -> callback.openProfile(mItem.user.id));
      binding.commentCount.setOnClickListener(v -> callback.onCommentAction());
    }

    @Override
    public void bind(Post post) {
      ImageLoader.loadImage(binding.avatar, post.user.avatar);
      binding.name.setText(post.user.nickName);
      binding.title.setText(post.title);
      binding.commentCount.setText(binding.getRoot().getContext().getString(R.string.comment_count, post.getCommentText()));
      // The block views are rebuilt from scratch, since a recycled holder still holds the views of
      // the post it showed before.
      binding.blocks.removeAllViews();
      // Collects the image urls in block order, and each image's tap opens the viewer over this
      // whole list at its own index. For example, blocks text, image A, text, image B give [A, B],
      // and tapping B opens index 1.
      ArrayList<String> images = new ArrayList<>();
      for (BlogItem item : post.blogItems) {
        if ("image".equals(item.type)) {
          int index = images.size();
          images.add(item.data);
          ImageView image = new ImageView(binding.getRoot().getContext());
          // Gives the view a 200dp height even before its picture has loaded.
          image.setMinimumHeight(DensityUtil.dp2px(200));
          ImageLoader.loadCachedImage(image, item.data);
          image.setOnClickListener(v -> callback.showImages(images, index, post.title));
          binding.blocks.addView(image);
        } else {
          TextView text = new TextView(binding.getRoot().getContext());
          text.setTextSize(15);
          if ("link".equals(item.type)) {
            // The block's data is HTML. Only the first URLSpan is used, and the web page gets the
            // link's plain text as its title. A link block without an anchor shows as text with no
            // tap action.
            Spanned link = Html.fromHtml(item.data);
            URLSpan[] urls = link.getSpans(0, link.length(), URLSpan.class);
            text.setText(link);
            if (urls.length > 0) {
              text.setOnClickListener(v -> ActivityRouter.webViewBuilder(link.toString(), urls[0].getURL()).start(v.getContext()));
            }
          } else {
            text.setText(item.data);
          }
          binding.blocks.addView(text);
        }
      }
    }
  }
}
