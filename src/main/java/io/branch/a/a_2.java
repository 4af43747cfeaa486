package io.branch.a;

import a.does.not.Exists0;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ali.fixHelper;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton holding per-activity view-scan state. Most behavior is in native methods registered
 * through fixHelper.
 */
public class a_2 {
	/**
	 * Created lazily by Ym() without locking, so two threads calling it first at the same time can
	 * each build an instance.
	 */
	private static a_2 bLe;
	/**
	 * Held weakly so a finished activity can still be collected.
	 */
	private WeakReference<Activity> bLg;
	private JSONObject bLi;
	private b_2 bLm;
	private String bLh;
	/**
	 * Starts at 15; access$2300 overwrites it.
	 */
	private int bLk = 15;
	private ArrayList<String> bLo = new ArrayList<>();
	private int bLj;
	/**
	 * Each anonymous class registers its own native callback with fixHelper in its static block.
	 */
	private Runnable bLp = new Runnable() {
		static {
			fixHelper.fixfunc(new int[]{1443, 1});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		@Override
		native public void run();
	};
	private ViewTreeObserver.OnScrollChangedListener bLq = new ViewTreeObserver.OnScrollChangedListener() {
		static {
			fixHelper.fixfunc(new int[]{1459, 1});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		@Override
		native public void onScrollChanged();
	};
	private Runnable bLr = new Runnable() {
		static {
			fixHelper.fixfunc(new int[]{1476, 1});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		@Override
		native public void run();
	};
	private Handler bLf = new Handler();
	private final a_3 bLl = new a_3();
	/**
	 * Observers are held weakly, so a detached view tree does not stay reachable through this map.
	 */
	private final Map<String, WeakReference<ViewTreeObserver>> bLn = new HashMap<>();

	// Hands this class's native methods to fixHelper; the version check never holds.
	static {
		fixHelper.fixfunc(new int[]{2690, 2691, 2692, 2693, 2694, 2695, 2696, 2697, 2698, 2699, 2700, 2701, 2702});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	/**
	 * Post-increment: it returns the old count, so 3 returns 3 and leaves 4.
	 */
	static int access$2200(a_2 outer) {
		return outer.bLj++;
	}

	/**
	 * The setter bridges return the value they store.
	 */
	static int access$2300(a_2 outer, int value) {
		outer.bLk = value;
		return value;
	}

	static JSONObject access$2600(a_2 outer, JSONObject value) {
		outer.bLi = value;
		return value;
	}

	static void access$2800(a_2 outer, ViewGroup group, JSONArray rules, Resources resources) {
		outer.a(group, rules, resources);
	}

	static void access$3000(a_2 outer, JSONArray unmatched, JSONArray result, JSONArray details, Activity activity, boolean viewDetail) {
		outer.a(unmatched, result, details, activity, viewDetail);
	}

	static b_2 access$3300(a_2 outer) {
		return outer.bLm;
	}

	static WeakReference access$3500(a_2 outer) {
		return outer.bLg;
	}

	static JSONObject access$3600(a_2 outer) {
		return outer.bLi;
	}

	static String access$3700(a_2 outer) {
		return outer.bLh;
	}

	static ArrayList access$3800(a_2 outer) {
		return outer.bLo;
	}

	static int access$4100(a_2 outer) {
		return outer.bLj;
	}

	static int access$4300(a_2 outer) {
		return outer.bLk;
	}

	static Runnable access$4500(a_2 outer) {
		return outer.bLp;
	}

	static Handler access$4800(a_2 outer) {
		return outer.bLf;
	}

	static Runnable access$4900(a_2 outer) {
		return outer.bLr;
	}

	/**
	 * Private constructor; get the shared instance through Ym().
	 */
	private a_2() {
	}

	public static a_2 Ym() {
		if (bLe == null) {
			bLe = new a_2();
		}
		return bLe;
	}

	/**
	 * This is a non-static inner class, so each instance keeps a reference to its enclosing a_2.
	 */
	private class a_3 {
		MessageDigest bLt;

		static {
			fixHelper.fixfunc(new int[]{7446, 1});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		a_3() {
			try {
				// If MD5 is unavailable, the exception is swallowed and bLt stays null.
				bLt = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException ignore) {
			}
		}

		native String gV(String input);
	}

	native private void B(final Activity activity);
	native private void Yn();
	native private String a(View view, Resources resources);
	native private void a(ViewGroup group, Resources resources, JSONArray children);
	native private void a(ViewGroup group, JSONArray rules, Resources resources);
	native private void a(String key, Activity activity, boolean matched, JSONArray matchedRules, JSONArray result);
	native private void a(String key, View view, boolean matched, JSONArray matchedRules, JSONArray result);
	native private void a(JSONArray unmatched, JSONArray result, JSONArray details, Activity activity, boolean viewDetail);
	native private String s(View view, boolean hashedSignature);
	native public void c(final Activity activity, String id);
	native public JSONObject cJ(Context context);
	native public void d(Activity activity, String id);
	native public void onActivityStopped(Activity activity);
}
