package io.fabric.sdk.android;

import a.does.not.Exists0;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * Wraps the application context. Lifecycle callbacks are only tracked from API 14.
 */
public class a_2 {
	private final Application bbG;
	private a_3 bRU;

	// Hands this class's native methods to fixHelper; the version check never holds.
	static {
		fixHelper.fixfunc(new int[]{3764, 3765});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	public a_2(Context context) {
		// The cast throws ClassCastException if getApplicationContext() is not an Application.
		bbG = (Application) context.getApplicationContext();

		// Application.ActivityLifecycleCallbacks exists only from API 14. Below that, bRU stays
		// null.
		if (Build.VERSION.SDK_INT >= 14) {
			bRU = new a_3(bbG);
		}
	}

	/**
	 * False below API 14, where nothing is registered.
	 */
	public boolean a(b_2 callbacks) {
		return bRU != null && a_3.access$2300(bRU, callbacks);
	}

	public void aaB() {
		if (bRU != null) {
			a_3.access$2200(bRU);
		}
	}

	/**
	 * Activity lifecycle adapter. c_2.init subclasses it anonymously and overrides only some
	 * events.
	 */
	public abstract static class b_2 {
		static {
			fixHelper.fixfunc(new int[]{2726, 2727, 2728, 2729, 2730, 2731, 2732});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		public void onActivityCreated(Activity activity, Bundle bundle) {
		}

		public void onActivityStarted(Activity activity) {
		}

		public void onActivityResumed(Activity activity) {
		}

		public void onActivityPaused(Activity activity) {
		}

		public void onActivityStopped(Activity activity) {
		}

		public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		}

		public void onActivityDestroyed(Activity activity) {
		}
	}

	static class a_3 {
		private final Application bbG;
		/**
		 * A HashSet holds each callbacks instance at most once.
		 */
		private final Set<Application.ActivityLifecycleCallbacks> bRV = new HashSet<>();

		static {
			fixHelper.fixfunc(new int[]{2250, 2251});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		static void access$2200(a_3 registry) {
			registry.clearCallbacks();
		}

		static boolean access$2300(a_3 registry, b_2 callbacks) {
			return registry.b(callbacks);
		}

		a_3(Application application) {
			this.bbG = application;
		}

		@TargetApi(14)
		private boolean b(final b_2 callback) {
			Application.ActivityLifecycleCallbacks callbacks = new a_2$a_3$1(this, callback);
			bbG.registerActivityLifecycleCallbacks(callbacks);
			bRV.add(callbacks);
			return true;
		}

		@TargetApi(14)
		private void clearCallbacks() {
			for (Application.ActivityLifecycleCallbacks callbacks : bRV) {
				bbG.unregisterActivityLifecycleCallbacks(callbacks);
			}
			bRV.clear();
		}
	}
}
