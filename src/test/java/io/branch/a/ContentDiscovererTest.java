/*
 * Drives ContentDiscoverer on a Robolectric activity through a session start, a main-looper idle
 * and an activity stop, then reads the close-request JSON it builds. The helper sets up the
 * layout, session id and manifest on each call, so the test can run it with hashing on and then
 * off.
 */
package io.branch.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.huohuashe.juediqiusheng.R;
import io.branch.referral.PrefHelper;
import java.time.Duration;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentDiscovererTest {

  /** Reads an activity with two text views under a manifest that asks for three ids. */
  private JSONArray discover(boolean hash) throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    LinearLayout root = new LinearLayout(activity);
    TextView title = new TextView(activity);
    title.setId(R.id.tv_title);
    title.setText("abc");
    TextView message = new TextView(activity);
    message.setId(R.id.tv_message);
    message.setText("第二行的文字比十个字更长一些");
    root.addView(title);
    root.addView(message);
    activity.setContentView(root);
    PrefHelper.getInstance(activity).setSessionID("s1");
    // The manifest lists three ids for /Activity but the layout holds only the first two, so the
    // reported ck array keeps just those two.
    ContentDiscoveryManifest.getInstance(activity).onBranchInitialised(new JSONObject("{cd: {mv: 'v1', mtl: 10, mhl: 5, mps: 4000, m: [{p: '/Activity', h: " + hash
        + ", ck: ['tv_title', 'tv_message', 'tv_progress']}]}}"));

    ContentDiscoverer.getInstance().onSessionStarted(activity, "https://tribe.app.link/x");
    // Runs the main looper's tasks due within the next second, giving what onSessionStarted queued
    // time to run before the activity stops.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    ContentDiscoverer.getInstance().onActivityStopped(activity);
    JSONObject sent = ContentDiscoverer.getInstance().getContentDiscoverDataForCloseRequest(activity);
    // The data is handed out once: a second request straight after returns null.
    assertNull(ContentDiscoverer.getInstance().getContentDiscoverDataForCloseRequest(activity));
    assertEquals("v1", sent.getString("mv"));
    // Events are grouped under the session id set above.
    JSONObject event = sent.getJSONObject("e").getJSONArray("s1").getJSONObject(0);
    assertEquals("/Activity", event.getString("n"));
    assertEquals("https://tribe.app.link/x", event.getString("rl"));
    assertEquals("[\"tv_title\",\"tv_message\"]", event.getJSONArray("ck").toString());
    return event.getJSONArray("cd");
  }

  @Test
  public void anActivityWithTwoTextViewsBecomesItsJson() throws Exception {
    JSONArray hashed = discover(true);
    // With hashing on, "abc" comes back as this 32-character string and the longer message also as
    // 32 characters, so neither text appears in clear.
    assertEquals("900150983cd24fb0d6963f7d28e17f72", hashed.getString(0));
    assertEquals(32, hashed.getString(1).length());
    JSONArray clear = discover(false);
    assertEquals("abc", clear.getString(0));
    // Unhashed, the message comes back cut to its first ten characters.
    assertEquals("第二行的文字比十个字", clear.getString(1));
  }
}
