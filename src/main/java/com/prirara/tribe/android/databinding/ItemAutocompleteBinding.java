/*
 * Finds the keyword text and delete view of one suggestion row under root once; a missing id
 * leaves null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;

public class ItemAutocompleteBinding extends BaseBinding {

  public final TextView tvKeyword;
  public final View ivDelete;

  public ItemAutocompleteBinding(View root) {
    super(root);
    tvKeyword = root.findViewById(R.id.tv_keyword);
    ivDelete = root.findViewById(R.id.iv_delete);
  }
}
