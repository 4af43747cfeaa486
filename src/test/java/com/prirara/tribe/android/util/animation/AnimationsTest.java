/*
 * Checks animated and touch-driven helpers in a resumed activity: the floating button's hide and
 * show, a looping pulse, link spans in a TextView, hiding the keyboard when a list is dragged, and
 * segment selection. Animations advance by idling the main looper for two seconds of clock. The
 * pulse test pauses the choreographer so its repeating animation does not keep the looper busy.
 * The link test uses native graphics so character positions come from real text measurement.
 */
package com.prirara.tribe.android.util.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.RippleViews;
import com.prirara.tribe.android.ui.widget.fab.FABImageView;
import com.prirara.tribe.android.ui.widget.segmented.SegmentedButtonGroup;
import com.prirara.tribe.android.util.KeyboardUtils;
import com.prirara.tribe.android.util.link.LinkTouchHandler;
import com.prirara.tribe.android.util.link.TouchableSpan;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLooper;

/** Animations, link touches, the keyboard on list drags and segment taps. */
@RunWith(RobolectricTestRunner.class)
public class AnimationsTest {

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /**
   * Runs main looper tasks due within the next two seconds of clock, enough for the animations
   * here to end.
   */
  private static void idle() {
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
  }

  /**
   * Sends one event at (x, 10), with down time and event time 0.
   */
  private static void touch(View view, int action, float x) {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
  }

  @Test
  public void fabHidesThenShows() {
    FABImageView fab = new FABImageView(activity);
    activity.setContentView(fab);
    // Once the animation runs, hide ends with the view GONE; show brings it back VISIBLE at scale
    // 1.
    fab.hide();
    idle();
    assertEquals(View.GONE, fab.getVisibility());
    fab.show();
    idle();
    assertEquals(View.VISIBLE, fab.getVisibility());
    assertEquals(1F, fab.getScaleX(), 0F);
  }

  @Test
  public void pulseLoopsUntilCancelled() {
    ShadowChoreographer.setPaused(true); // frames wait for the clock, else a loop never idles
    // The pulse is built over the views of the inflated ripple layout; getAnimatorSet exposes its
    // set so the test can see whether it runs.
    PulseAnimator pulse = new PulseAnimator(new RippleViews(LayoutInflater.from(activity).inflate(R.layout.layout_ripple, null)));
    AnimatorSet set = PulseAnimator.getAnimatorSet(pulse);
    pulse.start();
    idle();
    assertTrue(set.isStarted());
    pulse.cancel();
    idle();
    assertFalse(set.isStarted());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measures for real
  public void linkTapClicksAndMoveOffCancels() {
    int[] clicks = {0};
    // Normal color blue, pressed color red; updateDrawState shows which state the span is in.
    TouchableSpan span = new TouchableSpan(Color.BLUE, Color.RED) {
      @Override public void onClick(View widget) {
        clicks[0]++;
      }
    };
    SpannableString text = new SpannableString("go to link");
    // The span covers "link", characters 6 to 10; character 8 lies inside it, character 1 outside.
    text.setSpan(span, 6, 10, 0);
    TextView view = new TextView(activity);
    view.setMovementMethod(LinkTouchHandler.getInstance());
    view.setText(text);
    view.setLayoutParams(new ViewGroup.LayoutParams(500, 100));
    view.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
    view.layout(0, 0, 500, 100);
    // The x positions of those characters in the laid-out text serve as touch points on and off
    // the link.
    float onLink = view.getLayout().getPrimaryHorizontal(8);
    float offLink = view.getLayout().getPrimaryHorizontal(1);
    TextPaint paint = new TextPaint();

    // Down turns the span red; up on the link clicks once and returns it to blue.
    touch(view, MotionEvent.ACTION_DOWN, onLink);
    span.updateDrawState(paint);
    assertEquals(Color.RED, paint.getColor());
    touch(view, MotionEvent.ACTION_UP, onLink);
    span.updateDrawState(paint);
    assertEquals(Color.BLUE, paint.getColor());
    assertEquals(1, clicks[0]);

    // Moving off the link cancels the press: the span is blue again and the later up on the link
    // does not click.
    touch(view, MotionEvent.ACTION_DOWN, onLink);
    touch(view, MotionEvent.ACTION_MOVE, offLink);
    span.updateDrawState(paint);
    assertEquals(Color.BLUE, paint.getColor());
    touch(view, MotionEvent.ACTION_UP, onLink);
    assertEquals(1, clicks[0]);
  }

  /** Robolectric's input method is never active; hideKeyboard asks for an active one. */
  @Implements(InputMethodManager.class)
  public static class ActiveInputMethodManager extends ShadowInputMethodManager {
    @Implementation @Override protected boolean isActive() {
      return true;
    }
  }

  @Test
  @Config(shadows = ActiveInputMethodManager.class)
  public void draggingAListHidesTheKeyboard() {
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    activity.setContentView(list);
    // Hooks the list so that dragging it hides the keyboard.
    KeyboardUtils.attachScrollListener(list);
    InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The shadow records the soft input as visible, even for a field that is not in the layout.
    manager.showSoftInput(new EditText(activity), 0);
    touch(list, MotionEvent.ACTION_DOWN, 10);
    // A press alone leaves the keyboard up.
    assertTrue(shadowOf(manager).isSoftInputVisible());
    // A move from y 10 to y 300 is a drag, which must hide the keyboard.
    list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
    assertFalse(shadowOf(manager).isSoftInputVisible());
  }

  @Test
  public void groupSelectsTheTappedSegment() {
    // Built in code with no attributes; children added later still take part in selection.
    SegmentedButtonGroup group = new SegmentedButtonGroup(activity, null);
    View first = new View(activity);
    View second = new View(activity);
    group.addView(first);
    group.addView(second, new LinearLayout.LayoutParams(10, 10));
    // Clicking a child selects it and deselects the other, whether or not it has explicit layout
    // params.
    second.performClick();
    assertTrue(second.isSelected());
    assertFalse(first.isSelected());
    first.performClick();
    assertTrue(first.isSelected());
    assertFalse(second.isSelected());
  }
}
