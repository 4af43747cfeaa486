/*
 * Holds the one introduction text view of a personal-page fragment, looked up by id under the
 * fragment's root.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;

public class PersonalFragmentBinding extends BaseBinding {

  public final TextView introductionText;

  public PersonalFragmentBinding(View root) {
    super(root);
    introductionText = root.findViewById(R.id.introduction_text);
  }
}
