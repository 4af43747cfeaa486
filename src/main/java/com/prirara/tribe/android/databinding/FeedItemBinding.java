/*
 * Looks up each part of one feed item under root once, in the constructor, so a recycled row needs
 * no further lookups. Each result is cast to its field's type: the like animation must be a
 * LottieAnimationView, or building the binding throws ClassCastException. A missing id leaves
 * null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.huohuashe.juediqiusheng.R;

public class FeedItemBinding extends BaseBinding {

  public final ImageView avatar;
  public final TextView name;
  public final TextView follow;
  public final TextView title;
  public final TextView content;
  public final ImageView cover;
  public final TextView like;
  public final TextView comment;
  public final TextView share;
  public final LottieAnimationView likeAnimation;

  public FeedItemBinding(View root) {
    super(root);
    avatar = root.findViewById(R.id.avatar);
    name = root.findViewById(R.id.name);
    follow = root.findViewById(R.id.follow);
    title = root.findViewById(R.id.title);
    content = root.findViewById(R.id.content);
    cover = root.findViewById(R.id.cover);
    like = root.findViewById(R.id.like);
    comment = root.findViewById(R.id.comment);
    share = root.findViewById(R.id.share);
    likeAnimation = root.findViewById(R.id.like_animation);
  }
}
