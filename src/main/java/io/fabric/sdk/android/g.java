package io.fabric.sdk.android;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.fabric.sdk.android.services.common.t;

/**
 * Background task tied to one kit, whose result type is Result.
 */
class g<Result> extends io.fabric.sdk.android.services.concurrency.f<Void, Void, Result> {
	final h<Result> kit;

	// Hands this class's native methods to fixHelper; the version check never holds.
	static {
		fixHelper.fixfunc(new int[]{3933, 3934, 3935, 3936, 3937, 3938, 3939});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	/**
	 * The kit reference is fixed for the task's lifetime.
	 */
	public g(h<Result> kit) {
		this.kit = kit;
	}

	native protected Result i(Void... params);
	/**
	 * Raw-typed override that sits beside the generic i(Void...).
	 */
	@Override
	native protected Object doInBackground(Object[] params);
	@Override
	native protected void onPostExecute(Result result);
	@Override
	native protected void onCancelled(Result result);
	@Override
	native public io.fabric.sdk.android.services.concurrency.e getPriority();
	/**
	 * Runs before doInBackground.
	 */
	@Override
	native protected void onPreExecute();
	native private t hB(String buildInstanceIdentifier);
}
