/*
 * Drives CommonDialog, BottomListDialog and RatingDialog through their bound views on a started
 * Robolectric activity. Each test checks that the user's input reaches the listener and whether
 * the dialog then closes. Every listener writes into the got list, which starts empty for each
 * test because JUnit builds a new instance per test method.
 */
package com.prirara.tribe.android.util.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import com.huohuashe.juediqiusheng.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

  /**
   * Built as a field initializer, so each test gets its own set-up activity to host its dialogs.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final List<Object> got = new ArrayList<>();

  @Test
  public void inputDialogGivesItsTextAndCloses() {
    CommonDialog dialog = new CommonDialog.Builder(activity).setInputListener(got::add).build();
    // The positive button is disabled before any text has been typed.
    assertFalse(dialog.binding.btnPositive.isEnabled());
    dialog.binding.etInput.setText("链接");
    dialog.binding.btnPositive.performClick();
    // The listener's value is compared through toString, so the test does not depend on its exact
    // CharSequence type.
    assertEquals("链接", got.get(0).toString());
    assertFalse(dialog.isShowing());
  }

  @Test
  public void dialogStaysOpenWhenItsCallerAsks() {
    // With setDismissOnPositive(false) the positive listener runs but the dialog stays open, and
    // the negative button still closes it.
    CommonDialog dialog = new CommonDialog.Builder(activity).setDismissOnPositive(false)
        .setPositiveListener(got::add).build();
    dialog.binding.btnPositive.performClick();
    assertEquals(1, got.size());
    assertTrue(dialog.isShowing());
    dialog.binding.btnNegative.performClick();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void progressDialogShowsItsProgress() {
    CommonDialog dialog = new CommonDialog.Builder(activity).setMaxProgress(10).build();
    dialog.setProgress(3);
    assertEquals(View.VISIBLE, dialog.binding.progressContainer.getVisibility());
    // With a maximum of 10, setProgress(3) makes the progress row visible and renders the text as
    // current/max, here 3/10.
    assertEquals("3/10", dialog.binding.tvProgress.getText().toString());
  }

  @Test
  public void bottomListReportsTheClickedRow() {
    BottomListDialog dialog = new BottomListDialog.Builder(activity).setItemArray(new String[]{"保存", "举报"})
        .setItemClickListener((position, item) -> got.add(position + item)).build();
    // build() leaves this dialog already showing, with no show() call.
    assertTrue(dialog.isShowing());
    ((ViewGroup) dialog.findViewById(R.id.item_container)).getChildAt(1).performClick();
    assertEquals("1举报", got.get(0));
    assertFalse(dialog.isShowing());
  }

  @Test(expected = IllegalArgumentException.class)
  public void bottomListNeedsItems() {
    // An empty item list is rejected at build time with IllegalArgumentException.
    new BottomListDialog.Builder(activity).setItems(Collections.emptyList()).build();
  }

  @Test
  public void ratingDialogReportsTheRating() {
    RatingDialog dialog = new RatingDialog(activity);
    dialog.setRatingListener(got::add);
    dialog.show();
    assertTrue(dialog.binding.btnPositive.isShown());
    // The button is shown but disabled until a rating has been set.
    assertFalse(dialog.binding.btnPositive.isEnabled());
    ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
    dialog.binding.btnPositive.performClick();
    // The listener gets the rating as an Integer equal to 4, not the float the RatingBar holds, so
    // the comparison with the boxed 4 passes.
    assertEquals(4, got.get(0));
    assertFalse(dialog.isShowing());
  }
}
