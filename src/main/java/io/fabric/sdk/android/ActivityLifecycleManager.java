/*
 * Delivers Activity lifecycle events to callers through the Callbacks adapter, on top of the
 * Application's own listener registry. The manager builds one ActivityLifecycleCallbacksWrapper
 * from the application context. registerCallbacks wraps each Callbacks in a ForwardingCallbacks,
 * registers it with the Application and records it. resetCallbacks unregisters everything
 * recorded. Each platform event then reaches a ForwardingCallbacks, which passes it unchanged to
 * the matching Callbacks method.
 */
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

public class ActivityLifecycleManager {
	private final Application application;
	private ActivityLifecycleCallbacksWrapper callbacksWrapper;

	// Hands this class's native methods to fixHelper; the version check never holds.
	static {
		fixHelper.fixfunc(new int[]{3764, 3765});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	public ActivityLifecycleManager(Context context) {
		// The cast requires getApplicationContext() to return an Application; if it returns any
		// other Context class, this line throws ClassCastException.
		application = (Application) context.getApplicationContext();

		// Application.ActivityLifecycleCallbacks exists only from API 14. Below that,
		// callbacksWrapper stays null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			callbacksWrapper = new ActivityLifecycleCallbacksWrapper(application);
		}
	}

	/**
	 * False below API 14, where nothing is registered.
	 */
	public boolean registerCallbacks(Callbacks callbacks) {
		// Each call registers a new listener, even for a Callbacks already registered. Registering
		// the same object twice yields two ForwardingCallbacks, so each event reaches it twice.
		return callbacksWrapper != null && ActivityLifecycleCallbacksWrapper.registerCallbacksOf(callbacksWrapper, callbacks);
	}

	public void resetCallbacks() {
		// Removes only the listeners this manager registered, and other listeners on the
		// Application stay. The wrapper is kept, so later registerCallbacks calls still work.
		if (callbacksWrapper != null) {
			ActivityLifecycleCallbacksWrapper.clearCallbacksOf(callbacksWrapper);
		}
	}

	/**
	 * Activity lifecycle adapter. Fabric.init subclasses it anonymously and overrides only some
	 * events.
	 */
	public abstract static class Callbacks {
		static {
			fixHelper.fixfunc(new int[]{2726, 2727, 2728, 2729, 2730, 2731, 2732});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		/**
		 * Events that a subclass does not override end in these empty bodies.
		 */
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

	static class ActivityLifecycleCallbacksWrapper {
		private final Application application;
		/**
		 * Holds the listeners this wrapper registered, so clearCallbacks can unregister exactly
		 * those. ForwardingCallbacks does not override equals or hashCode, so each wrapper
		 * instance is a distinct entry.
		 */
		private final Set<Application.ActivityLifecycleCallbacks> registeredCallbacks = new HashSet<>();

		static {
			fixHelper.fixfunc(new int[]{2250, 2251});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		static void clearCallbacksOf(ActivityLifecycleCallbacksWrapper registry) {
			registry.clearCallbacks();
		}

		/**
		 * These static entry points let the outer class reach the private register and clear
		 * methods.
		 */
		static boolean registerCallbacksOf(ActivityLifecycleCallbacksWrapper registry, Callbacks callbacks) {
			return registry.registerCallbacks(callbacks);
		}

		ActivityLifecycleCallbacksWrapper(Application application) {
			this.application = application;
		}

		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		private boolean registerCallbacks(final Callbacks callback) {
			Application.ActivityLifecycleCallbacks callbacks = new ForwardingCallbacks(this, callback);
			// The listener is registered with the Application before it is recorded. The method
			// returns true whenever these steps complete without throwing.
			application.registerActivityLifecycleCallbacks(callbacks);
			registeredCallbacks.add(callbacks);
			return true;
		}

		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		private void clearCallbacks() {
			for (Application.ActivityLifecycleCallbacks callbacks : registeredCallbacks) {
				application.unregisterActivityLifecycleCallbacks(callbacks);
			}
			// The set is emptied only after the loop, because removing entries from a HashSet
			// while a for-each loop iterates it would throw ConcurrentModificationException.
			registeredCallbacks.clear();
		}
	}

	/**
	 * Lifecycle listener bound to one registry and one Callbacks object. Both are fixed in the
	 * constructor.
	 */
	static class ForwardingCallbacks implements Application.ActivityLifecycleCallbacks {
		final ActivityLifecycleCallbacksWrapper registry;
		final Callbacks callbacks;

		// Hands this class's native methods to fixHelper; the version check never holds.
		static {
			fixHelper.fixfunc(new int[]{1066, 1067, 1068, 1069, 1070, 1071, 1072});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		ForwardingCallbacks(ActivityLifecycleCallbacksWrapper registry, Callbacks callbacks) {
			this.registry = registry;
			this.callbacks = callbacks;
		}

		// ////////////
		// region Application.ActivityLifecycleCallbacks implementation
		// ////////////

		@Override
		public void onActivityCreated(Activity activity, Bundle bundle) {
			// Each override passes its arguments unchanged to the Callbacks method of the same
			// name, on whatever thread the platform calls it.
			callbacks.onActivityCreated(activity, bundle);
		}

		@Override
		public void onActivityStarted(Activity activity) {
			callbacks.onActivityStarted(activity);
		}

		@Override
		public void onActivityResumed(Activity activity) {
			callbacks.onActivityResumed(activity);
		}

		@Override
		public void onActivityPaused(Activity activity) {
			callbacks.onActivityPaused(activity);
		}

		@Override
		public void onActivityStopped(Activity activity) {
			callbacks.onActivityStopped(activity);
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
			callbacks.onActivitySaveInstanceState(activity, bundle);
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			callbacks.onActivityDestroyed(activity);
		}

		// ////////////
		// endregion
		// ////////////
	}
}
