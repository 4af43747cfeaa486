package com.prirara.tribe.android.ui.widget.slidingtab;

import a.does.not.Exists0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;

/**
 * Tab row that scrolls horizontally and has a single SlidingTabStrip as its only child.
 * HorizontalScrollView allows just one child.
 */
public class SlidingTabLayout extends HorizontalScrollView {
  /**
   * Default id of the TextView inside each tab view.
   */
  private int tabViewTextViewId = R.id.id_sliding_tab_text_view;
  TabStateListener initView;
  private SparseArray<OnClickListener> customClickListeners;
  private ViewPager.OnPageChangeListener pageChangeListener;

  /**
   * Supplies colors per tab position for the selection indicator and for the dividers.
   */
  public interface TabColorizer {

    int getIndicatorColor(int position);

    int getDividerColor(int position);

  }

  /**
   * Given in dp. The constructor converts it to pixels and stores the result in tabPadding.
   */
  private static final int TITLE_OFFSET_DIPS = 24;
  private int tabPadding;
  private int tabViewWidth = LayoutParams.WRAP_CONTENT;
  private int defTabTextColor;
  private int selectedTabTextColor = Color.WHITE;
  private int selectedIndicatorColor = Color.WHITE;
  private int[] leftImages;

  private boolean smoothSwitchAnimation = true;

  private final SlidingTabStrip tabStrip;

  private ViewPager mViewPager;

  // Binds the native methods of this class through fixHelper.
  static {
    fixHelper.fixfunc(new int[]{2391, 2392, 2393, 2394, 2395, 2396, 2397, 2398, 2399, 2400, 2401, 2402, 2403, 2404,
            2405, 2406, 2407, 2408, 2409, 2410, 2411, 2412, 2413, 2414, 2415, 2416, 2417, 2418, 2419, 2420, 2421,
            2422, 2423});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  public native void setCustomTabColorizer(TabColorizer customTabColorizer);

  public native void setSelectedIndicatorColors(int... colors);

  public native void setDividerColors(int... colors);

  public native void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

  @SuppressLint("NewApi")
  protected native TextView createDefaultTabView(Context context);

  public native void setBackground(int color);

  /**
   * Chains to the three-argument constructor with null attributes and defStyle 0.
   */
  public SlidingTabLayout(Context context) {
    this(context, null);
  }

  public SlidingTabLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
  public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Disable the Scroll Bar
    setHorizontalScrollBarEnabled(false);
    // Make sure that the Tab Strips fills this View
    setFillViewport(true);

    // The cast truncates. At density 2.0 the result is 48 px, and at density 1.33 the 31.92
    // becomes 31.
    tabPadding = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

    tabStrip = new SlidingTabStrip(context);
    // Together with setFillViewport(true), MATCH_PARENT stretches the strip across the full width
    // when the tabs are narrower than the view.
    addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);


  }

  public native int getDefTabTextColor();

  public native TabStateListener getInitView();

  public native int getSelectedTabTextColor();

  public native SlidingTabStrip getTabStrip();

  public native int getTabViewTextViewId();

  @Override
  protected native void onAttachedToWindow();

  public native void setInitView(TabStateListener listener);

  public native void setDefTabTextColor(int color);

  public native void setFillTabsEnabled(boolean fillTabs);

  public native void setSelectedIndicatorThickness(int thicknessDp);

  public native void setSelectedIndicatorVerticalOffset(int selectedIndicatorVerticalOffset);

  public native void setSelectedIndicatorRoundEdge(boolean roundedEdges);

  public native void setSelectionIndicatorReductionRight(float selectionIndicatorReductionRight);

  public native void setSelectionIndicatorReductionLeft(float selectionIndicatorReductionLeft);

  public native void setIndicatorDrawMode(int indicatorDrawMode);

  public native void setSelectedTabTextColor(int selectedTabTextColor);

  public native boolean isCustomTabs();

  public native void setSmoothSwitchAnimation(boolean smoothSwitchAnimation);

  public native void setCustomClickListeners(SparseArray<OnClickListener> customClickListeners);

  public native void setPositionValues(SparseIntArray values);

  public native void setLeftImages(int[] leftImages);

  public native void setViewPager(ViewPager viewPager);

  public native void setViewPager(ViewPager viewPager, boolean smoothTabChange);

  public native void populateTabStrip();

  private native void updateTabDisplay();

  private native void scrollToTab(int tabIndex, int delay);

  public native void scrollToPosition(int position, int delay);

  /**
   * Each callback receives the tab view, its TextView and the tab position.
   */
  public interface TabStateListener {
    void onTabSelected(View v, TextView tv, int position);
    void onTabReselected(View v, TextView tv, int position);
    void onTabUnselected(View v, TextView tv, int position);
  }

  /**
   * Non-static, so every instance is tied to its outer SlidingTabLayout.
   */
  private class TabClickListener implements OnClickListener {

    static {
      fixHelper.fixfunc(new int[]{8052, 1});
      if (Build.VERSION.SDK_INT <= 0) {
        Exists0.class.toString();
      }
    }

    @Override
    public native void onClick(View v);

  }

  private class PageChangeListener implements ViewPager.OnPageChangeListener {

    private int mScrollState;

    static {
      fixHelper.fixfunc(new int[]{8043, 8044, 8045});
      if (Build.VERSION.SDK_INT <= 0) {
        Exists0.class.toString();
      }
    }

    @Override
    public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    @Override
    public native void onPageScrollStateChanged(int state);

    @Override
    public native void onPageSelected(int position);

  }
}
