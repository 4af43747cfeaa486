/*
 * Horizontal scrolling tab bar tied to a ViewPager. setViewPager registers a page listener and
 * builds one tab view per adapter page inside a SlidingTabStrip, which draws the indicator and
 * dividers. A tab click goes to a custom listener for that position if one is set; otherwise it
 * selects the page or reports a reselect. Page swipes move the strip's indicator and scroll the
 * bar along, and each page selection refreshes text colours and the TabStateListener. Among the
 * setters, only setFillTabsEnabled rebuilds the tabs, so the tab layout, images and values must be
 * set before populateTabStrip runs.
 */
package com.prirara.tribe.android.ui.widget.slidingtab;

import a.does.not.Exists0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;

public class SlidingTabLayout extends HorizontalScrollView {
  /**
   * Id looked up in each tab to find the title TextView. Default tabs are given this id, and
   * setCustomTabView replaces it.
   */
  private int tabViewTextViewId = R.id.id_sliding_tab_text_view;
  /**
   * Layout of each tab set by setCustomTabView; 0 for the default TextView tabs.
   */
  private int tabViewLayoutId;
  TabStateListener tabStateListener;
  private SparseArray<OnClickListener> customClickListeners;
  private ViewPager.OnPageChangeListener pageChangeListener;

  public interface TabColorizer {

    int getIndicatorColor(int position);

    int getDividerColor(int position);

  }

  private static final int TITLE_OFFSET_DIPS = 24;
  private int tabPadding;
  /**
   * Width used in each tab's layout params: WRAP_CONTENT, or 0 when tabs fill the bar, paired with
   * weight 1 in populateTabStrip.
   */
  private int tabViewWidth = LayoutParams.WRAP_CONTENT;
  private int defTabTextColor;
  private int selectedTabTextColor = Color.WHITE;
  private int selectedIndicatorColor = Color.WHITE;
  /**
   * Drawable resource ids drawn left of each title, indexed by position. Tabs past the end of the
   * array get no image.
   */
  private int[] leftImages;
  private SparseIntArray positionValues;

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

  public void setCustomTabColorizer(TabColorizer customTabColorizer) {
    tabStrip.setCustomTabColorizer(customTabColorizer);
  }

  public void setSelectedIndicatorColors(int... colors) {
    tabStrip.setSelectedIndicatorColors(colors);
  }

  public void setDividerColors(int... colors) {
    tabStrip.setDividerColors(colors);
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    pageChangeListener = listener;
  }

  @SuppressLint("NewApi")
  protected TextView createDefaultTabView(Context context) {
    TextView textView = new TextView(context);
    textView.setId(tabViewTextViewId);
    textView.setGravity(Gravity.CENTER);
    textView.setPadding(tabPadding, 0, tabPadding, 0);
    TypedValue outValue = new TypedValue();
    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
    textView.setBackgroundResource(outValue.resourceId);
    return textView;
  }

  public void setBackground(int color) {
    setBackgroundColor(color);
  }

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

    // 24 dp converted to pixels, so 48 px at density 2.0. It is the side padding of default tabs
    // and the gap kept left of a tab scrolled to.
    tabPadding = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

    tabStrip = new SlidingTabStrip(context);
    addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);


  }

  public int getDefTabTextColor() {
    return defTabTextColor;
  }

  public TabStateListener getTabStateListener() {
    return tabStateListener;
  }

  public int getSelectedTabTextColor() {
    return selectedTabTextColor;
  }

  public SlidingTabStrip getTabStrip() {
    return tabStrip;
  }

  public int getTabViewTextViewId() {
    return tabViewTextViewId;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // On reattach, the scroll is realigned to the pager's current tab.
    if (mViewPager != null) {
      scrollToTab(mViewPager.getCurrentItem(), 0);
    }
  }

  public void setTabStateListener(TabStateListener listener) {
    tabStateListener = listener;
  }

  public void setDefTabTextColor(int color) {
    defTabTextColor = color;
  }

  /**
   * True gives every tab an equal share of the width; the tabs are rebuilt.
   */
  public void setFillTabsEnabled(boolean fillTabs) {
    tabViewWidth = fillTabs ? 0 : LayoutParams.WRAP_CONTENT;
    if (mViewPager != null) {
      populateTabStrip();
    }
  }

  public void setSelectedIndicatorThickness(int thicknessDp) {
    tabStrip.setSelectedIndicatorThickness(thicknessDp);
  }

  public void setSelectedIndicatorVerticalOffset(int selectedIndicatorVerticalOffset) {
    tabStrip.setSelectedIndicatorVerticalOffset(selectedIndicatorVerticalOffset);
  }

  public void setSelectedIndicatorRoundEdge(boolean roundedEdges) {
    tabStrip.setSelectedIndicatorRoundEdge(roundedEdges);
  }

  public void setSelectionIndicatorReductionRight(float selectionIndicatorReductionRight) {
    tabStrip.setSelectionIndicatorReductionRight(selectionIndicatorReductionRight);
  }

  public void setSelectionIndicatorReductionLeft(float selectionIndicatorReductionLeft) {
    tabStrip.setSelectionIndicatorReductionLeft(selectionIndicatorReductionLeft);
  }

  public void setIndicatorDrawMode(int indicatorDrawMode) {
    tabStrip.setIndicatorDrawMode(indicatorDrawMode);
  }

  public void setSelectedTabTextColor(int selectedTabTextColor) {
    this.selectedTabTextColor = selectedTabTextColor;
  }

  public boolean isCustomTabs() {
    return tabViewLayoutId != 0;
  }

  public void setSmoothSwitchAnimation(boolean smoothSwitchAnimation) {
    this.smoothSwitchAnimation = smoothSwitchAnimation;
  }

  public void setCustomClickListeners(SparseArray<OnClickListener> customClickListeners) {
    this.customClickListeners = customClickListeners;
  }

  /**
   * A value per tab position, shown after that tab's title (such as a count).
   */
  public void setPositionValues(SparseIntArray values) {
    positionValues = values;
  }

  public void setLeftImages(int[] leftImages) {
    this.leftImages = leftImages;
  }

  public void setViewPager(ViewPager viewPager) {
    setViewPager(viewPager, smoothSwitchAnimation);
  }

  public void setViewPager(ViewPager viewPager, boolean smoothTabChange) {
    // The flag given here overwrites the layout-wide setting, so it also governs later tab clicks.
    smoothSwitchAnimation = smoothTabChange;
    mViewPager = viewPager;
    // With null, only the pager field is cleared; the tabs already built stay.
    if (viewPager != null) {
      viewPager.addOnPageChangeListener(new PageChangeListener());
      populateTabStrip();
    }
  }

  /**
   * One tab per page: the custom layout or a default TextView, titled from the adapter.
   */
  public void populateTabStrip() {
    // Old tabs are removed first, so repeated calls do not duplicate them. Needs a non-null pager
    // with an adapter.
    tabStrip.removeAllViews();
    PagerAdapter adapter = mViewPager.getAdapter();
    // One listener serves every tab; it works out the position from the tab's index in the strip.
    OnClickListener tabClickListener = new TabClickListener();
    for (int i = 0; i < adapter.getCount(); i++) {
      View tabView = tabViewLayoutId != 0
              ? LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false)
              : createDefaultTabView(getContext());
      // A custom layout must hold a TextView with tabViewTextViewId, or setText below throws a
      // NullPointerException. For a default tab, the TextView itself carries the id and is found.
      TextView tabTitleView = tabView.findViewById(tabViewTextViewId);
      CharSequence title = adapter.getPageTitle(i);
      if (positionValues != null && positionValues.indexOfKey(i) >= 0) {
        // Example: title "Inbox" with value 3 at this position becomes "Inbox 3". Positions
        // without a key keep the plain title.
        title = title + " " + positionValues.get(i);
      }
      tabTitleView.setText(title);
      if (leftImages != null && i < leftImages.length) {
        tabTitleView.setCompoundDrawablesWithIntrinsicBounds(leftImages[i], 0, 0, 0);
      }
      tabView.setOnClickListener(tabClickListener);
      // Weight 1 only when the width is 0, so filled tabs share the width equally and wrapped tabs
      // keep their own width.
      tabStrip.addView(tabView, new LinearLayout.LayoutParams(tabViewWidth, LayoutParams.MATCH_PARENT,
              tabViewWidth == 0 ? 1 : 0));
    }
    // Applies text colours and selection callbacks to the new tabs at once, without waiting for a
    // page change.
    updateTabDisplay();
  }

  /**
   * Colours each tab's text and tells tabStateListener which tab is selected.
   */
  private void updateTabDisplay() {
    int current = mViewPager.getCurrentItem();
    for (int i = 0; i < tabStrip.getChildCount(); i++) {
      View tab = tabStrip.getChildAt(i);
      TextView tv = tab.findViewById(tabViewTextViewId);
      tv.setTextColor(i == current ? selectedTabTextColor : defTabTextColor);
      if (tabStateListener != null) {
        if (i == current) {
          tabStateListener.onTabSelected(tab, tv, i);
        } else {
          tabStateListener.onTabUnselected(tab, tv, i);
        }
      }
    }
  }

  /**
   * Scrolls so that the tab, moved on by offset pixels, starts tabPadding from the left edge.
   */
  private void scrollToTab(int tabIndex, int offset) {
    View tab = tabStrip.getChildAt(tabIndex);
    // Null when the index is past the last tab, as before tabs are built; then nothing scrolls.
    if (tab != null) {
      // Example: with the tab at left 300, offset 50 and tabPadding 48, the target is 302. Tab 0
      // with no offset scrolls to its own left edge, with no padding subtracted.
      int targetScrollX = tab.getLeft() + offset;
      if (tabIndex > 0 || offset > 0) {
        targetScrollX -= tabPadding;
      }
      scrollTo(targetScrollX, 0);
    }
  }

  /**
   * Each tab is inflated from layoutResId, and its title goes in the TextView textViewId.
   */
  public void setCustomTabView(int layoutResId, int textViewId) {
    tabViewLayoutId = layoutResId;
    tabViewTextViewId = textViewId;
    // The strip needs the same id to place the indicator under the title in draw mode 1.
    tabStrip.setCustomTextViewId(textViewId);
  }

  public interface TabStateListener {
    void onTabSelected(View v, TextView tv, int position);
    void onTabReselected(View v, TextView tv, int position);
    void onTabUnselected(View v, TextView tv, int position);
  }

  private class TabClickListener implements OnClickListener {

    static {
      fixHelper.fixfunc(new int[]{8052, 1});
      if (Build.VERSION.SDK_INT <= 0) {
        Exists0.class.toString();
      }
    }

    @Override
    public void onClick(View v) {
      int i = tabStrip.indexOfChild(v);
      // A custom listener for this position takes over the click entirely: no page change and no
      // reselect callback.
      OnClickListener custom = customClickListeners == null ? null : customClickListeners.get(i);
      if (custom != null) {
        custom.onClick(v);
      } else if (i == mViewPager.getCurrentItem()) {
        if (tabStateListener != null) {
          tabStateListener.onTabReselected(v, v.findViewById(tabViewTextViewId), i);
        }
      } else {
        // A change of page reaches onPageSelected below, which updates colours and callbacks.
        mViewPager.setCurrentItem(i, smoothSwitchAnimation);
      }
    }

  }

  private class PageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Last scroll state reported by the pager; onPageSelected reads it.
     */
    private int mScrollState;

    static {
      fixHelper.fixfunc(new int[]{8043, 8044, 8045});
      if (Build.VERSION.SDK_INT <= 0) {
        Exists0.class.toString();
      }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      View tab = tabStrip.getChildAt(position);
      if (tab != null) {
        tabStrip.updateIndicator(position, positionOffset);
        // The offset turns the swipe fraction into pixels of this tab's width. For example, 0.25
        // of a 200 px tab scrolls 50 px further, so the bar follows the finger.
        scrollToTab(position, (int) (positionOffset * tab.getWidth()));
      }
      if (pageChangeListener != null) {
        pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      mScrollState = state;
      if (pageChangeListener != null) {
        pageChangeListener.onPageScrollStateChanged(state);
      }
    }

    @Override
    public void onPageSelected(int position) {
      // While scrolling, onPageScrolled moves the indicator.
      if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
        tabStrip.updateIndicator(position, 0);
        scrollToTab(position, 0);
      }
      // Text colours and listener callbacks change only on selection, not during the swipe.
      updateTabDisplay();
      if (pageChangeListener != null) {
        pageChangeListener.onPageSelected(position);
      }
    }

  }
}
