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
 * ids and texts, hashed unless the manifest (ContentDiscoveryManifest) asks for clear text,
 * within its limits.
 */
public class ContentDiscoverer {
	/**
	 * Created lazily by getInstance() without locking, so two threads calling it first at the same
	 * time can each build an instance.
	 */
	private static ContentDiscoverer instance;
	/**
	 * Held weakly so a finished activity can still be collected.
	 */
	private WeakReference<Activity> lastActivityReference;
	private JSONObject contentEvent;
	private ContentDiscoveryManifest manifest;
	private String referredUrl;
	/**
	 * Starts at 15; setMaxDiscoveryRepeat overwrites it.
	 */
	private int maxDiscoveryRepeat = 15;
	private ArrayList<String> discoveredViewList = new ArrayList<>();
	private int discoveryRepeatCount;
	/**
	 * Each anonymous class registers its own native callback with fixHelper in its static block.
	 */
	private Runnable readContentRunnable = new Runnable() {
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
			WeakReference reference = lastActivityReferenceOf(ContentDiscoverer.this);
			Activity activity = reference == null ? null : (Activity) reference.get();
			ContentDiscoveryManifest manifest = manifestOf(ContentDiscoverer.this);
			if (activity == null || !manifest.isCDEnabled()) {
				return;
			}
			incrementDiscoveryRepeatCount(ContentDiscoverer.this);
			ContentDiscoveryManifest.CDPathProperties props = manifest.getCDPathProperties(activity);
			String path = "/" + activity.getClass().getSimpleName();
			try {
				JSONObject event = setContentEvent(ContentDiscoverer.this, new JSONObject().put("ts", System.currentTimeMillis())
						.put("n", path).putOpt("rl", referredUrlOf(ContentDiscoverer.this)));
				if (props != null && props.getFilteredElements() != null) {
					readListRunnableOf(ContentDiscoverer.this).run();
				} else {
					JSONArray keys = new JSONArray();
					discoverViewsOf(ContentDiscoverer.this, (ViewGroup) activity.findViewById(android.R.id.content), keys, activity.getResources());
					event.put("ck", keys);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (!discoveredViewListOf(ContentDiscoverer.this).contains(path)) {
				discoveredViewListOf(ContentDiscoverer.this).add(path);
			}
			if (props != null) {
				setMaxDiscoveryRepeat(ContentDiscoverer.this, props.getMaxDiscoveryRepeat());
				if (discoveryRepeatCountOf(ContentDiscoverer.this) < maxDiscoveryRepeatOf(ContentDiscoverer.this) && props.getDiscoveryRepeatInterval() >= 500) {
					handlerOf(ContentDiscoverer.this).postDelayed(readContentRunnableOf(ContentDiscoverer.this), props.getDiscoveryRepeatInterval());
				}
			}
		}
	};
	private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
		static {
			fixHelper.fixfunc(new int[]{1459, 1});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		// Reads the lists again once their scrolling has settled.
		@Override
		public void onScrollChanged() {
			handlerOf(ContentDiscoverer.this).removeCallbacks(readListRunnableOf(ContentDiscoverer.this));
			handlerOf(ContentDiscoverer.this).postDelayed(readListRunnableOf(ContentDiscoverer.this), 1500);
		}
	};
	private Runnable readListRunnable = new Runnable() {
		static {
			fixHelper.fixfunc(new int[]{1476, 1});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		// Reads the texts of the manifest's view ids into the current event.
		@Override
		public void run() {
			WeakReference reference = lastActivityReferenceOf(ContentDiscoverer.this);
			Activity activity = reference == null ? null : (Activity) reference.get();
			JSONObject event = contentEventOf(ContentDiscoverer.this);
			ContentDiscoveryManifest.CDPathProperties props = activity == null ? null : manifestOf(ContentDiscoverer.this).getCDPathProperties(activity);
			if (event == null || props == null || props.getFilteredElements() == null) {
				return;
			}
			JSONArray keys = new JSONArray();
			JSONArray data = new JSONArray();
			readFilteredViewsOf(ContentDiscoverer.this, props.getFilteredElements(), data, keys, activity, props.isClearTextRequested());
			try {
				event.put("ck", keys).put("cd", data);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	private Handler handler = new Handler();
	private final HashHelper hashHelper = new HashHelper();
	/**
	 * Observers are held weakly, so a detached view tree does not stay reachable through this map.
	 */
	private final Map<String, WeakReference<ViewTreeObserver>> viewTreeObserverMap = new HashMap<>();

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
	static int incrementDiscoveryRepeatCount(ContentDiscoverer outer) {
		return outer.discoveryRepeatCount++;
	}

	/**
	 * The setter bridges return the value they store.
	 */
	static int setMaxDiscoveryRepeat(ContentDiscoverer outer, int value) {
		outer.maxDiscoveryRepeat = value;
		return value;
	}

	static JSONObject setContentEvent(ContentDiscoverer outer, JSONObject value) {
		outer.contentEvent = value;
		return value;
	}

	static void discoverViewsOf(ContentDiscoverer outer, ViewGroup group, JSONArray rules, Resources resources) {
		outer.discoverViews(group, rules, resources);
	}

	static void readFilteredViewsOf(ContentDiscoverer outer, JSONArray unmatched, JSONArray result, JSONArray details, Activity activity, boolean viewDetail) {
		outer.readFilteredViews(unmatched, result, details, activity, viewDetail);
	}

	static ContentDiscoveryManifest manifestOf(ContentDiscoverer outer) {
		return outer.manifest;
	}

	static WeakReference lastActivityReferenceOf(ContentDiscoverer outer) {
		return outer.lastActivityReference;
	}

	static JSONObject contentEventOf(ContentDiscoverer outer) {
		return outer.contentEvent;
	}

	static String referredUrlOf(ContentDiscoverer outer) {
		return outer.referredUrl;
	}

	static ArrayList discoveredViewListOf(ContentDiscoverer outer) {
		return outer.discoveredViewList;
	}

	static int discoveryRepeatCountOf(ContentDiscoverer outer) {
		return outer.discoveryRepeatCount;
	}

	static int maxDiscoveryRepeatOf(ContentDiscoverer outer) {
		return outer.maxDiscoveryRepeat;
	}

	static Runnable readContentRunnableOf(ContentDiscoverer outer) {
		return outer.readContentRunnable;
	}

	static Handler handlerOf(ContentDiscoverer outer) {
		return outer.handler;
	}

	static Runnable readListRunnableOf(ContentDiscoverer outer) {
		return outer.readListRunnable;
	}

	/**
	 * Private constructor; get the shared instance through getInstance().
	 */
	private ContentDiscoverer() {
	}

	public static ContentDiscoverer getInstance() {
		if (instance == null) {
			instance = new ContentDiscoverer();
		}
		return instance;
	}

	/**
	 * This is a non-static inner class, so each instance keeps a reference to its enclosing
	 * ContentDiscoverer.
	 */
	private class HashHelper {
		MessageDigest messageDigest;

		static {
			fixHelper.fixfunc(new int[]{7446, 1});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		HashHelper() {
			try {
				// If MD5 is unavailable, the exception is swallowed and messageDigest stays null.
				messageDigest = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException ignore) {
			}
		}

		// The MD5 of the text in hex; empty without MD5.
		String hashContent(String input) {
			return messageDigest == null ? "" : String.format("%032x", new BigInteger(1, messageDigest.digest(input.getBytes())));
		}
	}

	/**
	 * Closes the screen read before, then reads this one after a second, unless the session has
	 * read as many screens as the manifest allows.
	 */
	private void startDiscovery(final Activity activity) {
		Activity previous = lastActivityReference == null ? null : lastActivityReference.get();
		if (previous != null) {
			onActivityStopped(previous);
		}
		discoveryRepeatCount = 0;
		if (discoveredViewList.size() < manifest.getMaxViewHistorySize()) {
			lastActivityReference = new WeakReference<>(activity);
			handler.postDelayed(readContentRunnable, 1000);
		}
	}

	private void updateLastViewTimeStamp() {
		try {
			if (contentEvent != null) {
				contentEvent.put("tc", System.currentTimeMillis());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private String getViewName(View view, Resources resources) {
		try {
			return resources.getResourceEntryName(view.getId());
		} catch (Resources.NotFoundException e) {
			return String.valueOf(view.getId());
		}
	}

	/**
	 * A list is keyed "$" and its id.
	 */
	private void addListKey(ViewGroup group, Resources resources, JSONArray keys) {
		keys.put("$" + getViewName(group, resources));
	}

	/**
	 * The ids of the visible text views and lists under group.
	 */
	private void discoverViews(ViewGroup group, JSONArray keys, Resources resources) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child.getVisibility() != View.VISIBLE) {
				continue;
			}
			if (child instanceof AbsListView || child instanceof RecyclerView) {
				addListKey((ViewGroup) child, resources, keys);
			} else if (child instanceof ViewGroup) {
				discoverViews((ViewGroup) child, keys, resources);
			} else if (child instanceof TextView) {
				keys.put(getViewName(child, resources));
			}
		}
	}

	/**
	 * A list's data is one array of texts per shown item; its scrolling is watched.
	 */
	private void readListData(String key, Activity activity, boolean clearText, JSONArray keys, JSONArray data) {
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
				discoverViews((ViewGroup) item, itemKeys, resources);
			} else {
				itemKeys.put(getViewName(item, resources));
			}
			for (int j = 0; j < itemKeys.length(); j++) {
				String itemKey = itemKeys.optString(j);
				readViewData(itemKey, item.findViewById(resources.getIdentifier(itemKey, "id", activity.getPackageName())), clearText, new JSONArray(), itemData);
			}
			items.put(itemData);
		}
		keys.put(key);
		data.put(items);
		if (!viewTreeObserverMap.containsKey(key)) {
			group.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
			viewTreeObserverMap.put(key, new WeakReference<>(group.getViewTreeObserver()));
		}
	}

	private void readViewData(String key, View view, boolean clearText, JSONArray keys, JSONArray data) {
		String text = getViewText(view, !clearText);
		if (text != null) {
			keys.put(key);
			data.put(text);
		}
	}

	/**
	 * Reads each wanted id ("$" for a list) into keys found and their data.
	 */
	private void readFilteredViews(JSONArray wanted, JSONArray data, JSONArray keys, Activity activity, boolean clearText) {
		for (int i = 0; i < wanted.length(); i++) {
			String key = wanted.optString(i);
			if (key.startsWith("$")) {
				readListData(key, activity, clearText, keys, data);
			} else {
				readViewData(key, activity.findViewById(activity.getResources().getIdentifier(key, "id", activity.getPackageName())), clearText, keys, data);
			}
		}
	}

	/**
	 * A text view's text cut to the manifest's length, hashed when asked; null for other views.
	 */
	private String getViewText(View view, boolean hashedSignature) {
		if (!(view instanceof TextView)) {
			return null;
		}
		String text = String.valueOf(((TextView) view).getText());
		text = text.substring(0, Math.min(text.length(), manifest.getMaxTextLength()));
		return hashedSignature ? hashHelper.hashContent(text) : text;
	}

	/**
	 * Reads the activity's screen unless its manifest entry skips it.
	 */
	public void discoverContent(final Activity activity, String id) {
		manifest = ContentDiscoveryManifest.getInstance(activity);
		referredUrl = id;
		ContentDiscoveryManifest.CDPathProperties props = manifest.getCDPathProperties(activity);
		if (props == null || !props.isSkipContentDiscovery()) {
			startDiscovery(activity);
		}
	}

	/**
	 * The events that Branch's session kept, for its close request within the manifest's packet
	 * size, or null; they are dropped either way.
	 */
	public JSONObject getContentDiscoverDataForCloseRequest(Context context) {
		PrefHelper prefs = PrefHelper.getInstance(context);
		JSONObject events = prefs.getBranchAnalyticsData();
		ContentDiscoveryManifest manifest = ContentDiscoveryManifest.getInstance(context);
		JSONObject result = null;
		try {
			if (events.length() > 0 && events.toString().length() < manifest.getMaxPacketSize()) {
				result = new JSONObject().put("mv", manifest.getManifestVersion()).put("e", events).put("p", context.getPackageName());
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
	public void onSessionStarted(Activity activity, String id) {
		discoveredViewList = new ArrayList<>();
		discoverContent(activity, id);
	}

	/**
	 * When the screen being read stops: its event gets its close time and goes to Branch's
	 * session data.
	 */
	public void onActivityStopped(Activity activity) {
		if (lastActivityReference == null || lastActivityReference.get() != activity) {
			return;
		}
		handler.removeCallbacks(readContentRunnable);
		handler.removeCallbacks(readListRunnable);
		lastActivityReference = null;
		for (WeakReference<ViewTreeObserver> reference : viewTreeObserverMap.values()) {
			ViewTreeObserver observer = reference.get();
			if (observer != null && observer.isAlive()) {
				observer.removeOnScrollChangedListener(scrollChangedListener);
			}
		}
		viewTreeObserverMap.clear();
		updateLastViewTimeStamp();
		if (contentEvent != null) {
			PrefHelper.getInstance(activity).saveBranchAnalyticsData(contentEvent);
			contentEvent = null;
		}
	}
}
