/*
 * Sets a LinearLayout's divider drawable, either adapting one passed in or building a solid one
 * from a colour. A passed GradientDrawable gets the divider width and corner radius but keeps its
 * colour. Any other drawable is set as it is. With none, a new rounded rectangle of the given
 * colour is built.
 */
package com.prirara.tribe.android.ui.widget.segmented;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

class DividerHelper {

	static void setDividerStyle(LinearLayout layout, int color, int cornerRadius, int dividerSize, Drawable dividerDrawable) {
		Drawable drawableToUse = null;

		if (dividerDrawable != null) {
			// Use divider if set
			if (dividerDrawable instanceof GradientDrawable) {
				// The caller's own drawable object is resized and rounded, not a copy of it.
				GradientDrawable gradientDrawable = (GradientDrawable) dividerDrawable;
				// Override the size but not the color.
				gradientDrawable.setSize(dividerSize, 0);
				gradientDrawable.setCornerRadius(cornerRadius);
				drawableToUse = gradientDrawable;
			} else {
				layout.setDividerDrawable(dividerDrawable);
				return;
			}
		} else {
			drawableToUse = createDividerDrawable(color, cornerRadius, dividerSize);
		}
		layout.setDividerDrawable(drawableToUse);
	}

	private static GradientDrawable createDividerDrawable(int color, int cornerRadius, int dividerSize) {
		// Both gradient stops are the same colour, so the BOTTOM_TOP gradient draws as a flat
		// fill.
		final int[] buttonColors = new int[] {color, color};
		final GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, buttonColors);
		d.setShape(GradientDrawable.RECTANGLE);
		d.setCornerRadius(cornerRadius);

		d.setSize(dividerSize, 0);

		return d;
	}

}
