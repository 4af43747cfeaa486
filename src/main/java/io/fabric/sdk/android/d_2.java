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
 * Context wrapper holding a name and a prefix. Storage and file lookups are overridden natively.
 */
class d_2 extends ContextWrapper {
	private final String bSn;
	private final String bSm;

	// Hands this class's native methods to fixHelper; the version check never holds.
	static {
		fixHelper.fixfunc(new int[]{3702, 3703, 3704, 3705, 3706, 3707, 3708, 3709});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	public d_2(Context context, String name, String prefix) {
		// Calls that are not overridden go to the wrapped context unchanged.
		super(context);
		this.bSn = name;
		this.bSm = prefix;
	}

	@Override
	native public SharedPreferences getSharedPreferences(String name, int mode);
	@Override
	native public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory);
	@Override
	@TargetApi(11)
	native public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler);
	@Override
	@TargetApi(8)
	native public File getExternalFilesDir(String type);
	@Override
	native public File getFilesDir();
	@Override
	native public File getDatabasePath(String name);
	@Override
	native public File getCacheDir();
	@Override
	@TargetApi(8)
	native public File getExternalCacheDir();
}
