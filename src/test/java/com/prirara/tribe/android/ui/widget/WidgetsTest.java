/*
 * Checks custom widgets by measuring, laying out, drawing or touching them directly from the
 * application context, without an activity. Most widgets get their styling from an attribute set
 * built by Robolectric in place of XML. The measure helper hands both dimensions in as size plus
 * mode. The assertions read back measured sizes, pixels of a rendered bitmap, scroller durations,
 * the parent's disallow-intercept flag and drawable bounds.
 */
package com.prirara.tribe.android.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.ui.widget.drawablebounds.DrawableBoundsEditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

  private final Application context = RuntimeEnvironment.getApplication();

  /**
   * Packs each size with its mode into a MeasureSpec; tests pass 0 as the size whenever the mode
   * is UNSPECIFIED, since no bound is meant there.
   */
  private static void measure(View view, int width, int widthMode, int height, int heightMode) {
    view.measure(MeasureSpec.makeMeasureSpec(width, widthMode), MeasureSpec.makeMeasureSpec(height, heightMode));
  }

  /**
   * A child wanting 500 px, more than any cap used below, so a capped parent must report its cap
   * rather than 500.
   */
  private View tallView() {
    View view = new View(context);
    view.setMinimumHeight(500);
    return view;
  }

  @Test
  public void squareFrameIsAsHighAsItIsWide() {
    SquareFrameLayout square = new SquareFrameLayout(context);
    // Width is exactly 200 and height exactly 50; a measured height of 200 rather than 50 shows
    // the height spec is overridden by the width.
    measure(square, 200, MeasureSpec.EXACTLY, 50, MeasureSpec.EXACTLY);
    assertEquals(200, square.getMeasuredHeight());
  }

  @Test
  public void scrollViewHeightIsCapped() {
    // maxHeight of 100px caps the view although the child wants 500 and the height spec is
    // unbounded.
    MaxHeightScrollView scroll = new MaxHeightScrollView(context,
        Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "100px").build());
    scroll.addView(tallView());
    measure(scroll, 50, MeasureSpec.EXACTLY, 0, MeasureSpec.UNSPECIFIED);
    assertEquals(100, scroll.getMeasuredHeight());

    // setMaxHeightDp takes dp: 40 dp becomes 40 times the density, rounded, in pixels, while the
    // getter returns the dp value unchanged.
    scroll.setMaxHeightDp(40);
    measure(scroll, 50, MeasureSpec.EXACTLY, 0, MeasureSpec.UNSPECIFIED);
    assertEquals(40, scroll.getMaxHeightDp());
    assertEquals(Math.round(40 * context.getResources().getDisplayMetrics().density), scroll.getMeasuredHeight());

    // Without the attribute no cap applies, so the view grows to the child's 500.
    MaxHeightScrollView plain = new MaxHeightScrollView(context);
    plain.addView(tallView());
    measure(plain, 50, MeasureSpec.EXACTLY, 0, MeasureSpec.UNSPECIFIED);
    assertEquals(500, plain.getMeasuredHeight());
  }

  /**
   * Native graphics draw real pixels, so the clipped corners can be sampled.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void roundedLayoutClipsItsCorners() {
    // Radius 20 px: pixel (1,1) is about 26.9 px from the corner centre (20,20), outside the arc,
    // so it must stay transparent; (50,1) on the top edge between the corners and the centre
    // (50,50) must stay red.
    RoundedLayout rounded = new RoundedLayout(context,
        Robolectric.buildAttributeSet().addAttribute(R.attr.cornerRadius, "20px").build());
    View child = new View(context);
    child.setBackgroundColor(Color.RED);
    rounded.addView(child, new FrameLayout.LayoutParams(100, 100));
    measure(rounded, 100, MeasureSpec.EXACTLY, 100, MeasureSpec.EXACTLY);
    // Layout gives the view the 100 by 100 bounds that measure alone does not set, and draw paints
    // within them.
    rounded.layout(0, 0, 100, 100);
    Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    rounded.draw(new Canvas(bitmap));
    assertEquals(0, bitmap.getPixel(1, 1));
    assertEquals(Color.RED, bitmap.getPixel(50, 50));
    assertEquals(Color.RED, bitmap.getPixel(50, 1));
  }

  @Test
  public void scrollerKeepsItsOwnDuration() {
    DurationScroller scroller = new DurationScroller(context, new LinearInterpolator());
    // startScroll is given 50 ms, yet the scroller reports 1000: the duration passed per call is
    // not used, only the one the scroller holds.
    scroller.startScroll(0, 0, 100, 0, 50);
    assertEquals(1000, scroller.getDuration());
    // setDuration changes the held value, so the four-argument startScroll then runs for 300.
    scroller.setDuration(300);
    scroller.startScroll(0, 0, 100, 0);
    assertEquals(300, scroller.getDuration());
  }

  @Test
  public void recyclerViewKeepsTheGestureFromItsParent() {
    // One-element array so the anonymous parent can record the flag from inside its override.
    final boolean[] disallowed = {false};
    FrameLayout parent = new FrameLayout(context) {
      @Override public void requestDisallowInterceptTouchEvent(boolean disallow) {
        disallowed[0] = disallow;
      }
    };
    TouchyRecyclerView list = new TouchyRecyclerView(context);
    list.setLayoutManager(new LinearLayoutManager(context));
    parent.addView(list);
    // A single ACTION_DOWN at (1,1) must already make the list ask its parent not to intercept.
    list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    assertTrue(disallowed[0]);
  }

  @Test
  public void compoundDrawablesTakeTheGivenSize() {
    // drawableWidth 20px and drawableHeight 10px fix the bounds of any compound drawable set
    // later.
    DrawableBoundsEditText edit = new DrawableBoundsEditText(context, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.drawableWidth, "20px").addAttribute(R.attr.drawableHeight, "10px").build());
    Drawable left = new ColorDrawable(Color.BLUE);
    edit.setCompoundDrawables(left, null, null, null);
    assertEquals(new Rect(0, 0, 20, 10), left.getBounds());

    // Changing the width afterwards re-bounds the drawable already set, keeping the height of 10.
    edit.setDrawableWidth(30);
    assertEquals(new Rect(0, 0, 30, 10), left.getBounds());

    // Intrinsic size 7 by 8; the plain field has no size attributes, so the drawable keeps its
    // intrinsic size.
    ShapeDrawable right = new ShapeDrawable();
    right.setIntrinsicWidth(7);
    right.setIntrinsicHeight(8);
    DrawableBoundsEditText plain = new DrawableBoundsEditText(context);
    plain.setCompoundDrawables(null, null, right, null);
    assertEquals(new Rect(0, 0, 7, 8), right.getBounds());
  }
}
