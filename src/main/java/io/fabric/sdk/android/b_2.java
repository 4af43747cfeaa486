package io.fabric.sdk.android;

import a.does.not.Exists0;

import android.os.Build;
import android.util.Log;

import com.ali.fixHelper;

/**
 * Logger implementing k with a minimum priority level.
 */
public class b_2 implements k {
	private int logLevel;

	// Hands this class's native methods to fixHelper; the version check never holds.
	static {
		fixHelper.fixfunc(new int[]{3739, 3740, 3741, 3742, 3743, 3744, 3745, 3746, 3747, 3748, 3749, 3750, 3751});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	/**
	 * The level uses android.util.Log priorities, for example Log.DEBUG is 3 and Log.INFO is 4.
	 */
	public b_2(int logLevel) {
		this.logLevel = logLevel;
	}

	public b_2() {
		// The default threshold is Log.INFO (4).
		this.logLevel = Log.INFO;
	}

	native public void v(String tag, String text, Throwable throwable);
	@Override
	native public void v(String tag, String text);
	@Override
	native public void d(String tag, String text, Throwable throwable);
	@Override
	native public void d(String tag, String text);
	native public void i(String tag, String text, Throwable throwable);
	@Override
	native public void i(String tag, String text);
	@Override
	native public void w(String tag, String text, Throwable throwable);
	@Override
	native public void w(String tag, String text);
	@Override
	native public void e(String tag, String text, Throwable throwable);
	@Override
	native public void e(String tag, String text);
	@Override
	native public void log(int priority, String tag, String msg);
	@Override
	native public boolean isLoggable(String tag, int level);
	/**
	 * Takes a force flag beside the level, unlike log(), which takes only priority, tag and
	 * message.
	 */
	@Override
	native public void a(int level, String tag, String msg, boolean force);
}
