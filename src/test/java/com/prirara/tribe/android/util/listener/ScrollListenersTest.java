/*
 * Exercises LayoutScrollListener and LinearScrollListener against a real RecyclerView that shows
 * three 100 px rows at a time. scrollToEnd jumps to the last item, lays the list out again and
 * then calls the listener's scroll callbacks directly, because nothing drags the view. Each test
 * checks that reaching the end fires once, that a second trip without new items fires nothing, and
 * that growing the adapter from 10 to 20 items lets the next end fire again.
 */
package com.prirara.tribe.android.util.listener;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollListenersTest {

  /** A list 300 px high of rows 100 px high. */
  private static RecyclerView list(RecyclerView.LayoutManager layoutManager, final int[] count) {
    RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
    view.setLayoutManager(layoutManager);
    view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View row = new View(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
        return new RecyclerView.ViewHolder(row) { };
      }

      @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      }

      @Override public int getItemCount() {
        // The count is read through the shared one-element array, so a test can grow the list
        // after the adapter exists.
        return count[0];
      }
    });
    // The list is laid out immediately so the layout manager can report visible positions before
    // the first scroll callback.
    layout(view);
    return view;
  }

  private static void layout(RecyclerView view) {
    // Exact measure specs force a 100 by 300 size; with rows 100 px high, three rows fit on screen
    // at once.
    view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 100, 300);
  }

  private static void scrollToEnd(RecyclerView view, RecyclerView.OnScrollListener listener) {
    // Targets the last adapter position, position 9 when there are 10 items.
    view.scrollToPosition(view.getAdapter().getItemCount() - 1);
    // scrollToPosition takes effect at the next layout, so the list is laid out again before the
    // callbacks read the visible positions.
    layout(view);
    // A downward dy of 1 followed by IDLE imitates the end of a real scroll, delivered straight to
    // the listener rather than through the view.
    listener.onScrolled(view, 0, 1);
    listener.onScrollStateChanged(view, RecyclerView.SCROLL_STATE_IDLE);
  }

  @Test
  public void loadsMoreOnceForEachEndOfTheList() {
    // Each layout type gets a fresh list and listener; STAGGERED_GRID uses a one-column staggered
    // grid, every other type a LinearLayoutManager, and the type's name labels each assertion.
    for (LayoutScrollListener.LayoutType type : LayoutScrollListener.LayoutType.values()) {
      final int[] count = {10};
      final List<Integer> loads = new ArrayList<>();
      RecyclerView view = list(type == LayoutScrollListener.LayoutType.STAGGERED_GRID
          ? new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
          : new LinearLayoutManager(RuntimeEnvironment.getApplication()), count);
      LayoutScrollListener listener = new LayoutScrollListener(type) {
        @Override public void onLoadMore() {
          loads.add(count[0]);
        }
      };
      // A zero scroll while still at the top must not ask for more.
      listener.onScrolled(view, 0, 0);
      listener.onScrollStateChanged(view, RecyclerView.SCROLL_STATE_IDLE);
      assertEquals(type.name(), 0, loads.size());

      scrollToEnd(view, listener);
      // A second trip to the end with no new items does not ask again.
      scrollToEnd(view, listener);
      assertEquals(type.name(), 1, loads.size());

      // Raising the count to 20 and notifying the adapter moves the end further down, so reaching
      // it fires a second load.
      count[0] = 20;
      view.getAdapter().notifyDataSetChanged();
      scrollToEnd(view, listener);
      assertEquals(type.name(), 2, loads.size());
    }
  }

  @Test
  public void turnsThePageWhenTheListRunsOut() {
    final int[] count = {10};
    LinearLayoutManager layoutManager = new LinearLayoutManager(RuntimeEnvironment.getApplication());
    RecyclerView view = list(layoutManager, count);
    final List<Integer> pages = new ArrayList<>();
    // The listener gets the same LinearLayoutManager the list uses.
    LinearScrollListener listener = new LinearScrollListener(layoutManager) {
      @Override public void onPageChanged(int page) {
        pages.add(page);
      }
    };
    listener.onScrolled(view, 0, 0);
    assertEquals(0, pages.size());

    scrollToEnd(view, listener);
    scrollToEnd(view, listener);
    // Reaching the end of the first 10 items turns to page 1, and only once despite two trips.
    assertEquals(List.of(1), pages);

    count[0] = 20;
    view.getAdapter().notifyDataSetChanged();
    scrollToEnd(view, listener);
    // After the adapter grows to 20 items, the next end reports page 2.
    assertEquals(List.of(1, 2), pages);
  }
}
