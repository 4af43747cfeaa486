/*
 * Draws a rounded accent-coloured bar from the left edge whose length is a share of the view's
 * width: either progress within the current level band or totalRatio over all CountThresholds. The
 * setters compute one ratio with computeRatio and zero the other, and animateToRatio moves between
 * values frame by frame, writing the same two fields. onDraw takes the larger of them, so at most
 * one should be non-zero at a time.
 */
package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.util.CountThresholds;

public class LevelProgressView extends View {
    private final        Paint              mPaint      = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True from the start of an animateToRatio run until its end callback.
     */
    boolean animating = false;
    /**
     * Share of the current level band, 0 to 1; 0 whenever totalRatio is in use.
     */
    double progress = 0;
    /**
     * The last reputation passed in; drawing reads only the ratios, not this.
     */
    int reputation = 0;
    /**
     * Share of the top threshold, 0 to 1; 0 whenever progress is in use.
     */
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

    public LevelProgressView(Context context) {
        this(context, null);
    }

    public LevelProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        mContext = context;
        mPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    /**
     * A rounded bar of the given size in the paint's colour.
     */
    private Bitmap createBitmap(int width, int height) {
        // ARGB_8888 keeps the corners outside the rounded rectangle transparent; a new bitmap is
        // made on each call.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A corner radius of half the height makes both ends fully round.
        new Canvas(bitmap).drawRoundRect(new RectF(0, 0, width, height), height / 2f, height / 2f, mPaint);
        return bitmap;
    }

    @Override protected void onDraw(Canvas canvas) {
        // One of the two ratios is 0: the last setter chose the bar.
        int width = (int) (getWidth() * Math.max(progress, totalRatio));
        if (width > 0 && getHeight() > 0) {
            canvas.drawBitmap(createBitmap(width, getHeight()), 0, 0, null);
        }
    }

    /**
     * The share of the reputation's level band (CountThresholds) reached, or of the top threshold
     * when isTotalRatio; between 0 and 1.
     */
    private double computeRatio(int reputation, boolean isTotalRatio) {
        int[] thresholds = CountThresholds.thresholds;
        int top = thresholds[thresholds.length - 1];
        if (isTotalRatio) {
            // Example: if the last threshold were 1000, a reputation of 250 gives 0.25, a negative
            // one 0 and 1500 gives 1.
            return Math.max(0, Math.min(1, reputation / (double) top));
        }
        // Finds the first threshold above the reputation. Example: with thresholds {0, 100, 300},
        // 150 stops at i = 2 and gives (150 − 100) / 200 = 0.25, a reputation below the first
        // threshold gives 0, and 300 or more leaves the loop and gives 1.
        for (int i = 1; i < thresholds.length; i++) {
            if (reputation < thresholds[i]) {
                return Math.max(0, reputation - thresholds[i - 1]) / (double) (thresholds[i] - thresholds[i - 1]);
            }
        }
        return 1;
    }

    public void setReputation(int reputation) {
        this.reputation = reputation;
        progress = computeRatio(reputation, false);
        // Zeroing the other ratio keeps onDraw's max on the one just set.
        totalRatio = 0;
        invalidate();
    }

    public void setReputationForTotalRatio(int reputation) {
        this.reputation = reputation;
        totalRatio = computeRatio(reputation, true);
        progress = 0;
        invalidate();
    }

    public void animateTo(int reputation, boolean isTotalRatio) {
        this.reputation = reputation;
        // The ratio is rounded to whole percent: 0.256 becomes 26, and the bar animates to 0.26.
        animateToRatio((int) Math.round(computeRatio(reputation, isTotalRatio) * 100), isTotalRatio);
    }

    /**
     * Moves the bar to ratio percent, within the level band or of the total.
     */
    public void animateToRatio(int ratio, boolean isTotalRatio) {
        // Starts from the bar as drawn now, so switching between band and total modes animates
        // from the old length.
        ValueAnimator animator = ValueAnimator.ofFloat((float) Math.max(progress, totalRatio), ratio / 100f);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Each frame writes the animated value to the chosen ratio and zeroes the other, as
            // the setters do.
            progress = isTotalRatio ? 0 : value;
            totalRatio = isTotalRatio ? value : 0;
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        animating = true;
        animator.start();
    }
}
