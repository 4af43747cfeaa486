/*
 * Finds the LinearLayout with id item_container under root once and keeps it.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.huohuashe.juediqiusheng.R;

public class DialogMenuBinding extends BaseBinding {

  public final LinearLayout itemContainer;

  public DialogMenuBinding(View root) {
    super(root);
    itemContainer = root.findViewById(R.id.item_container);
  }
}
