/*
 * Exercises four custom widgets in a bare activity: SlidingTabLayout kept in step with a
 * ViewPager, PercentageRing's fill animation and finish callback, MenuPopupWindow built from a
 * menu resource through a filter, and LevelProgressView's ratios. Animations are advanced by
 * idling the main looper for a fixed time.
 */
package com.prirara.tribe.android.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.ui.widget.slidingtab.SlidingTabLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {

  private final Activity activity = Robolectric.setupActivity(Activity.class);

  /**
   * Finds the title TextView inside the custom tab view at index i of the tab strip.
   */
  private TextView tabTitle(SlidingTabLayout tabs, int i) {
    return tabs.getTabStrip().getChildAt(i).findViewById(R.id.menu_item_title);
  }

  @Test
  public void tabsFollowThePagerAndATapMovesIt() {
    ViewPager pager = new ViewPager(activity);
    // A minimal adapter with three pages, titled T0 to T2 through getPageTitle.
    pager.setAdapter(new PagerAdapter() {
      @Override public int getCount() { return 3; }
      @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
      @Override public CharSequence getPageTitle(int position) { return "T" + position; }
    });
    SlidingTabLayout tabs = new SlidingTabLayout(activity);
    // The custom tab layout and both colours are set before setViewPager, which builds one tab per
    // adapter page.
    tabs.setCustomTabView(R.layout.item_menu, R.id.menu_item_title);
    tabs.setDefTabTextColor(Color.BLACK);
    tabs.setSelectedTabTextColor(Color.RED);
    tabs.setViewPager(pager);
    assertEquals(3, tabs.getTabStrip().getChildCount());
    assertEquals("T1", tabTitle(tabs, 1).getText().toString());
    // Page 0 is current at first, so its tab starts out in the selected colour, red.
    assertEquals(Color.RED, tabTitle(tabs, 0).getCurrentTextColor());

    // A tap on tab 2 moves the pager, and moving the pager in code recolours the tabs too, so
    // selection follows in both directions.
    tabs.getTabStrip().getChildAt(2).performClick();
    assertEquals(2, pager.getCurrentItem());
    assertEquals(Color.RED, tabTitle(tabs, 2).getCurrentTextColor());
    assertEquals(Color.BLACK, tabTitle(tabs, 0).getCurrentTextColor());

    pager.setCurrentItem(1);
    assertEquals(Color.RED, tabTitle(tabs, 1).getCurrentTextColor());
    assertEquals(Color.BLACK, tabTitle(tabs, 2).getCurrentTextColor());
  }

  @Test
  public void ringReportsAFullFillOnceAndAnEarlyReleaseAsAReset() {
    // The 80px ringSize attribute sets the measured width checked at the end.
    PercentageRing ring = new PercentageRing(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.ringSize, "80px").build());
    List<Boolean> finishes = new ArrayList<>();
    ring.setOnFinishListener(finishes::add);
    ring.setTargetPercent(100);
    ring.startAnimation();
    assertTrue(ring.isAnimating());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertFalse(ring.isAnimating());
    // A full run to 100 ends within two seconds and calls the listener exactly once, with false.
    assertEquals(List.of(false), finishes);

    ring.startAnimation();
    // setEnabled(true) during the animation stops it at once, and after idling the listener has
    // received true as its second call.
    ring.setEnabled(true);
    assertFalse(ring.isAnimating());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(List.of(false, true), finishes);

    ring.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
    assertEquals(80, ring.getMeasuredWidth());
  }

  @Test
  public void menuHidesRejectedItemsAndReportsATap() {
    // The filter keeps every item id except menu_delete, which leaves two rows from menu_reply;
    // the last row's divider is hidden.
    MenuPopupWindow popup = new MenuPopupWindow(activity, R.menu.menu_reply, id -> id != R.id.menu_delete);
    List<MenuItem> taps = new ArrayList<>();
    popup.setOnMenuItemClickListener(taps::add);
    LinearLayout rows = (LinearLayout) popup.getContentView();
    assertEquals(2, rows.getChildCount());
    View report = rows.getChildAt(1);
    assertEquals("举报", ((TextView) report.findViewById(R.id.menu_item_title)).getText().toString());
    assertEquals(View.GONE, report.findViewById(R.id.menu_item_divider).getVisibility());

    // The popup is shown first so that the tap can be seen to dismiss it.
    popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    report.performClick();
    assertEquals(R.id.menu_report, taps.get(0).getItemId());
    assertFalse(popup.isShowing());

    // A filter that rejects every item hides the whole content view.
    MenuPopupWindow empty = new MenuPopupWindow(activity, R.menu.menu_reply, id -> false);
    assertEquals(View.GONE, empty.getContentView().getVisibility());
  }

  @Test
  public void levelBarShowsTheRatioWithinItsLevelBand() {
    LevelProgressView bar = new LevelProgressView(RuntimeEnvironment.getApplication());
    // A reputation of 15 gives a third of its band, and 600000 gives a full bar, 1.
    bar.setReputation(15);
    assertEquals(1 / 3.0, bar.progress, 1e-9);
    bar.setReputation(600000);
    assertEquals(1, bar.progress, 0);
    // setReputationForTotalRatio(250000) gives totalRatio 0.5 and leaves progress at 0.
    bar.setReputationForTotalRatio(250000);
    assertEquals(0.5, bar.totalRatio, 1e-9);
    assertEquals(0, bar.progress, 0);
  }
}
