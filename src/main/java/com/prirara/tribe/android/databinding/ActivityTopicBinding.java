/*
 * Looks up the back and action buttons, progress view and RecyclerView under root once, in the
 * constructor.
 */
package com.prirara.tribe.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.huohuashe.juediqiusheng.R;

public class ActivityTopicBinding extends BaseBinding {

  public final View backButton;
  public final View actionButton;
  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  public final View progressBar;
  public final RecyclerView recyclerView;

  public ActivityTopicBinding(View root) {
    super(root);
    backButton = root.findViewById(R.id.back_button);
    actionButton = root.findViewById(R.id.action_button);
    progressBar = root.findViewById(R.id.progress_bar);
    recyclerView = root.findViewById(R.id.recycler_view);
  }
}
