/*
 * Forwards clicks (in KeywordEditActivity, those of the add button) to onAddClick with the held
 * activity. That method offers the input field's text as a new keyword.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class KeywordEditClickListener implements View.OnClickListener {
	private final KeywordEditActivity activity;

	static {
		fixHelper.fixfunc(new int[]{5355, 1});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	private KeywordEditClickListener(KeywordEditActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener of(KeywordEditActivity activity) {
		return new KeywordEditClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		KeywordEditActivity.onAddClick(activity, v);
	}
}
