/*
 * Finds a pull-to-refresh container around a recycler list, and a bottom bar holding a comment bar
 * and an image-pick control, under the page's root.
 */
package com.prirara.tribe.android.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.huohuashe.juediqiusheng.R;

public class PersonalCommentsBinding extends BaseBinding {

  /**
   * Typed as the support library's SwipeRefreshLayout and RecyclerView. The layout must use those
   * classes, or the implicit cast throws a ClassCastException.
   */
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  public final View bottomBar;
  public final View commentBar;
  public final View pickImage;

  public PersonalCommentsBinding(View root) {
    super(root);
    refreshLayout = root.findViewById(R.id.refresh_layout);
    recyclerView = root.findViewById(R.id.recycler_view);
    bottomBar = root.findViewById(R.id.bottom_bar);
    commentBar = root.findViewById(R.id.comment_bar);
    pickImage = root.findViewById(R.id.pick_image);
  }
}
