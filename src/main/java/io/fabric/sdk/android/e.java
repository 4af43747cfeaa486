package io.fabric.sdk.android;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Callable that c_2.cZ submits with the path from getPackageCodePath().
 */
class e implements Callable {
	final String bSo;

	// Hands this class's native methods to fixHelper; the version check never holds.
	static {
		fixHelper.fixfunc(new int[]{3680, 3681, 3682, 3683, 3684, 3685});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	e(String apkPath) {
		this.bSo = apkPath;
	}

	native protected ZipFile aaJ() throws IOException;
	native public Map<String, j> aaG() throws Exception;
	native private Map<String, j> aaI() throws Exception;
	native private Map<String, j> aaH();
	native private j a(ZipEntry kitProperties, ZipFile zip);
	/**
	 * Returns Object because the Callable is raw, yet c_2 treats its future as Map<String, j>.
	 */
	@Override
	native public Object call() throws Exception;
}
