/*
 * Finds a keyword's text and remove button under root once; a missing id leaves its field null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;

public class ItemKeywordBinding extends BaseBinding {

  public final TextView keywordText;
  public final View removeButton;

  public ItemKeywordBinding(View root) {
    super(root);
    keywordText = root.findViewById(R.id.keyword_text);
    removeButton = root.findViewById(R.id.remove_button);
  }
}
