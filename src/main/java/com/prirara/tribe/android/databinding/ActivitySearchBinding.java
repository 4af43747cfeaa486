/*
 * Finds the search EditText and suggestion RecyclerView under root once, casting each to its
 * field's type; a missing id leaves null.
 */
package com.prirara.tribe.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.huohuashe.juediqiusheng.R;

public class ActivitySearchBinding extends BaseBinding {

  public final EditText searchInput;
  public final RecyclerView suggestionList;

  public ActivitySearchBinding(View root) {
    super(root);
    searchInput = root.findViewById(R.id.search_input);
    suggestionList = root.findViewById(R.id.suggestion_list);
  }
}
