/*
 * Looks up this layout's views once, when the binding is built, and keeps them in final fields for
 * callers. Each findViewById result is cast to its field's type, so a view of another class under
 * that id throws ClassCastException here.
 */
package com.prirara.tribe.android.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.huohuashe.juediqiusheng.R;

public class ActivityBlogDetailBinding extends BaseBinding {

  public final LayoutToolbarBinding toolbar;
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  public final View errorView;
  public final View commentBar;
  public final View ivPickImage;
  public final View ivShare;

  public ActivityBlogDetailBinding(View root) {
    super(root);
    // The view found under id toolbar is not kept bare but wrapped in a LayoutToolbarBinding.
    toolbar = new LayoutToolbarBinding(root.findViewById(R.id.toolbar));
    refreshLayout = root.findViewById(R.id.refresh_layout);
    recyclerView = root.findViewById(R.id.recycler_view);
    errorView = root.findViewById(R.id.error_view);
    commentBar = root.findViewById(R.id.comment_bar);
    ivPickImage = root.findViewById(R.id.iv_pick_image);
    ivShare = root.findViewById(R.id.iv_share);
  }
}
