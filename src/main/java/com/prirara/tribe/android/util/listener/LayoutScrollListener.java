/*
 * Calls onLoadMore when a RecyclerView comes to rest with its last item visible. onScrolled
 * records the highest visible adapter position, taken from the per-span positions for a staggered
 * grid and from LinearLayoutManager otherwise. onScrollStateChanged compares that position with
 * the item count when scrolling goes idle. previousTotal keeps the count at the last trigger, so
 * the subclass gets one call per distinct count. The layout type given to the constructor must
 * match the view's layout manager, because each path casts to it.
 */
package com.prirara.tribe.android.util.listener;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.ali.fixHelper;

public abstract class LayoutScrollListener extends RecyclerView.OnScrollListener {

    private LayoutType layoutType;
    /**
     * Highest visible adapter position from the latest onScrolled; it stays 0 until the first
     * scroll event.
     */
    private int lastPosition;
    private int[] lastPositions;
    private int previousTotal;

    /**
     * Only STAGGERED_GRID changes behaviour; LINEAR and GRID both take the LinearLayoutManager
     * path.
     */
    public enum LayoutType {
        LINEAR,
        GRID,
        STAGGERED_GRID;

        LayoutType() {
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }
    }

    public abstract void onLoadMore();

    static {
        fixHelper.fixfunc(new int[]{955, 956, 957});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public LayoutScrollListener(LayoutType layoutType) {
        this.previousTotal = 0;
        this.layoutType = layoutType;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutType == LayoutType.STAGGERED_GRID) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
            if (lastPositions == null) {
                lastPositions = new int[staggered.getSpanCount()];
            }
            staggered.findLastVisibleItemPositions(lastPositions);
            // Example: spans reporting 17 and 19 give lastPosition 19, so with 20 items the idle
            // check passes.
            lastPosition = findMax(lastPositions);
        } else {
            // GridLayoutManager is a LinearLayoutManager.
            lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
    }

    /**
     * Needs at least one element, since it starts from ints[0].
     */
    private int findMax(int[] ints) {
        int max = ints[0];
        for (int value : ints) {
            max = Math.max(max, value);
        }
        return max;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();
        // Once the list rests on its last item, and only once for each item count.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.getChildCount() > 0
                && lastPosition >= totalItemCount - 1 && totalItemCount != previousTotal) {
            previousTotal = totalItemCount;
            onLoadMore();
        }
    }
}
