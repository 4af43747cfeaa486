/*
 * Drives the rating, feedback, store and reputation popups on a resumed activity against the
 * rule's test server. The rate helper opens the rating dialog, sets the stars, confirms and
 * returns whichever dialog follows, so the star count picks the path: one star leads to feedback,
 * five to the store prompt. Toasts, dialogs and started intents are read from Robolectric shadows,
 * and the server's stored feedback confirms what was sent.
 */
package com.prirara.tribe.android.util;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.data.model.BaseEntity;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PopupHelperTest {

  @Rule public ServerRule serverRule = new ServerRule();

  /**
   * Built and taken through setup to resumed, so dialogs and the reputation popup have a window to
   * attach to.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /** Rates with stars in the rating dialog; the dialog that follows. */
  private Dialog rate(int stars) {
    PopupHelper.showRatingDialog(activity);
    // Right after showing, the latest dialog is the rating one.
    Dialog rating = ShadowDialog.getLatestDialog();
    ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(stars);
    rating.findViewById(R.id.btn_positive).performClick();
    // Confirming sets have_rating in preferences, whatever the star count.
    assertTrue(MagicTribeApplication.getPreferences().getBoolean("have_rating"));
    // After the click the latest dialog is the follow-up chosen by the rating.
    return ShadowDialog.getLatestDialog();
  }

  private static String text(Dialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  @Test
  public void oneStarOpensFeedbackAndTheServerStoresTheText() throws Exception {
    Dialog feedback = rate(1);
    // Send stays disabled until the input holds text.
    assertFalse(feedback.findViewById(R.id.send_button).isEnabled());
    ((TextView) feedback.findViewById(R.id.feedback_input)).setText("闪退了");
    assertTrue(feedback.findViewById(R.id.send_button).isEnabled());
    feedback.findViewById(R.id.send_button).performClick();
    // Sending closes the dialog at once; the success toast only comes after the server answers,
    // hence the await.
    assertFalse(feedback.isShowing());
    await(() -> activity.getString(R.string.feedback_success).equals(ShadowToast.getTextOfLatestToast()));
    // The server stored the text under feedbackMessage in its feedback collection.
    assertEquals("闪退了", serverRule.server.collection("feedback").get(0).get("feedbackMessage").getAsString());

    // offline, the failure is told
    serverRule.server.stop();
    PopupHelper.showFeedbackDialog(activity);
    feedback = ShadowDialog.getLatestDialog();
    ((TextView) feedback.findViewById(R.id.feedback_input)).setText("又闪退了");
    feedback.findViewById(R.id.send_button).performClick();
    // The network error toast likewise follows the failed request, so it is awaited too.
    await(() -> activity.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void anEmptyFeedbackIsRefused() {
    PopupHelper.showFeedbackDialog(activity);
    Dialog feedback = ShadowDialog.getLatestDialog();
    // Sending with no text shows the hint as a toast and leaves the dialog open.
    feedback.findViewById(R.id.send_button).performClick();
    assertEquals(activity.getString(R.string.feedback_hint), ShadowToast.getTextOfLatestToast());
    assertTrue(feedback.isShowing());
  }

  @Test
  public void fiveStarsOpenTheStorePrompt() {
    Dialog prompt = rate(5);
    // Five stars show the prompt titled thanks_for_liking; its positive button starts an
    // ACTION_VIEW intent for the store details of the app's package.
    assertEquals(activity.getString(R.string.thanks_for_liking), text(prompt, R.id.tv_title));
    prompt.findViewById(R.id.btn_positive).performClick();
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=com.huohuashe.juediqiusheng", store.getDataString());
  }

  @Test
  public void theReputationPopupShowsWhatWasEarnedThenGoesAway() {
    BaseEntity reputation = new BaseEntity();
    // Increment 5, total 30, level 4: the popup must show +5 and 30/50, and the 50 is not one of
    // the inputs, so the helper derives it from the entity.
    reputation.increment = 5;
    reputation.total = 30;
    reputation.level = 4;
    PopupHelper.showReputationPopup(activity, reputation);
    assertEquals("+5", ((TextView) activity.findViewById(R.id.plus_reputation_text)).getText().toString());
    assertEquals("声望 30/50", ((TextView) activity.findViewById(R.id.reputation_text)).getText().toString());
    // Advancing the main looper clock by 5 seconds runs the delayed removal, after which the popup
    // layout is gone.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertNull(activity.findViewById(R.id.popup_layout));
  }
}
