/*
 * Runs one kit's initialization as a high-priority background task. onPreExecute asks the kit
 * whether it is ready, and doInBackground runs the kit's work unless the task was cancelled. The
 * result, or the cancellation, then reaches both the kit and its initializationCallback. Both
 * phases are timed by a TimingMetric named after the kit identifier and the phase.
 */
package io.fabric.sdk.android;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.fabric.sdk.android.services.common.TimingMetric;
import io.fabric.sdk.android.services.concurrency.UnmetDependencyException;

import java.util.concurrent.CancellationException;

class InitializationTask<Result> extends io.fabric.sdk.android.services.concurrency.PriorityAsyncTask<Void, Void, Result> {
	final Kit<Result> kit;

	// Hands this class's native methods to fixHelper; the version check never holds.
	static {
		fixHelper.fixfunc(new int[]{3933, 3934, 3935, 3936, 3937, 3938, 3939});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	public InitializationTask(Kit<Result> kit) {
		this.kit = kit;
	}

	@Override
	protected Result doInBackground(Void... params) {
		TimingMetric metric = createAndStartTimingMetric("doInBackground");
		// A kit cancelled in onPreExecute does no work here, and the result is null.
		Result result = isCancelled() ? null : kit.doInBackground();
		metric.stopMeasuring();
		return result;
	}

	@Override
	protected void onPostExecute(Result result) {
		kit.onPostExecute(result);
		// The kit's own hook runs first, then the callback gets the same result.
		kit.initializationCallback.success(result);
	}

	@Override
	protected void onCancelled(Result result) {
		kit.onCancelled(result);
		// failure receives a CancellationException whose message starts with the kit identifier.
		kit.initializationCallback.failure(new CancellationException(kit.getIdentifier() + " Initialization was cancelled"));
	}

	@Override
	public io.fabric.sdk.android.services.concurrency.Priority getPriority() {
		return io.fabric.sdk.android.services.concurrency.Priority.HIGH;
	}

	/**
	 * Runs before doInBackground. A kit that is not ready, or fails, is cancelled; a missing
	 * dependency is thrown on.
	 */
	@Override
	protected void onPreExecute() {
		TimingMetric metric = createAndStartTimingMetric("onPreExecute");
		boolean ready = false;
		try {
			ready = kit.onPreExecute();
		} catch (UnmetDependencyException ex) {
			// Rethrown so it leaves onPreExecute. The finally block still runs and cancels the
			// task, because ready stays false.
			throw ex;
		} catch (Exception ex) {
			Fabric.getLogger().e("Fabric", "Failure onPreExecute()", ex);
		} finally {
			metric.stopMeasuring();
			// ready is false after any exception or a false return, so each of those cases cancels
			// the task.
			if (!ready) {
				cancel(true);
			}
		}
	}

	private TimingMetric createAndStartTimingMetric(String event) {
		// For example, identifier "k" and event "onPreExecute" give the name "k.onPreExecute" in
		// the group "KitInitialization".
		TimingMetric metric = new TimingMetric(kit.getIdentifier() + "." + event, "KitInitialization");
		metric.startMeasuring();
		return metric;
	}
}
