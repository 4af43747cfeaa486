package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.ali.fixHelper;
import com.prirara.tribe.android.R;

public class PercentageRing extends View {
    private Paint centerPaint;
    private  RectF ringBounds;

    private OnFinishListener onFinishListener;
    private Paint  textPaint;
    private Paint  ringPaint;
    private int innerRadius;
    private int outerRadius;
    private int ringSize;
    private int bgColor;
    private int ringColor;
    private int textColor;
    private  int   startPercent;
    private  float percent;
    private  float targetPercent;
    private  float animatedPercent;
    private  float startAngle;
    private  float sweepAngle;
    private  boolean animating;
    private  boolean finished;
    private ValueAnimator fillAnimator;

    static {
        fixHelper.fixfunc(new int[]{4718, 4719, 4720, 4721, 4722, 4723, 4724, 4725});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * This constructor reads no styled attributes; only the two-argument one does.
     */
    public PercentageRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PercentageRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each falls back to the default given when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentageRing);
        bgColor = a.getColor(R.styleable.PercentageRing_ringBgColor, 0xFFAFB4DB);
        ringColor = a.getColor(R.styleable.PercentageRing_ringColor, 0xFF6950A1);
        // getDimension returns pixels, and the fallback 60 is also taken as pixels, not dp; the
        // cast drops any fraction, so 60.7 becomes 60.
        ringSize = (int) a.getDimension(R.styleable.PercentageRing_ringSize, 60);
        textColor = a.getColor(R.styleable.PercentageRing_ringTextColor, Color.WHITE);
        // Recycle only after the last read; the TypedArray must not be used past this point.
        a.recycle();
        // Attributes are read first, so the fields are already set when init runs.
        init(context);
    }

    public PercentageRing(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(bgColor);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        ringBounds = new RectF();
        // The ring starts at the top.
        startAngle = -90;
    }

    private int calcSweepAngle(int percent) {
        return percent * 360 / 100;
    }

    /**
     * Fills the ring from startPercent to the target; a fill that gets there tells the listener
     * that it is full (reset false).
     */
    public void startAnimation() {
        fill(0);
    }

    private void fill(long delay) {
        stopFill();
        animating = true;
        fillAnimator = ValueAnimator.ofFloat(startPercent, targetPercent).setDuration(800);
        fillAnimator.setStartDelay(delay);
        fillAnimator.addUpdateListener(animation -> {
            animatedPercent = (float) animation.getAnimatedValue();
            sweepAngle = calcSweepAngle((int) animatedPercent);
            invalidate();
        });
        fillAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                if (animating) {
                    animating = false;
                    if (onFinishListener != null) {
                        onFinishListener.onAnimationFinished(false);
                    }
                }
            }
        });
        fillAnimator.start();
    }

    /**
     * Empties the ring; true when a fill was under way.
     */
    private boolean stopFill() {
        boolean stopped = animating;
        animating = false;
        if (fillAnimator != null) {
            fillAnimator.cancel();
        }
        animatedPercent = startPercent;
        sweepAngle = 0;
        invalidate();
        return stopped;
    }

    /**
     * The fill's own run, past the long-press wait of a held ring.
     */
    public boolean isAnimating() {
        return fillAnimator != null && fillAnimator.isRunning();
    }

    /**
     * Disabled while held: a visible ring fills once the press is a long press. Enabled again on
     * release: a fill that is not full yet empties and tells the listener it was reset.
     */
    @Override public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled && getVisibility() == VISIBLE) {
            fill(ViewConfiguration.getLongPressTimeout());
        } else if (enabled && stopFill() && onFinishListener != null) {
            onFinishListener.onAnimationFinished(true);
        }
    }

    /**
     * Nothing shows until the fill has begun, so the button's text stays readable.
     */
    @Override protected void onDraw(Canvas canvas) {
        if (animatedPercent <= startPercent) {
            return;
        }
        float center = outerRadius;
        canvas.drawCircle(center, center, innerRadius, centerPaint);
        canvas.drawArc(ringBounds, startAngle, sweepAngle, false, ringPaint);
        canvas.drawText((int) animatedPercent + "%", center, center - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(resolveSize(ringSize, widthMeasureSpec), resolveSize(ringSize, heightMeasureSpec));
        setMeasuredDimension(size, size);
        outerRadius = size / 2;
        innerRadius = outerRadius * 5 / 6;
        // The stroke runs between the two radii.
        float stroke = outerRadius - innerRadius;
        ringPaint.setStrokeWidth(stroke);
        ringBounds.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        textPaint.setTextSize(innerRadius / 2f);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    public void setTargetPercent(int targetPercent) {
        this.targetPercent = targetPercent;
    }

    /**
     * Called at the end of each fill with a flag telling whether it was reset before the ring was
     * full.
     */
    public interface OnFinishListener {
        void onAnimationFinished(boolean reset);
    }
}
