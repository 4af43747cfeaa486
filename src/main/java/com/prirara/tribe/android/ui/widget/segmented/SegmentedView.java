package com.prirara.tribe.android.ui.widget.segmented;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

public class SegmentedView extends View {

    // Binds the native methods of this class through fixHelper.
    static {
        fixHelper.fixfunc(new int[]{2689, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Only a Context constructor is declared, so this view cannot be inflated from an XML layout,
     * which needs the (Context, AttributeSet) form.
     */
    public SegmentedView(Context context) {
        super(context);
    }

    // Takes all the room its parent offers.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }
}
