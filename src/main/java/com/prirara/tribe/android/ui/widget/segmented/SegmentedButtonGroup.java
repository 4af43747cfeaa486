package com.prirara.tribe.android.ui.widget.segmented;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of segments: a tap on one selects it and unselects the others.
 */
public class SegmentedButtonGroup extends LinearLayout {

	public SegmentedButtonGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Every addView overload ends here.
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		child.setOnClickListener(SegmentClickListener.create(this, indexOfChild(child)));
	}

	public void setPosition(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
	}
}
