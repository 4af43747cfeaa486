/*
 * Writes to Android's Log only when a message's priority reaches the minimum level held in
 * logLevel. Each two-argument method passes a null throwable to its three-argument form, which
 * asks isLoggable before calling the matching Log method. log(priority, tag, msg) likewise passes
 * force as false to the four-argument log, where force skips the level check.
 */
package io.fabric.sdk.android;

import a.does.not.Exists0;

import android.os.Build;
import android.util.Log;

import com.ali.fixHelper;

/**
 * Logger with a minimum priority level.
 */
public class DefaultLogger implements Logger {
	/**
	 * Minimum priority that gets printed; it is set once in a constructor, and is Log.INFO when
	 * none is given.
	 */
	private int logLevel;

	// Hands this class's native methods to fixHelper; the version check never holds.
	static {
		fixHelper.fixfunc(new int[]{3739, 3740, 3741, 3742, 3743, 3744, 3745, 3746, 3747, 3748, 3749, 3750, 3751});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	public DefaultLogger(int logLevel) {
		this.logLevel = logLevel;
	}

	public DefaultLogger() {
		this.logLevel = Log.INFO;
	}

	public void v(String tag, String text, Throwable throwable) {
		if (isLoggable(tag, Log.VERBOSE)) {
			Log.v(tag, text, throwable);
		}
	}

	@Override
	public void v(String tag, String text) {
		v(tag, text, null);
	}

	@Override
	public void d(String tag, String text, Throwable throwable) {
		if (isLoggable(tag, Log.DEBUG)) {
			Log.d(tag, text, throwable);
		}
	}

	@Override
	public void d(String tag, String text) {
		d(tag, text, null);
	}

	public void i(String tag, String text, Throwable throwable) {
		if (isLoggable(tag, Log.INFO)) {
			Log.i(tag, text, throwable);
		}
	}

	@Override
	public void i(String tag, String text) {
		i(tag, text, null);
	}

	@Override
	public void w(String tag, String text, Throwable throwable) {
		if (isLoggable(tag, Log.WARN)) {
			Log.w(tag, text, throwable);
		}
	}

	@Override
	public void w(String tag, String text) {
		w(tag, text, null);
	}

	@Override
	public void e(String tag, String text, Throwable throwable) {
		if (isLoggable(tag, Log.ERROR)) {
			Log.e(tag, text, throwable);
		}
	}

	@Override
	public void e(String tag, String text) {
		e(tag, text, null);
	}

	@Override
	public void log(int priority, String tag, String msg) {
		log(priority, tag, msg, false);
	}

	@Override
	public boolean isLoggable(String tag, int level) {
		// The tag plays no part here. With the default INFO level (4), DEBUG (3) is dropped
		// because 4 <= 3 fails, while WARN (5) passes.
		return logLevel <= level;
	}

	/**
	 * Takes a force flag beside the level, unlike log(priority, tag, msg).
	 */
	@Override
	public void log(int level, String tag, String msg, boolean force) {
		// force prints even below logLevel, for example a DEBUG message on a logger set to INFO.
		if (force || isLoggable(tag, level)) {
			Log.println(level, tag, msg);
		}
	}
}
