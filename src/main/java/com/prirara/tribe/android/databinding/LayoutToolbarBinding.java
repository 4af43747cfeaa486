/*
 * Finds the back control, the title text and the right-hand action of the shared toolbar under its
 * root, once, at construction.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;

/**
 * The toolbar that screens include under the id toolbar.
 */
public class LayoutToolbarBinding extends BaseBinding {

  public final View ivBack;
  public final TextView tvTitle;
  /**
   * Typed as plain View, so any widget in the layout can fill this slot.
   */
  public final View rightAction;

  public LayoutToolbarBinding(View root) {
    super(root);
    ivBack = root.findViewById(R.id.iv_back);
    tvTitle = root.findViewById(R.id.tv_title);
    rightAction = root.findViewById(R.id.right_action);
  }
}
