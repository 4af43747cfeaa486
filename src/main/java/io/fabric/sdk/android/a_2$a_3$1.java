package io.fabric.sdk.android;

import a.does.not.Exists0;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;

/**
 * Lifecycle listener bound to one registry and one b_2 callbacks object. Both are fixed in the
 * constructor.
 */
class a_2$a_3$1 implements Application.ActivityLifecycleCallbacks {
	final a_2.a_3 val$bRX;
	final a_2.b_2 val$bRW;

	// Hands this class's native methods to fixHelper; the version check never holds.
	static {
		fixHelper.fixfunc(new int[]{1066, 1067, 1068, 1069, 1070, 1071, 1072});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	/**
	 * Neither reference is null-checked here. Both stay final for the listener's lifetime.
	 */
	a_2$a_3$1(a_2.a_3 registry, a_2.b_2 callbacks) {
		this.val$bRX = registry;
		this.val$bRW = callbacks;
	}

	// ////////////
	// region Application.ActivityLifecycleCallbacks implementation
	// ////////////

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		val$bRW.onActivityCreated(activity, bundle);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		val$bRW.onActivityStarted(activity);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		val$bRW.onActivityResumed(activity);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		val$bRW.onActivityPaused(activity);
	}

	@Override
	public void onActivityStopped(Activity activity) {
		val$bRW.onActivityStopped(activity);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		val$bRW.onActivitySaveInstanceState(activity, bundle);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		val$bRW.onActivityDestroyed(activity);
	}

	// ////////////
	// endregion
	// ////////////
}
