/*
 * ScrollView whose height is capped at maxHeight pixels, taken from the maxHeight attribute or set
 * in pixels or dp; 0 means no cap. onMeasure applies the cap by replacing the parent's height spec
 * before the normal ScrollView measure.
 */
package com.prirara.tribe.android.ui.widget;

import a.does.not.Exists0;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;

public class MaxHeightScrollView extends ScrollView {
    /**
     * In pixels; 0 or less turns the cap off.
     */
    private int maxHeight;

    static {
        fixHelper.fixfunc(new int[]{7825, 7826, 7827, 7828});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Reads no attributes, so maxHeight stays 0 and there is no cap.
     */
    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) public MaxHeightScrollView(Context context, AttributeSet attrs,
                                                                         int defStyleAttr,
                                                                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context,
                                AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 0);
        a.recycle();
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        // Does not request layout, unlike setMaxHeightDp, so the new cap takes effect on the next
        // measure pass.
        this.maxHeight = maxHeight;
    }

    public int getMaxHeightDp() {
        // Example: 300 px at a density of 2 gives 150 dp; the result is rounded to a whole dp.
        return Math.round(maxHeight / getResources().getDisplayMetrics().density);
    }

    public void setMaxHeightDp(int maxHeight) {
        // Example: 150 dp at a density of 3 becomes 450 px.
        this.maxHeight = Math.round(maxHeight * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // The parent's spec is replaced outright, so the view may be any height up to
            // maxHeight whatever the parent allowed. Example: with maxHeight 400, content 1000 px
            // tall measures 400 and scrolls, while content 200 px tall measures 200.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
