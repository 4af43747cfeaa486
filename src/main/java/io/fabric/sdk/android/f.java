package io.fabric.sdk.android;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

/**
 * Callback with a success path (bP) and a failure path (r).
 */
public interface f<T> {
	class a_2 implements f<Object> {
		static {
			fixHelper.fixfunc(new int[]{1831, 1832});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		private a_2() {
		}

		@Override
		public void bP(Object data) {
		}

		@Override
		public void r(Exception exception) {
		}
	}

	/**
	 * Interface fields are implicitly public static final. The private constructor leaves this as
	 * the shared instance.
	 */
	f bSp = new a_2();

	void bP(T data);
	void r(Exception exception);
}
