/*
 * Finds this layout's views under root once, in the constructor, and keeps them in final fields.
 * The view with id toolbar is wrapped in its own LayoutToolbarBinding. An id the layout lacks
 * leaves its field null.
 */
package com.prirara.tribe.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.huohuashe.juediqiusheng.R;

public class ActivityAllReplyBinding extends BaseBinding {

  public final LayoutToolbarBinding toolbar;
  public final RecyclerView recyclerView;
  public final View commentBar;
  public final View ivPickImage;

  public ActivityAllReplyBinding(View root) {
    super(root);
    toolbar = new LayoutToolbarBinding(root.findViewById(R.id.toolbar));
    recyclerView = root.findViewById(R.id.recycler_view);
    commentBar = root.findViewById(R.id.comment_bar);
    ivPickImage = root.findViewById(R.id.iv_pick_image);
  }
}
