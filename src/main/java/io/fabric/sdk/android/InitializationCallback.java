/*
 * Reports the end of a kit's initialization, either through success with its result or through
 * failure with an exception. EMPTY is one shared instance whose two methods do nothing.
 */
package io.fabric.sdk.android;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

/**
 * Callback with a success path and a failure path.
 */
public interface InitializationCallback<T> {
	class Empty implements InitializationCallback<Object> {
		static {
			fixHelper.fixfunc(new int[]{1831, 1832});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		private Empty() {
		}

		@Override
		public void success(Object data) {
		}

		@Override
		public void failure(Exception exception) {
		}
	}

	InitializationCallback EMPTY = new Empty();

	void success(T data);
	void failure(Exception exception);
}
