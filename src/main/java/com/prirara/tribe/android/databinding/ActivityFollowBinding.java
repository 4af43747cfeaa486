/*
 * Finds a ListView and an empty-state view under root once and keeps them; a missing id leaves its
 * field null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.ListView;

import com.huohuashe.juediqiusheng.R;

public class ActivityFollowBinding extends BaseBinding {

  public final ListView listView;
  public final View emptyView;

  public ActivityFollowBinding(View root) {
    super(root);
    listView = root.findViewById(R.id.list_view);
    emptyView = root.findViewById(R.id.empty_view);
  }
}
