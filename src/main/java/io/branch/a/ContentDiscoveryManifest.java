package io.branch.a;

import a.does.not.Exists0;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.ali.fixHelper;

import io.branch.referral.Defines;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton backed by one SharedPreferences file. retrieve loads the state during construction.
 */
public class ContentDiscoveryManifest {
	private static ContentDiscoveryManifest instance;

	private SharedPreferences sharedPreferences;
	private final String PREF_KEY = "BNC_CD_MANIFEST";

	private int maxTextLength = 0;
	private int maxViewHistorySize = 1;
	private String manifestVersion;
	private JSONObject manifestObject;
	private JSONArray contentPaths;
	private int maxPacketSize = 0;
	private boolean enabled = false;

	// Hands this class's native methods to fixHelper; the version check never holds.
	static {
		fixHelper.fixfunc(new int[]{2658, 2659, 2660, 2661, 2662, 2663, 2664, 2665, 2666});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	private ContentDiscoveryManifest(Context context) {
		// MODE_PRIVATE limits the file to this app.
		this.sharedPreferences = context.getSharedPreferences("bnc_content_discovery_manifest_storage", Context.MODE_PRIVATE);
		retrieve(context);
	}

	/**
	 * Only the first caller's context is used and later ones are ignored. Creation is not
	 * synchronized.
	 */
	public static ContentDiscoveryManifest getInstance(Context context) {
		if (instance == null) {
			instance = new ContentDiscoveryManifest(context);
		}
		return instance;
	}

	class CDPathProperties {
		private int maxDiscoveryRepeat, discoveryRepeatInterval;
		final JSONObject pathInfo;
		private boolean clearText;

		static {
			fixHelper.fixfunc(new int[]{4582, 4583, 4584, 4585, 4586});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		CDPathProperties(JSONObject json) {
			this.pathInfo = json;
			// Defaults to 15 when "mdr" is missing or cannot be read.
			maxDiscoveryRepeat = 15;
			if (json.has("h")) {
				try {
					// The value is stored inverted: "h" true makes clearText false. A non-boolean value
					// is logged and clearText stays false.
					clearText = !json.getBoolean("h");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// One try covers both keys, so a bad "dri" also skips "mdr".
			try {
				if (json.has("dri")) {
					discoveryRepeatInterval = json.getInt("dri");
				}
				if (json.has("mdr")) {
					maxDiscoveryRepeat = json.getInt("mdr");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		int getDiscoveryRepeatInterval() {
			return discoveryRepeatInterval;
		}

		int getMaxDiscoveryRepeat() {
			return maxDiscoveryRepeat;
		}

		// The view ids to read; null reads none and lists the screen's ids instead.
		JSONArray getFilteredElements() {
			return pathInfo.optJSONArray("ck");
		}

		boolean isClearTextRequested() {
			return clearText;
		}

		// An empty list of view ids skips the screen.
		boolean isSkipContentDiscovery() {
			return getFilteredElements() != null && getFilteredElements().length() == 0;
		}
	}

	private void retrieve(Context context) {
		String stored = sharedPreferences.getString(PREF_KEY, null);
		try {
			if (stored != null) {
				onBranchInitialised(new JSONObject().put(Defines.Jsonkey.ContentDiscovery.getKey(), new JSONObject(stored)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void persist() {
		sharedPreferences.edit().putString(PREF_KEY, manifestObject == null ? null : manifestObject.toString()).apply();
	}

	/**
	 * The manifest's entry for the activity's path ("/" and its simple class name), or null.
	 */
	CDPathProperties getCDPathProperties(Activity activity) {
		String path = "/" + activity.getClass().getSimpleName();
		for (int i = 0; contentPaths != null && i < contentPaths.length(); i++) {
			JSONObject entry = contentPaths.optJSONObject(i);
			if (entry != null && path.equals(entry.optString("p"))) {
				return new CDPathProperties(entry);
			}
		}
		return null;
	}

	/**
	 * Content discovery is on while Branch's init response carries a manifest: its version (mv),
	 * longest text read (mtl), most screens a session reads (mhl), largest payload sent (mps) and
	 * the paths of the screens (m). Limits it leaves out keep their values.
	 */
	public void onBranchInitialised(JSONObject response) {
		manifestObject = response.optJSONObject(Defines.Jsonkey.ContentDiscovery.getKey());
		enabled = manifestObject != null;
		if (enabled) {
			manifestVersion = manifestObject.optString("mv", manifestVersion);
			maxTextLength = manifestObject.optInt("mtl", maxTextLength);
			maxViewHistorySize = manifestObject.optInt("mhl", maxViewHistorySize);
			maxPacketSize = manifestObject.optInt("mps", maxPacketSize);
			contentPaths = manifestObject.optJSONArray("m");
		}
		persist();
	}

	boolean isCDEnabled() {
		return enabled;
	}

	int getMaxTextLength() {
		return maxTextLength;
	}

	int getMaxViewHistorySize() {
		return maxViewHistorySize;
	}

	public String getManifestVersion() {
		return manifestVersion;
	}

	int getMaxPacketSize() {
		return maxPacketSize;
	}
}
