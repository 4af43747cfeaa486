/*
 * Requests pages for an endless list on a LinearLayoutManager. Each onScrolled reads the visible,
 * total and first visible counts. The loading flag blocks new requests until the item count rises
 * above the count seen when the last page finished. A new page number is then sent to
 * onPageChanged once the items left past the window are no more than the first visible position.
 */
package com.prirara.tribe.android.util.listener;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;

public abstract class LinearScrollListener extends RecyclerView.OnScrollListener {

    private int currentPage;
    private int firstVisibleItem;
    private LinearLayoutManager layoutManager;
    private boolean loading;
    private int previousTotal;
    private int totalItemCount;
    private int visibleItemCount;

    public abstract void onPageChanged(int page);

    static {
        fixHelper.fixfunc(new int[]{982, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public LinearScrollListener(LinearLayoutManager layoutManager) {
        this.previousTotal = 0;
        this.currentPage = 0;
        // Starts true, so the first onScrolled that finds items only records previousTotal; a page
        // that adds no items leaves it true.
        this.loading = true;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
        visibleItemCount = recyclerview.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // A load has finished once the list holds more items than before it.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: 30 items, 10 visible and first visible 20 give 20 <= 20, so page 1 is
        // requested.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem) {
            currentPage++;
            onPageChanged(currentPage);
            loading = true;
        }
    }
}
