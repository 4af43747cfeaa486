/*
 * Wraps a Context so that one kit's storage is kept apart from the rest. Each directory it
 * overrides becomes the sub-directory componentPath inside the wrapped context's own directory,
 * and preference names get componentName and a colon in front. The wrapped context is still
 * reached through super, so only the name or the path changes.
 */
package io.fabric.sdk.android;

import a.does.not.Exists0;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.ali.fixHelper;

import java.io.File;

/**
 * A kit's own context: its files, caches and databases sit in the sub-directory componentPath, and
 * its preferences are named after the kit (componentName).
 */
class FabricContext extends ContextWrapper {
	private final String componentName;
	private final String componentPath;

	// Hands this class's native methods to fixHelper; the version check never holds.
	static {
		fixHelper.fixfunc(new int[]{3702, 3703, 3704, 3705, 3706, 3707, 3708, 3709});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	public FabricContext(Context context, String componentName, String componentPath) {
		super(context);
		this.componentName = componentName;
		this.componentPath = componentPath;
	}

	@Override
	public SharedPreferences getSharedPreferences(String name, int mode) {
		// For example, componentName "kit" and name "prefs" open the shared preferences
		// "kit:prefs".
		return super.getSharedPreferences(componentName + ":" + name, mode);
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
		// mode is not used. The database opens at the kit's own path from getDatabasePath, which
		// also creates its parent directory.
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
	}

	@Override
	@TargetApi(11)
	public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
		// Same path as the three-argument form, with the error handler passed on.
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
	}

	@Override
	@TargetApi(8)
	public File getExternalFilesDir(String type) {
		File dir = super.getExternalFilesDir(type);
		// External storage may be missing, so a null directory stays null instead of turning into
		// the bare relative path componentPath.
		return dir == null ? null : new File(dir, componentPath);
	}

	@Override
	public File getFilesDir() {
		// Unlike getDatabasePath, this does not create the sub-directory.
		return new File(super.getFilesDir(), componentPath);
	}

	@Override
	public File getDatabasePath(String name) {
		// Puts the kit's databases in componentPath beside the usual database directory. mkdirs
		// runs on every call, so openOrCreateDatabase finds the parent already there.
		File dir = new File(super.getDatabasePath(name).getParentFile(), componentPath);
		dir.mkdirs();
		return new File(dir, name);
	}

	@Override
	public File getCacheDir() {
		return new File(super.getCacheDir(), componentPath);
	}

	@Override
	@TargetApi(8)
	public File getExternalCacheDir() {
		File dir = super.getExternalCacheDir();
		return dir == null ? null : new File(dir, componentPath);
	}
}
