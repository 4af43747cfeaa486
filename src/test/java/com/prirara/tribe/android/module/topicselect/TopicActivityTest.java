/*
 * Drives the topic picker screen. open builds it with a topic id in its intent, and resultTopicId
 * reads the chosen id back from the result intent after asserting that the screen finished with
 * RESULT_OK. One test picks a row from the list loaded from the server. The other covers
 * confirming the preset topic, cancelling with back, and a toast once the server is stopped.
 */
package com.prirara.tribe.android.module.topicselect;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.ServerRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

  @Rule public ServerRule serverRule = new ServerRule();

  /**
   * setup() takes the activity through create, start and resume, so any loading started in those
   * callbacks is already under way when this returns.
   */
  private static TopicActivity open(String topicId) {
    return Robolectric.buildActivity(TopicActivity.class,
        TopicStateHelper.builder().setTopicId(topicId).createIntent(RuntimeEnvironment.getApplication())).setup().get();
  }

  /**
   * Call this only after an action that should close the screen, because the assertions fail the
   * test otherwise.
   */
  private static String resultTopicId(TopicActivity activity) {
    ShadowActivity shadow = shadowOf(activity);
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    return TopicStateHelper.parse(shadow.getResultIntent()).getTopicId();
  }

  @Test
  public void listsTheServersTopicsAndReturnsTheChosenOne() throws Exception {
    TopicActivity activity = open("t1");
    RecyclerView list = activity.binding.recyclerView;
    // Three rows are expected, and the await polls until the list has laid them out as children.
    await(() -> list.getChildCount() == 3);
    TextView second = list.getChildAt(1).findViewById(R.id.name_text);
    assertEquals("战术讨论", second.getText().toString());
    list.getChildAt(1).performClick();
    // Clicking row index 1 returns t2 even though t1 was passed in, so a tap replaces the preset
    // topic.
    assertEquals("t2", resultTopicId(activity));
  }

  @Test
  public void confirmKeepsTheGivenTopicBackGivesNoneAndAFailureIsTold() throws Exception {
    TopicActivity activity = open("t3");
    activity.binding.actionButton.performClick();
    assertEquals("t3", resultTopicId(activity));

    activity = open("t3");
    activity.binding.backButton.performClick();
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

    // With the server stopped, the next load fails; open(null) passes no topic id, and the test
    // only waits for any toast to appear.
    serverRule.server.stop();
    open(null);
    await(() -> ShadowToast.getLatestToast() != null);
  }
}
