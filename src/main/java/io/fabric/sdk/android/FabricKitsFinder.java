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
 * Callable that Fabric.getKitSingletonsFuture submits with the path from getPackageCodePath().
 */
class FabricKitsFinder implements Callable {
	final String apkFileName;

	// Hands this class's native methods to fixHelper; the version check never holds.
	static {
		fixHelper.fixfunc(new int[]{3680, 3681, 3682, 3683, 3684, 3685});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	FabricKitsFinder(String apkFileName) {
		this.apkFileName = apkFileName;
	}

	protected ZipFile loadApkFile() throws IOException {
		return new ZipFile(apkFileName);
	}

	/**
	 * Kits by identifier: those known by a class on the class path, then those that the package
	 * lists as fabric/*.properties.
	 */
	public Map<String, KitInfo> findKits() throws Exception {
		Map<String, KitInfo> kits = findImplicitKits();
		kits.putAll(findPackagedKits());
		return kits;
	}

	private Map<String, KitInfo> findPackagedKits() throws Exception {
		Map<String, KitInfo> kits = new HashMap<>();
		try (ZipFile zip = loadApkFile()) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				if (entry.getName().startsWith("fabric/") && entry.getName().length() > "fabric/".length()) {
					KitInfo kit = loadKitInfo(entry, zip);
					if (kit != null) {
						kits.put(kit.getIdentifier(), kit);
						Fabric.getLogger().v("Fabric", "Found kit: " + kit.getIdentifier() + " " + kit.getVersion());
					}
				}
			}
		}
		return kits;
	}

	// The Google ads kit ships no properties file; its AdView class tells it is there.
	private Map<String, KitInfo> findImplicitKits() {
		Map<String, KitInfo> kits = new HashMap<>();
		try {
			Class.forName("com.google.android.gms.ads.AdView");
			kits.put("com.google.firebase.firebase-ads", new KitInfo("com.google.firebase.firebase-ads", "0.0.0"));
		} catch (ClassNotFoundException ignore) {
		}
		return kits;
	}

	/**
	 * Null when the file cannot be read; IllegalStateException when it lacks the identifier or
	 * version.
	 */
	private KitInfo loadKitInfo(ZipEntry kitProperties, ZipFile zip) {
		try (InputStream in = zip.getInputStream(kitProperties)) {
			Properties properties = new Properties();
			properties.load(in);
			String identifier = properties.getProperty("fabric-identifier");
			String version = properties.getProperty("fabric-version");
			if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(version)) {
				throw new IllegalStateException("Invalid format of fabric file," + kitProperties.getName());
			}
			return new KitInfo(identifier, version);
		} catch (IOException e) {
			Fabric.getLogger().e("Fabric", "Error when parsing fabric properties " + kitProperties.getName(), e);
			return null;
		}
	}

	/**
	 * Returns Object because the Callable is raw, yet Fabric treats its future as
	 * Map<String, KitInfo>.
	 */
	@Override
	public Object call() throws Exception {
		return findKits();
	}
}
