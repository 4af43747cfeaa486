package com.prirara.tribe.android.util.listener;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

/**
 * Scroll listener whose behaviour depends on the LayoutType chosen at construction, which cannot
 * be changed later.
 */
public abstract class LayoutScrollListener extends RecyclerView.OnScrollListener {

    private LayoutType listener;
    private int lastPosition;
    private int[] lastPositions;
    private int previousTotal;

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

    /**
     * Subclasses implement this to fetch and append the next batch of items.
     */
    public abstract void onLoadMore();

    static {
        fixHelper.fixfunc(new int[]{955, 956, 957});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * previousTotal starts at 0. layoutType is stored unchecked, so a null value is kept as-is.
     */
    public LayoutScrollListener(LayoutType layoutType) {
        this.previousTotal = 0;
        this.listener = layoutType;
    }

    @Override
    public native void onScrolled(RecyclerView view, int dx, int dy);

    private native int e(int[] ints);

    @Override
    public native void onScrollStateChanged(RecyclerView recyclerView, int newState);
}
