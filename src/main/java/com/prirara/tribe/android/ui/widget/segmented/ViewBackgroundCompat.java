/*
 * Sets a view's background by calling View.setBackground directly.
 */
package com.prirara.tribe.android.ui.widget.segmented;

import android.graphics.drawable.Drawable;
import android.view.View;

class ViewBackgroundCompat {

	static void setBackground(View view, Drawable background) {
		view.setBackground(background);
	}
}
