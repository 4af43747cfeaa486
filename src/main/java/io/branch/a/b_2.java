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
 * Singleton backed by one SharedPreferences file. cL loads the state during construction.
 */
public class b_2 {
	private static b_2 bLu;

	private SharedPreferences bLC;
	private final String bLD = "BNC_CD_MANIFEST";

	private int bLx = 0;
	private int bLy = 1;
	private String bLw;
	private JSONObject bLv;
	private JSONArray bLB;
	private int bLz = 0;
	private boolean bLA = false;

	// Hands this class's native methods to fixHelper; the version check never holds.
	static {
		fixHelper.fixfunc(new int[]{2658, 2659, 2660, 2661, 2662, 2663, 2664, 2665, 2666});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	private b_2(Context context) {
		// MODE_PRIVATE limits the file to this app.
		this.bLC = context.getSharedPreferences("bnc_content_discovery_manifest_storage", Context.MODE_PRIVATE);
		cL(context);
	}

	/**
	 * Only the first caller's context is used and later ones are ignored. Creation is not
	 * synchronized.
	 */
	public static b_2 cK(Context context) {
		if (bLu == null) {
			bLu = new b_2(context);
		}
		return bLu;
	}

	class a_2 {
		private int bLH, bLG;
		final JSONObject bLE;
		private boolean bLF;

		static {
			fixHelper.fixfunc(new int[]{4582, 4583, 4584, 4585, 4586});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		a_2(JSONObject json) {
			this.bLE = json;
			// Defaults to 15 when "mdr" is missing or cannot be read.
			bLH = 15;
			if (json.has("h")) {
				try {
					// The value is stored inverted: "h" true makes bLF false. A non-boolean value
					// is logged and bLF stays false.
					bLF = !json.getBoolean("h");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// One try covers both keys, so a bad "dri" also skips "mdr".
			try {
				if (json.has("dri")) {
					bLG = json.getInt("dri");
				}
				if (json.has("mdr")) {
					bLH = json.getInt("mdr");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		int Ys() {
			return bLG;
		}

		int Yt() {
			return bLH;
		}

		// The view ids to read; null reads none and lists the screen's ids instead.
		JSONArray Yu() {
			return bLE.optJSONArray("ck");
		}

		boolean Yv() {
			return bLF;
		}

		// An empty list of view ids skips the screen.
		boolean Yw() {
			return Yu() != null && Yu().length() == 0;
		}
	}

	private void cL(Context context) {
		String stored = bLC.getString(bLD, null);
		try {
			if (stored != null) {
				I(new JSONObject().put(Defines.Jsonkey.ContentDiscovery.getKey(), new JSONObject(stored)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void persist() {
		bLC.edit().putString(bLD, bLv == null ? null : bLv.toString()).apply();
	}

	/**
	 * The manifest's entry for the activity's path ("/" and its simple class name), or null.
	 */
	a_2 C(Activity activity) {
		String path = "/" + activity.getClass().getSimpleName();
		for (int i = 0; bLB != null && i < bLB.length(); i++) {
			JSONObject entry = bLB.optJSONObject(i);
			if (entry != null && path.equals(entry.optString("p"))) {
				return new a_2(entry);
			}
		}
		return null;
	}

	/**
	 * Content discovery is on while Branch's init response carries a manifest: its version (mv),
	 * longest text read (mtl), most screens a session reads (mhl), largest payload sent (mps) and
	 * the paths of the screens (m). Limits it leaves out keep their values.
	 */
	public void I(JSONObject response) {
		bLv = response.optJSONObject(Defines.Jsonkey.ContentDiscovery.getKey());
		bLA = bLv != null;
		if (bLA) {
			bLw = bLv.optString("mv", bLw);
			bLx = bLv.optInt("mtl", bLx);
			bLy = bLv.optInt("mhl", bLy);
			bLz = bLv.optInt("mps", bLz);
			bLB = bLv.optJSONArray("m");
		}
		persist();
	}

	boolean Yo() {
		return bLA;
	}

	int Yp() {
		return bLx;
	}

	int Yq() {
		return bLy;
	}

	public String Yr() {
		return bLw;
	}

	int getMaxPacketSize() {
		return bLz;
	}
}
