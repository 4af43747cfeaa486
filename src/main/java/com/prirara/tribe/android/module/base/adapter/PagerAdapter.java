package com.prirara.tribe.android.module.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * A page per title, each a fragment made by createFragment; getFragment finds one that exists.
 */
public abstract class PagerAdapter extends FragmentPagerAdapter {

  private final String[] titles;
  private final SparseArray<Fragment> fragments = new SparseArray<>();

  public PagerAdapter(FragmentManager fragmentManager, String[] titles) {
    super(fragmentManager);
    this.titles = titles;
  }

  protected abstract Fragment createFragment(int position);

  @Override
  public Fragment getItem(int position) {
    return createFragment(position);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    fragments.put(position, fragment);
    return fragment;
  }

  @Override
  public int getCount() {
    return titles.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];
  }

  /**
   * The page's fragment, or null before the pager has made it.
   */
  public Fragment getFragment(int position) {
    return fragments.get(position);
  }
}
