/*
 * Finds the RecyclerView with id recycler_view under root once and keeps it.
 */
package com.prirara.tribe.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.huohuashe.juediqiusheng.R;

public class FragmentFeedBinding extends BaseBinding {

  public final RecyclerView recyclerView;

  public FragmentFeedBinding(View root) {
    super(root);
    recyclerView = root.findViewById(R.id.recycler_view);
  }
}
