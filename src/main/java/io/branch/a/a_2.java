package io.branch.a;

import a.does.not.Exists0;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ali.fixHelper;

import io.branch.referral.PrefHelper;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that reads the screens of a Branch session (content discovery) into events of view
 * ids and texts, hashed unless the manifest (b_2) asks for clear text, within its limits.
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

		// One pass over the screen: a fresh event with the texts of the manifest's view ids, or the
		// screen's view ids when it names none; then the next pass, up to the path's repeat limit.
		@Override
		public void run() {
			WeakReference reference = access$3500(a_2.this);
			Activity activity = reference == null ? null : (Activity) reference.get();
			b_2 manifest = access$3300(a_2.this);
			if (activity == null || !manifest.Yo()) {
				return;
			}
			access$2200(a_2.this);
			b_2.a_2 props = manifest.C(activity);
			String path = "/" + activity.getClass().getSimpleName();
			try {
				JSONObject event = access$2600(a_2.this, new JSONObject().put("ts", System.currentTimeMillis())
						.put("n", path).putOpt("rl", access$3700(a_2.this)));
				if (props != null && props.Yu() != null) {
					access$4900(a_2.this).run();
				} else {
					JSONArray keys = new JSONArray();
					access$2800(a_2.this, (ViewGroup) activity.findViewById(android.R.id.content), keys, activity.getResources());
					event.put("ck", keys);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (!access$3800(a_2.this).contains(path)) {
				access$3800(a_2.this).add(path);
			}
			if (props != null) {
				access$2300(a_2.this, props.Yt());
				if (access$4100(a_2.this) < access$4300(a_2.this) && props.Ys() >= 500) {
					access$4800(a_2.this).postDelayed(access$4500(a_2.this), props.Ys());
				}
			}
		}
	};
	private ViewTreeObserver.OnScrollChangedListener bLq = new ViewTreeObserver.OnScrollChangedListener() {
		static {
			fixHelper.fixfunc(new int[]{1459, 1});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		// Reads the lists again once their scrolling has settled.
		@Override
		public void onScrollChanged() {
			access$4800(a_2.this).removeCallbacks(access$4900(a_2.this));
			access$4800(a_2.this).postDelayed(access$4900(a_2.this), 1500);
		}
	};
	private Runnable bLr = new Runnable() {
		static {
			fixHelper.fixfunc(new int[]{1476, 1});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		// Reads the texts of the manifest's view ids into the current event.
		@Override
		public void run() {
			WeakReference reference = access$3500(a_2.this);
			Activity activity = reference == null ? null : (Activity) reference.get();
			JSONObject event = access$3600(a_2.this);
			b_2.a_2 props = activity == null ? null : access$3300(a_2.this).C(activity);
			if (event == null || props == null || props.Yu() == null) {
				return;
			}
			JSONArray keys = new JSONArray();
			JSONArray data = new JSONArray();
			access$3000(a_2.this, props.Yu(), data, keys, activity, props.Yv());
			try {
				event.put("ck", keys).put("cd", data);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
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

		// The MD5 of the text in hex; empty without MD5.
		String gV(String input) {
			return bLt == null ? "" : String.format("%032x", new BigInteger(1, bLt.digest(input.getBytes())));
		}
	}

	/**
	 * Closes the screen read before, then reads this one after a second, unless the session has
	 * read as many screens as the manifest allows.
	 */
	private void B(final Activity activity) {
		Activity previous = bLg == null ? null : bLg.get();
		if (previous != null) {
			onActivityStopped(previous);
		}
		bLj = 0;
		if (bLo.size() < bLm.Yq()) {
			bLg = new WeakReference<>(activity);
			bLf.postDelayed(bLp, 1000);
		}
	}

	private void Yn() {
		try {
			if (bLi != null) {
				bLi.put("tc", System.currentTimeMillis());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private String a(View view, Resources resources) {
		try {
			return resources.getResourceEntryName(view.getId());
		} catch (Resources.NotFoundException e) {
			return String.valueOf(view.getId());
		}
	}

	/**
	 * A list is keyed "$" and its id.
	 */
	private void a(ViewGroup group, Resources resources, JSONArray keys) {
		keys.put("$" + a(group, resources));
	}

	/**
	 * The ids of the visible text views and lists under group.
	 */
	private void a(ViewGroup group, JSONArray keys, Resources resources) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child.getVisibility() != View.VISIBLE) {
				continue;
			}
			if (child instanceof AbsListView || child instanceof RecyclerView) {
				a((ViewGroup) child, resources, keys);
			} else if (child instanceof ViewGroup) {
				a((ViewGroup) child, keys, resources);
			} else if (child instanceof TextView) {
				keys.put(a(child, resources));
			}
		}
	}

	/**
	 * A list's data is one array of texts per shown item; its scrolling is watched.
	 */
	private void a(String key, Activity activity, boolean clearText, JSONArray keys, JSONArray data) {
		Resources resources = activity.getResources();
		View list = activity.findViewById(resources.getIdentifier(key.substring(1), "id", activity.getPackageName()));
		if (!(list instanceof ViewGroup)) {
			return;
		}
		ViewGroup group = (ViewGroup) list;
		JSONArray items = new JSONArray();
		for (int i = 0; i < group.getChildCount(); i++) {
			View item = group.getChildAt(i);
			JSONArray itemKeys = new JSONArray();
			JSONArray itemData = new JSONArray();
			if (item instanceof ViewGroup) {
				a((ViewGroup) item, itemKeys, resources);
			} else {
				itemKeys.put(a(item, resources));
			}
			for (int j = 0; j < itemKeys.length(); j++) {
				String itemKey = itemKeys.optString(j);
				a(itemKey, item.findViewById(resources.getIdentifier(itemKey, "id", activity.getPackageName())), clearText, new JSONArray(), itemData);
			}
			items.put(itemData);
		}
		keys.put(key);
		data.put(items);
		if (!bLn.containsKey(key)) {
			group.getViewTreeObserver().addOnScrollChangedListener(bLq);
			bLn.put(key, new WeakReference<>(group.getViewTreeObserver()));
		}
	}

	private void a(String key, View view, boolean clearText, JSONArray keys, JSONArray data) {
		String text = s(view, !clearText);
		if (text != null) {
			keys.put(key);
			data.put(text);
		}
	}

	/**
	 * Reads each wanted id ("$" for a list) into keys found and their data.
	 */
	private void a(JSONArray wanted, JSONArray data, JSONArray keys, Activity activity, boolean clearText) {
		for (int i = 0; i < wanted.length(); i++) {
			String key = wanted.optString(i);
			if (key.startsWith("$")) {
				a(key, activity, clearText, keys, data);
			} else {
				a(key, activity.findViewById(activity.getResources().getIdentifier(key, "id", activity.getPackageName())), clearText, keys, data);
			}
		}
	}

	/**
	 * A text view's text cut to the manifest's length, hashed when asked; null for other views.
	 */
	private String s(View view, boolean hashedSignature) {
		if (!(view instanceof TextView)) {
			return null;
		}
		String text = String.valueOf(((TextView) view).getText());
		text = text.substring(0, Math.min(text.length(), bLm.Yp()));
		return hashedSignature ? bLl.gV(text) : text;
	}

	/**
	 * Reads the activity's screen unless its manifest entry skips it.
	 */
	public void c(final Activity activity, String id) {
		bLm = b_2.cK(activity);
		bLh = id;
		b_2.a_2 props = bLm.C(activity);
		if (props == null || !props.Yw()) {
			B(activity);
		}
	}

	/**
	 * The events that Branch's session kept, for its close request within the manifest's packet
	 * size, or null; they are dropped either way.
	 */
	public JSONObject cJ(Context context) {
		PrefHelper prefs = PrefHelper.getInstance(context);
		JSONObject events = prefs.getBranchAnalyticsData();
		b_2 manifest = b_2.cK(context);
		JSONObject result = null;
		try {
			if (events.length() > 0 && events.toString().length() < manifest.getMaxPacketSize()) {
				result = new JSONObject().put("mv", manifest.Yr()).put("e", events).put("p", context.getPackageName());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		prefs.clearBranchAnalyticsData();
		return result;
	}

	/**
	 * A new session: it starts with no screens read.
	 */
	public void d(Activity activity, String id) {
		bLo = new ArrayList<>();
		c(activity, id);
	}

	/**
	 * When the screen being read stops: its event gets its close time and goes to Branch's
	 * session data.
	 */
	public void onActivityStopped(Activity activity) {
		if (bLg == null || bLg.get() != activity) {
			return;
		}
		bLf.removeCallbacks(bLp);
		bLf.removeCallbacks(bLr);
		bLg = null;
		for (WeakReference<ViewTreeObserver> reference : bLn.values()) {
			ViewTreeObserver observer = reference.get();
			if (observer != null && observer.isAlive()) {
				observer.removeOnScrollChangedListener(bLq);
			}
		}
		bLn.clear();
		Yn();
		if (bLi != null) {
			PrefHelper.getInstance(activity).saveBranchAnalyticsData(bLi);
			bLi = null;
		}
	}
}
