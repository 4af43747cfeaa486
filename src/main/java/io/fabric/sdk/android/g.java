package io.fabric.sdk.android;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.fabric.sdk.android.services.common.t;
import io.fabric.sdk.android.services.concurrency.UnmetDependencyException;

import java.util.concurrent.CancellationException;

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

	@Override
	protected Result doInBackground(Void... params) {
		t metric = hB("doInBackground");
		Result result = isCancelled() ? null : kit.doInBackground();
		metric.stopMeasuring();
		return result;
	}

	@Override
	protected void onPostExecute(Result result) {
		kit.onPostExecute(result);
		kit.initializationCallback.bP(result);
	}

	@Override
	protected void onCancelled(Result result) {
		kit.onCancelled(result);
		kit.initializationCallback.r(new CancellationException(kit.getIdentifier() + " Initialization was cancelled"));
	}

	@Override
	public io.fabric.sdk.android.services.concurrency.e getPriority() {
		return io.fabric.sdk.android.services.concurrency.e.HIGH;
	}

	/**
	 * Runs before doInBackground. A kit that is not ready, or fails, is cancelled; a missing
	 * dependency is thrown on.
	 */
	@Override
	protected void onPreExecute() {
		t metric = hB("onPreExecute");
		boolean ready = false;
		try {
			ready = kit.onPreExecute();
		} catch (UnmetDependencyException ex) {
			throw ex;
		} catch (Exception ex) {
			c_2.aaE().e("Fabric", "Failure onPreExecute()", ex);
		} finally {
			metric.stopMeasuring();
			if (!ready) {
				cancel(true);
			}
		}
	}

	private t hB(String event) {
		t metric = new t(kit.getIdentifier() + "." + event, "KitInitialization");
		metric.startMeasuring();
		return metric;
	}
}
