/*
 * Walks the onboarding tasks in order on one activity: check-in, then set avatar, then like. It
 * checks that a prompt already open is not shown again, that getFirstUncompletedTask moves on as
 * each task is dealt with, and that the last one opens a done dialog and leaves an empty string as
 * the next task.
 */
package com.prirara.tribe.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import com.huohuashe.juediqiusheng.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TaskHelperTest {

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  @Test
  public void eachPromptShowsOnceAndTheLastTaskDoneOpensTheFinishDialog() {
    TaskHelper.showCheckInTask(activity);
    Dialog checkIn = ShadowDialog.getLatestDialog();
    TaskHelper.showCheckInTask(activity);
    // The second call shows no new dialog.
    assertSame(checkIn, ShadowDialog.getLatestDialog());
    // The negative button closes check-in, and the next task becomes set avatar.
    checkIn.findViewById(R.id.btn_negative).performClick();
    assertFalse(checkIn.isShowing());
    assertEquals(TaskHelper.ACTION_SET_AVATAR, TaskHelper.getFirstUncompletedTask());

    // showSetAvatarTask returns true the first time and false when called again.
    assertTrue(TaskHelper.showSetAvatarTask(activity, null));
    assertFalse(TaskHelper.showSetAvatarTask(activity, null));
    TaskHelper.showLikeTask(activity);
    Dialog like = ShadowDialog.getLatestDialog();
    like.findViewById(R.id.btn_positive).performClick();
    // Confirming the like prompt opens a new dialog, the done dialog, and no task is left.
    Dialog done = ShadowDialog.getLatestDialog();
    assertNotSame(like, done);
    assertEquals(activity.getString(R.string.task_done_title), ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
    assertEquals("", TaskHelper.getFirstUncompletedTask());
  }
}
