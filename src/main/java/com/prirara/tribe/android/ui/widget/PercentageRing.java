package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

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
        // Styleable indices: 0 ring size, 1 background color, 2 ring color, 3 text color; each
        // falls back to the default given when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentageRing);
        bgColor = a.getColor(1, 0xFFAFB4DB);
        ringColor = a.getColor(2, 0xFF6950A1);
        // getDimension returns pixels, and the fallback 60 is also taken as pixels, not dp; the
        // cast drops any fraction, so 60.7 becomes 60.
        ringSize = (int) a.getDimension(0, 60);
        textColor = a.getColor(3, 0xffffffff);
        // Recycle only after the last read; the TypedArray must not be used past this point.
        a.recycle();
        // Attributes are read first, so the fields are already set when init runs.
        init(context);
    }

    public PercentageRing(Context context) {
        super(context);
        init(context);
    }

    private native void init(Context context);

    private native int calcSweepAngle(int percent);

    public native void startAnimation();

    public native boolean isAnimating();

    @Override protected native void onDraw(Canvas canvas);

    @Override protected native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    public native void setOnFinishListener(OnFinishListener listener);

    public native void setTargetPercent(int targetPercent);

    /**
     * Called with a flag telling whether the animation finished.
     */
    public interface OnFinishListener {
        void onAnimationFinished(boolean finished);
    }
}
