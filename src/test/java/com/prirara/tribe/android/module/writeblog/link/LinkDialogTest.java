/*
 * Tests the link dialog that LinkDialog.LinkDialogBuilder builds. While the title is empty or the
 * URL is invalid, confirming is refused with a toast and the dialog stays open with its input
 * kept; a valid pair reaches the listener trimmed and closes the dialog. The second test covers
 * clear buttons that show only while their field has text, and the negative button's label in mode
 * 2.
 */
package com.prirara.tribe.android.module.writeblog.link;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.util.dialog.CommonDialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkDialogTest {

  /**
   * JUnit creates one instance per test method, so each test gets its own activity.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  @Test
  public void aLinkIsRefusedUntilItIsAValidUrlAndTheInputStays() {
    List<String> confirmed = new ArrayList<>();
    CommonDialog dialog = new LinkDialog.LinkDialogBuilder(activity)
        .setListener((title, url) -> confirmed.addAll(asList(title, url))).build();
    EditText title = dialog.findViewById(R.id.title_edit);
    EditText link = dialog.findViewById(R.id.link_edit);
    View positive = dialog.findViewById(R.id.btn_positive);

    // With both fields empty the title error is the one shown, so the title is checked before the
    // link.
    positive.performClick();
    assertEquals(activity.getString(R.string.alert_title_cant_be_null), ShadowToast.getTextOfLatestToast());
    title.setText(" 官网 ");
    link.setText("www.example.com");
    positive.performClick();
    assertEquals(activity.getString(R.string.alert_link_invalid), ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isShowing());
    assertEquals("www.example.com", link.getText().toString());

    // Spaces around both values are trimmed before the listener gets them, and then the dialog is
    // dismissed.
    link.setText(" http://www.example.com ");
    positive.performClick();
    assertEquals(asList("官网", "http://www.example.com"), confirmed);
    assertFalse(dialog.isShowing());
  }

  @Test
  public void aClearButtonShowsWhileItsFieldHasText() {
    // In mode 2 with a preset title, the title's clear button shows, the empty link field's clear
    // button stays hidden, and the negative button reads delete_link.
    CommonDialog dialog = new LinkDialog.LinkDialogBuilder(activity).setTitle("旧标题").setMode(2).build();
    View clearTitle = dialog.findViewById(R.id.clear_title);
    assertEquals(View.VISIBLE, clearTitle.getVisibility());
    assertEquals(View.GONE, dialog.findViewById(R.id.clear_link).getVisibility());
    // Clearing empties the field and hides the field's own clear button.
    clearTitle.performClick();
    assertEquals("", ((EditText) dialog.findViewById(R.id.title_edit)).getText().toString());
    assertEquals(View.GONE, clearTitle.getVisibility());
    assertEquals(activity.getString(R.string.delete_link),
        ((android.widget.TextView) dialog.findViewById(R.id.btn_negative)).getText().toString());
  }
}
