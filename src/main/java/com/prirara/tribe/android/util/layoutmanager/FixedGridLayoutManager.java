package com.prirara.tribe.android.util.layoutmanager;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

import com.ali.fixHelper;

/**
 * Grid manager whose only override is supportsPredictiveItemAnimations. Every constructor passes
 * straight to GridLayoutManager.
 */
public class FixedGridLayoutManager extends GridLayoutManager
{
    // Registers this class's native methods with fixHelper.
    static
    {
        fixHelper.fixfunc(new int[]{4194, 1});
        if (Build.VERSION.SDK_INT <= 0)
        {
            Exists0.class.toString();
        }
    }

    public FixedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FixedGridLayoutManager(Context context, int spanCount)
    {
        super(context, spanCount);
    }

    public FixedGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout)
    {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations()
    {
        // Predictive animations make RecyclerView throw "Inconsistency detected" when the data
        // changes while an animation runs.
        return false;
    }
}
