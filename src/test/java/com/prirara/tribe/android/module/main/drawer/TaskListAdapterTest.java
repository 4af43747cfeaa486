/*
 * Checks how TaskListAdapter draws the rows of TaskHelper's task list inside a MultiTypeAdapter,
 * with the task_check_in preference set before anything is built. The list is measured and laid
 * out by hand at 480×800, so all five rows bind without a window. Rows 0 to 2 must be struck
 * through and disabled, row 3 enabled with its highlight shown, and row 4 plain. Frames are
 * paused, so row 3's pulse moves only when the looper clock is stepped, and a click on that row
 * must report the avatar action.
 */
package com.prirara.tribe.android.module.main.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.module.main.model.TaskItem;
import com.prirara.tribe.android.util.TaskHelper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import me.drakeet.multitype.MultiTypeAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class TaskListAdapterTest {

  @Test
  public void doneTasksAreStruckOutAndTheFirstOpenOnePulses() {
    MagicTribeApplication.getPrefs().putBoolean("task_check_in", true);
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Frames follow the clock from here on, so idling ends while the pulse loops.
    ShadowChoreographer.setPaused(true);
    // The row click callback appends to this list, so the test sees exactly which actions were
    // reported and in what order.
    List<String> clicked = new ArrayList<>();
    MultiTypeAdapter adapter = new MultiTypeAdapter(TaskHelper.getTaskList());
    adapter.register(TaskItem.class, new TaskListAdapter(clicked::add));
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);
    // Exact specs give the list a fixed size, so the layout pass creates a child view for every
    // row that fits; the test expects five.
    list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);

    assertEquals(5, list.getChildCount());
    for (int i = 0; i < 5; i++) {
      View row = list.getChildAt(i);
      boolean done = i < 3;
      assertEquals(done, (((TextView) row.findViewById(R.id.title_text)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
      assertEquals(!done, row.isEnabled());
      assertEquals(i == 3 ? View.VISIBLE : View.GONE, row.findViewById(R.id.highlight_layout).getVisibility());
    }
    // The first 100 ms lets the animator take its start time, and only the second 100 ms moves it.
    // After that, row 3's pulse view is scaled above 1, while row 4, which has no pulse, stays
    // exactly at 1.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the first frame fixes the pulse's start
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertTrue(list.getChildAt(3).findViewById(R.id.pulse_view).getScaleX() > 1f);
    assertEquals(1f, list.getChildAt(4).findViewById(R.id.pulse_view).getScaleX(), 0f);

    // Row 3 is the first task not yet done, and clicking it must report ACTION_SET_AVATAR and
    // nothing else.
    list.getChildAt(3).performClick();
    assertEquals(List.of(TaskHelper.ACTION_SET_AVATAR), clicked);
  }
}
