/*
 * Looks up the drawer, tabs, pager, both lists and the floating button under root once, in the
 * constructor. Each findViewById result is cast to its field's type. A missing id leaves the field
 * null.
 */
package com.prirara.tribe.android.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.ui.widget.fab.FABImageView;

public class ActivityMainBinding extends BaseBinding {

  public final DrawerLayout drawerLayout;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;
  public final RecyclerView drawerList;
  public final RecyclerView taskList;
  /**
   * The view under id fab must be an FABImageView, the widget from ui.widget.fab, or building the
   * binding throws ClassCastException.
   */
  public final FABImageView fab;

  public ActivityMainBinding(View root) {
    super(root);
    drawerLayout = root.findViewById(R.id.drawer_layout);
    tabLayout = root.findViewById(R.id.tab_layout);
    viewPager = root.findViewById(R.id.view_pager);
    drawerList = root.findViewById(R.id.drawer_list);
    taskList = root.findViewById(R.id.task_list);
    fab = root.findViewById(R.id.fab);
  }
}
