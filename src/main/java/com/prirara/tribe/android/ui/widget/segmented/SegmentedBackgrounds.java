/*
 * Builds and applies backgrounds for segment buttons. From Lollipop on, setButtonBackground uses a
 * RippleDrawable; before that it uses a StateListDrawable. Both show the selected colour only on
 * touch, with an optional other colour as the resting fill. applyButtonBackground passes no other
 * colour, so the button is transparent at rest.
 */
package com.prirara.tribe.android.ui.widget.segmented;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.view.View;

import java.util.Arrays;

class SegmentedBackgrounds {

	static void applySelectableBackground(Context context, View v) {
		// getDrawable must come before recycle, because the array may not be used once it is
		// recycled.
		TypedArray array = context.obtainStyledAttributes(new int[] {android.R.attr.selectableItemBackground});
		Drawable selected = array.getDrawable(0);
		array.recycle();

		ViewBackgroundCompat.setBackground(v, selected);
	}

	static void applyButtonBackground(View button, int selectedColor, int cornerRadius) {
		setButtonBackground(button, selectedColor, null, cornerRadius);
	}

	static void setButtonBackground(View button, int selectedColor, Integer otherColor, int cornerRadius) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			button.setBackground(createRippleBackground(selectedColor, otherColor, cornerRadius));
		} else {
			button.setBackgroundDrawable(createStateBackground(selectedColor, otherColor, cornerRadius));
		}
	}

	private static StateListDrawable createStateBackground(int selectedColor, Integer otherColor, int cornerRadius) {
		StateListDrawable background = new StateListDrawable();
		// A StateListDrawable uses the first entry that matches. The empty state set matches every
		// state, so it must come after the pressed entry or it would hide it.
		background.addState(new int[] {android.R.attr.state_pressed}, createSolidDrawable(selectedColor, cornerRadius));

		if (otherColor != null) {
			background.addState(new int[] {}, createSolidDrawable(otherColor, cornerRadius));
		}
		return background;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private static Drawable createRippleBackground(int backgroundColor, Integer otherColor, int cornerRadius) {
		ColorStateList pressed = createPressedColorList(backgroundColor);
		Drawable otherDrawable = (otherColor != null) ? new ColorDrawable(otherColor) : null;

		// The mask only limits where the ripple draws. Its colour is not shown, and its radius
		// rounds the ripple's corners.
		Drawable mask = createRoundRectDrawable(Color.WHITE, cornerRadius);

		return new RippleDrawable(pressed, otherDrawable, mask);
	}

	private static ColorStateList createPressedColorList(int selectedColor) {
		// A single entry with an empty state set, so the ripple has the selected colour in every
		// state.
		return new ColorStateList(
			new int[][]{
				new int[]{}
			},
			new int[]{
				selectedColor,
			}
		);
	}

	private static Drawable createRoundRectDrawable(int color, int cornerRadius) {
		float[] outerRadius = new float[8];
		// Eight values, an x and a y radius for each of the four corners, all equal to
		// cornerRadius.
		Arrays.fill(outerRadius, cornerRadius);

		RoundRectShape r = new RoundRectShape(outerRadius, null, null);
		ShapeDrawable shapeDrawable = new ShapeDrawable(r);
		shapeDrawable.getPaint().setColor(color);

		return shapeDrawable;
	}

	private static Drawable createSolidDrawable(Integer color, int cornerRadius) {
		Drawable drawable = null;
		if (color != null) {
			// A zero radius needs no shape, so a plain ColorDrawable is enough. A null color
			// returns null.
			if (cornerRadius == 0) {
				drawable = new ColorDrawable(color);
			} else {
				final float[] radii = new float[8];
				Arrays.fill(radii, cornerRadius);

				final GradientDrawable d = new GradientDrawable();
				d.setShape(GradientDrawable.RECTANGLE);
				d.setCornerRadii(radii);
				d.setColor(color);

				drawable = d;
			}
		}
		return drawable;
	}

}
