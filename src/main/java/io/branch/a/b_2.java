package io.branch.a;

import a.does.not.Exists0;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.ali.fixHelper;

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

		native int Ys();
		native int Yt();
		native JSONArray Yu();
		native boolean Yv();
		native boolean Yw();
	}

	native private void cL(Context context);
	native private void persist();
	native a_2 C(Activity activity);
	native public void I(JSONObject response);
	native boolean Yo();
	native int Yp();
	native int Yq();
	native public String Yr();
	native int getMaxPacketSize();
}
