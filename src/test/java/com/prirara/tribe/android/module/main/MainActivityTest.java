package com.prirara.tribe.android.module.main;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Rule public ServerRule serverRule = new ServerRule();

  @Before
  public void signIn() {
    serverRule.signIn("m1");
  }

  private static Activity open() throws Exception {
    Activity activity = StartTest.launch();
    RecyclerView drawer = activity.findViewById(R.id.drawer_list);
    await(() -> drawer.getAdapter().getItemCount() > 1);
    idleFor(100);
    return activity;
  }

  private static void idleFor(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static void touch(View view, int action) {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
  }

  @Test
  public void holdingTheCheckInButtonChecksInOnce() throws Exception {
    Activity activity = open();
    View button = activity.findViewById(R.id.check_in_button);
    touch(button, MotionEvent.ACTION_DOWN);
    touch(button, MotionEvent.ACTION_UP);
    idleFor(1100);
    await(() -> activity.findViewById(R.id.checked_in_label).getVisibility() == View.VISIBLE);
    assertEquals(1, serverRule.server.collection("checkins").size());
    assertEquals("m1", serverRule.server.collection("checkins").get(0).get("memberId").getAsString());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());

    touch(button, MotionEvent.ACTION_DOWN);
    touch(button, MotionEvent.ACTION_UP);
    idleFor(1100);
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.check_in_ring).getVisibility());
    assertEquals(1, serverRule.server.collection("checkins").size());
  }
}
