/*
 * Holds the one name text view of a topic row, found by id under the row's root.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;

public class TopicItemBinding extends BaseBinding {

  public final TextView nameText;

  public TopicItemBinding(View root) {
    super(root);
    nameText = root.findViewById(R.id.name_text);
  }
}
