/*
 * Looks up the layout's buttons, keyword input and keyword RecyclerView by id once, when built.
 * Each is cast to its field's type, so a view of another class fails at construction; a missing id
 * leaves the field null.
 */
package com.prirara.tribe.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.huohuashe.juediqiusheng.R;

public class ActivityKeywordEditBinding extends BaseBinding {

  public final View backButton;
  public final View confirmButton;
  public final EditText keywordInput;
  public final View addButton;
  public final RecyclerView keywordList;

  public ActivityKeywordEditBinding(View root) {
    super(root);
    backButton = root.findViewById(R.id.back_button);
    confirmButton = root.findViewById(R.id.confirm_button);
    keywordInput = root.findViewById(R.id.keyword_input);
    addButton = root.findViewById(R.id.add_button);
    keywordList = root.findViewById(R.id.keyword_list);
  }
}
