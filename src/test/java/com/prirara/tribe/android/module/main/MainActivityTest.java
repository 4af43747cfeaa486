/*
 * Drives the main screen under Robolectric against the server held by ServerRule, with m1 signed
 * in before each test. Each test opens the screen through StartTest.launch and waits for the
 * drawer list to fill. The check-in test pauses the Choreographer and steps the main looper in 20
 * ms slices, so the hold-to-check-in ring animates frame by frame and is judged at set times. The
 * other tests click the floating button, the search menu item and the avatar and check which
 * activity was started, then follow a new post through the write screen into the feed page.
 */
package com.prirara.tribe.android.module.main;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import app.router.ActivityRouter;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.module.feed.adapter.FeedAdapter;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.StartTest;
import com.prirara.tribe.android.module.account.LoginRegisterActivity;
import com.prirara.tribe.android.module.editprofile.EditProfileActivity;
import com.prirara.tribe.android.module.search.SearchActivity;
import com.prirara.tribe.android.module.writeblog.WriteBlogActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Rule public ServerRule serverRule = new ServerRule();

  @Before
  public void signIn() {
    serverRule.signIn("m1");
  }

  /**
   * Returns only once the drawer adapter holds more than one item, then idles 100 ms so posted
   * layout and binding work has run before a test touches views.
   */
  private static Activity open() throws Exception {
    Activity activity = StartTest.launch();
    RecyclerView drawer = activity.findViewById(R.id.drawer_list);
    await(() -> drawer.getAdapter().getItemCount() > 1);
    idleFor(100);
    return activity;
  }

  private static void idleFor(long millis) {
    // Moves the main looper's clock forward by the given time and runs every task that falls due
    // within it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static void touch(View view, int action) {
    // Builds a single-pointer event at (1, 1) with zero down and event times. Calling it with DOWN
    // and later UP makes a press and release whose length is set only by how far the clock is
    // stepped in between.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
  }

  /** Steps the clock a frame at a time (frames are paused), so animations run as on a device. */
  private static void frames(long millis) {
    // Each pass steps 20 ms, so 200 ms gives ten frames. A length that is not a multiple of 20
    // rounds up: 30 gives two steps, 40 ms in all.
    for (long t = 0; t < millis; t += 20) {
      idleFor(20);
    }
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void onlyAFullyHeldRingChecksInAndTheHeaderShowsItOnReopening() throws Exception {
    Activity activity = open();
    ShadowChoreographer.setPaused(true); // the ring fills as the clock is stepped
    View button = activity.findViewById(R.id.check_in_button);
    // A 200 ms hold is released before the ring fills, so the hint text must keep its idle value.
    touch(button, MotionEvent.ACTION_DOWN);
    frames(200);
    touch(button, MotionEvent.ACTION_UP);
    assertEquals("长按签到", text(activity, R.id.check_in_text));
    // A 900 ms hold is also released early; after 1500 ms of frames the label shows a different
    // text, but the checkins collection is still empty, so a partial hold never checks in.
    touch(button, MotionEvent.ACTION_DOWN);
    frames(900);
    touch(button, MotionEvent.ACTION_UP);
    frames(1500);
    assertEquals("每日签到", text(activity, R.id.check_in_text));
    assertTrue(serverRule.server.collection("checkins").isEmpty());

    // This press is held long enough to fill the ring and is kept down until the checked-in label
    // appears; it is released only after that.
    touch(button, MotionEvent.ACTION_DOWN);
    frames(1500);
    // Each poll steps one frame, because with frames paused the header is rebound only when the
    // clock moves.
    await(() -> {
      frames(20); // the status arrives, then the header is bound again
      return activity.findViewById(R.id.checked_in_label).getVisibility() == View.VISIBLE;
    });
    touch(button, MotionEvent.ACTION_UP);
    // A completed hold stores one check-in record for m1 and opens a dialog.
    assertEquals("m1", serverRule.server.collection("checkins").get(0).get("memberId").getAsString());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // A second full hold after checking in must not add a record, so the count stays at one.
    touch(button, MotionEvent.ACTION_DOWN);
    frames(1500);
    assertEquals(1, serverRule.server.collection("checkins").size());

    // Frames are unpaused before reopening so open() can settle without manual stepping. The new
    // screen must show the checked-in label from the stored state.
    ShadowChoreographer.setPaused(false);
    Activity reopened = open();
    await(() -> reopened.findViewById(R.id.checked_in_label).getVisibility() == View.VISIBLE);
  }

  @Test
  public void theButtonWritesAPostTheToolbarSearchesAndTheAvatarEditsTheProfile() throws Exception {
    Activity activity = open();
    activity.findViewById(R.id.fab).performClick();
    // getNextStartedActivity removes the intent it returns, so each check reads the start caused
    // by the click just before it.
    assertEquals(WriteBlogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    shadowOf(activity).clickMenuItem(R.id.action_search);
    assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    activity.findViewById(R.id.avatar_image).performClick();
    // The editor is built from the intent the avatar click started, and its nickname field must
    // show m1's stored nickname.
    EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class,
        shadowOf(activity).getNextStartedActivity()).setup().get();
    assertEquals("老兵", ((TextView) editor.findViewById(R.id.nickname_input)).getText().toString());

    // Signing out through the rule and idling 300 ms lets the screen see the session change. The
    // same button then routes to the login screen instead of the write screen.
    serverRule.signIn(null);
    idleFor(300);
    activity.findViewById(R.id.fab).performClick();
    assertEquals(LoginRegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aPostWrittenFromTheButtonShowsInItsTopicsPage() throws Exception {
    AppCompatActivity activity = (AppCompatActivity) open();
    activity.findViewById(R.id.fab).performClick();
    WriteBlogActivity editor = Robolectric.buildActivity(WriteBlogActivity.class,
        shadowOf(activity).getNextStartedActivity()).setup().get();
    // The write screen first shows a dialog for the title, so the test waits until the latest
    // dialog's layout holds the title field.
    await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.title_edit) != null);
    ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.title_edit)).setText("新帖");
    ShadowDialog.getLatestDialog().findViewById(R.id.save_button).performClick();
    editor.binding.inputEdit.setText("正文");
    editor.binding.publishButton.performClick();
    // Publishing starts a topic picker for a result. The test answers it with RESULT_OK and the
    // extras built for topic t1, and after that the editor finishes.
    IntentForResult topics = shadowOf(editor).getNextStartedActivityForResult();
    shadowOf(editor).receiveResult(topics.intent, Activity.RESULT_OK, new Intent().putExtras(ActivityRouter.topicBuilder("t1").toBundle()));
    await(editor::isFinishing);

    // The feed page is taken from the main activity's first fragment, whose root view is the
    // RecyclerView. The new post's title is expected at index 1 once more than one item has
    // loaded.
    FeedAdapter page = (FeedAdapter) ((RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView()).getAdapter();
    await(() -> page.getItems().size() > 1 && "新帖".equals(((Post) page.getItems().get(1)).title));
  }
}
