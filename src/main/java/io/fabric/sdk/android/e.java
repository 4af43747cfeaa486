package io.fabric.sdk.android;

import a.does.not.Exists0;

import android.os.Build;
import android.text.TextUtils;

import com.ali.fixHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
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

	protected ZipFile aaJ() throws IOException {
		return new ZipFile(bSo);
	}

	/**
	 * Kits by identifier: those known by a class on the class path, then those that the package
	 * lists as fabric/*.properties.
	 */
	public Map<String, j> aaG() throws Exception {
		Map<String, j> kits = aaH();
		kits.putAll(aaI());
		return kits;
	}

	private Map<String, j> aaI() throws Exception {
		Map<String, j> kits = new HashMap<>();
		try (ZipFile zip = aaJ()) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				if (entry.getName().startsWith("fabric/") && entry.getName().length() > "fabric/".length()) {
					j kit = a(entry, zip);
					if (kit != null) {
						kits.put(kit.getIdentifier(), kit);
						c_2.aaE().v("Fabric", "Found kit: " + kit.getIdentifier() + " " + kit.getVersion());
					}
				}
			}
		}
		return kits;
	}

	// The Google ads kit ships no properties file; its AdView class tells it is there.
	private Map<String, j> aaH() {
		Map<String, j> kits = new HashMap<>();
		try {
			Class.forName("com.google.android.gms.ads.AdView");
			kits.put("com.google.firebase.firebase-ads", new j("com.google.firebase.firebase-ads", "0.0.0"));
		} catch (ClassNotFoundException ignore) {
		}
		return kits;
	}

	/**
	 * Null when the file cannot be read; IllegalStateException when it lacks the identifier or
	 * version.
	 */
	private j a(ZipEntry kitProperties, ZipFile zip) {
		try (InputStream in = zip.getInputStream(kitProperties)) {
			Properties properties = new Properties();
			properties.load(in);
			String identifier = properties.getProperty("fabric-identifier");
			String version = properties.getProperty("fabric-version");
			if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(version)) {
				throw new IllegalStateException("Invalid format of fabric file," + kitProperties.getName());
			}
			return new j(identifier, version);
		} catch (IOException e) {
			c_2.aaE().e("Fabric", "Error when parsing fabric properties " + kitProperties.getName(), e);
			return null;
		}
	}

	/**
	 * Returns Object because the Callable is raw, yet c_2 treats its future as Map<String, j>.
	 */
	@Override
	public Object call() throws Exception {
		return aaG();
	}
}
