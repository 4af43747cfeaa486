package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.ali.fixHelper;

public class LevelProgressView extends View {
    private final        Paint              mPaint      = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start values before any reputation is set: not animating, with zero progress, reputation and
     * ratio.
     */
    boolean animating = false;
    double progress = 0;
    int reputation = 0;
    double totalRatio = 0;
    private Context        mContext;

    static {
        fixHelper.fixfunc(new int[]{7691, 7692, 7693, 7694, 7695, 7696, 7697, 7698});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public LevelProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor funnels into the three-argument one, passing null attrs and defStyleAttr
     * 0, so init runs exactly once per instance.
     */
    public LevelProgressView(Context context) {
        this(context, null);
    }

    public LevelProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private native void init(Context context);

    private native Bitmap createBitmap(int width, int height);

    @Override protected native void onDraw(Canvas canvas);

    private native double computeRatio(int reputation, boolean isTotalRatio);

    public native void setReputation(int reputation);

    public native void setReputationForTotalRatio(int reputation);

    public native void animateTo(int reputation, boolean isTotalRatio);

    public native void animateToRatio(int ratio, boolean isTotalRatio);
}
