/*
 * Finds the item container and cancel button under root once; a missing id leaves its field null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.view.ViewGroup;

import com.huohuashe.juediqiusheng.R;

public class DialogBottomBinding extends BaseBinding {

  public final ViewGroup itemContainer;
  public final View btnCancel;

  public DialogBottomBinding(View root) {
    super(root);
    itemContainer = root.findViewById(R.id.item_container);
    btnCancel = root.findViewById(R.id.btn_cancel);
  }
}
