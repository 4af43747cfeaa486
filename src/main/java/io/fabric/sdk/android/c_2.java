package io.fabric.sdk.android;

import a.does.not.Exists0;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ali.fixHelper;

import io.fabric.sdk.android.services.common.o;
import io.fabric.sdk.android.services.concurrency.UnmetDependencyException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide singleton set once through a(Context, h...).
 */
public class c_2 {

	/**
	 * Builder that rejects a null context immediately.
	 */
	public static class a_2 {
		private Handler handler;
		private final Context context;
		private h[] bSi;
		private io.fabric.sdk.android.services.concurrency.k bSj;
		private k bSe;
		private boolean bSf;
		private String bSk;
		private String bSl;
		private f<c_2> initializationCallback;

		static {
			fixHelper.fixfunc(new int[]{8346, 8347});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		public a_2(Context context) {
			if (context == null) {
				throw new IllegalArgumentException("Context must not be null.");
			}
			this.context = context;
		}

		public a_2 a(h... kits) {
			if (bSi != null) {
				throw new IllegalStateException("Kits already set.");
			}
			bSi = kits;
			return this;
		}

		/**
		 * What was not set gets its default: a fresh executor, the main looper, the logger at
		 * Log.INFO (Log.DEBUG when debuggable), the package name and the empty callback.
		 */
		public c_2 aaF() {
			Map<Class<? extends h>, h> kits = access$2800(Arrays.asList(bSi != null ? bSi : new h[0]));
			Context appContext = context.getApplicationContext();
			return new c_2(appContext, kits,
					bSj != null ? bSj : new io.fabric.sdk.android.services.concurrency.k(),
					handler != null ? handler : new Handler(Looper.getMainLooper()),
					bSe != null ? bSe : new b_2(bSf ? Log.DEBUG : Log.INFO), bSf,
					initializationCallback != null ? initializationCallback : f.bSp,
					new o(appContext, bSk != null ? bSk : context.getPackageName(), bSl, kits.values()),
					access$2600(context));
		}
	}

	/**
	 * Volatile so the double-checked locking in a() sees a fully built instance.
	 */
	static volatile c_2 bRY;
	/**
	 * Fallback logger that aaE() returns before initialization.
	 */
	static final k bRZ = new b_2();
	final boolean bSf;
	final k bSe;
	private final ExecutorService executorService;
	private final Handler Zg;
	private final o idManager;
	private AtomicBoolean initialized;
	private io.fabric.sdk.android.a_2 bSc;
	private WeakReference<Activity> bSd;
	private final Context context;
	private final Map<Class<? extends h>, h> bSa;
	private final f<?> bSb;
	private final f<c_2> initializationCallback;

	static AtomicBoolean access$2200(c_2 outer) {
		return outer.initialized;
	}

	static f access$2300(c_2 outer) {
		return outer.initializationCallback;
	}

	static Activity access$2600(Context context) {
		return cY(context);
	}

	static Map access$2800(Collection collection) {
		return h(collection);
	}

	/**
	 * Throws IllegalStateException until a(Context, h...) has run.
	 */
	static c_2 aaC() {
		if (bRY == null) {
			throw new IllegalStateException("Must Initialize Fabric before using singleton()");
		}
		return bRY;
	}

	c_2(Context context, Map<Class<? extends h>, h> kits, io.fabric.sdk.android.services.concurrency.k executorService, Handler handler, k logger, boolean debuggable, f initializationCallback, o idManager, Activity activity) {
		this.context = context;
		this.bSa = kits;
		this.executorService = executorService;
		this.Zg = handler;
		this.bSe = logger;
		this.bSf = debuggable;
		this.initializationCallback = initializationCallback;
		this.initialized = new AtomicBoolean(false);
		// The latch in bSb counts down from kits.size(), one count per entry in this map.
		this.bSb = is(kits.size());
		this.idManager = idManager;
		// A null activity is allowed; getCurrentActivity then returns null.
		H(activity);
	}

	/**
	 * The outer check skips locking once the singleton is set. The inner check stops a second
	 * thread from building it again. Later calls ignore their context and kits.
	 */
	public static c_2 a(Context context, h... kits) {
		if (bRY == null) {
			synchronized (c_2.class) {
				if (bRY == null) {
					a(new a_2(context).a(kits).aaF());
				}
			}
		}
		return bRY;
	}

	/**
	 * The instance is published before init(), so code run during init can already reach it
	 * through aaC() and aaE().
	 */
	private static void a(c_2 instance) {
		c_2.bRY = instance;
		instance.init();
	}

	public c_2 H(Activity activity) {
		// Replacing the weak reference drops the previously held activity.
		bSd = new WeakReference<>(activity);
		return this;
	}

	public Activity getCurrentActivity() {
		return bSd != null ? bSd.get() : null;
	}

	private void init() {
		bSc = new io.fabric.sdk.android.a_2(context);
		bSc.a(new io.fabric.sdk.android.a_2.b_2() {
			static {
				fixHelper.fixfunc(new int[]{1489, 1490, 1491});
				if (Build.VERSION.SDK_INT <= 0) {
					Exists0.class.toString();
				}
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle bundle) {
				H(activity);
			}

			@Override
			public void onActivityResumed(Activity activity) {
				H(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {
				H(activity);
			}
		});
		// Kits load only after the lifecycle listener is registered.
		cX(context);
	}

	private static Activity cY(Context context) {
		// Only an Activity context yields an activity. Application and service contexts give null.
		return context instanceof Activity ? (Activity) context : null;
	}

	public String getVersion() {
		return "1.3.17.dev";
	}

	public String getIdentifier() {
		return "io.fabric.sdk.android:fabric";
	}

	/**
	 * Order: start scanning the package file in the background, then inject the loader and every
	 * kit in sorted order. Next start the loader, then wire each kit's dependencies before
	 * starting it.
	 */
	void cX(Context context) {
		Future<Map<String, j>> future = cZ(context);
		Collection<h> kits = getKits();
		l kitLoader = new l(future, kits);
		List list = new ArrayList<>(kits);
		// Sorts a copy using the kits' natural ordering, so the map's values view is untouched.
		Collections.sort(list);
		// The loader reports to f.bSp instead of the bSb latch, so it is not counted among the
		// kits.
		kitLoader.injectParameters(context, this, f.bSp, idManager);
		for (h kit : (List<h>) list) {
			kit.injectParameters(context, this, bSb, idManager);
		}
		kitLoader.initialize();
		StringBuilder builder;
		// Level 3 is Log.DEBUG. The summary text is built only when that level is enabled.
		if (aaE().isLoggable("Fabric", 3)) {
			builder = new StringBuilder("Initializing ").append(getIdentifier()).append(" [Version: ")
					.append(getVersion()).append("], with the following kits:\n");
		} else {
			builder = null;
		}
		for (h kit : (List<h>) list) {
			// Every kit waits for the loader task in addition to its declared dependencies.
			kit.initializationTask.addDependency(kitLoader.initializationTask);
			// Dependencies are added before kit.initialize(), so they are in place when its task
			// starts.
			a(bSa, kit);
			kit.initialize();
			if (builder != null) {
				builder.append(kit.getIdentifier()).append(" [Version: ").append(kit.getVersion()).append("]\n");
			}
		}
		if (builder != null) {
			aaE().d("Fabric", builder.toString());
		}
	}

	/**
	 * An interface dependency makes every kit implementing it a prerequisite, possibly none. A
	 * class dependency requires that exact kit, or UnmetDependencyException is thrown.
	 */
	void a(Map<Class<? extends h>, h> kits, h kit) {
		io.fabric.sdk.android.services.concurrency.d_2 dependsOnAnnotation = kit.dependsOnAnnotation;
		if (dependsOnAnnotation != null) {
			for (Class dependency : dependsOnAnnotation.abs()) {
				if (dependency.isInterface()) {
					for (h candidate : kits.values()) {
						if (dependency.isAssignableFrom(candidate.getClass())) {
							kit.initializationTask.addDependency(candidate.initializationTask);
						}
					}
				} else {
					// The lookup is by exact class, so a subclass registered under its own class
					// does not match.
					if ((h) kits.get(dependency) == null) {
						throw new UnmetDependencyException("Referenced Kit was null, does the kit exist?");
					}
					kit.initializationTask.addDependency(kits.get(dependency).initializationTask);
				}
			}
		}
	}

	public io.fabric.sdk.android.a_2 aaD() {
		return bSc;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	public Collection<h> getKits() {
		// Returns a live view of the map values, not a copy.
		return bSa.values();
	}

	/**
	 * Unchecked cast. Returns null when no kit of exactly that class is registered, and throws
	 * before initialization.
	 */
	public static <T extends h> T ab(Class<T> type) {
		return (T) aaC().bSa.get(type);
	}

	/**
	 * Never throws; falls back to bRZ before initialization.
	 */
	public static k aaE() {
		return bRY == null ? bRZ : bRY.bSe;
	}

	/**
	 * False until initialized.
	 */
	public static boolean isDebuggable() {
		return bRY == null ? false : bRY.bSf;
	}

	/**
	 * The initial size counts only top-level kits; nested kits may grow the map.
	 */
	private static Map<Class<? extends h>, h> h(Collection<? extends h> collection) {
		HashMap map = new HashMap<>(collection.size());
		d(map, collection);
		return map;
	}

	// Flattens kit groups so that every nested kit is keyed by its own class.
	private static void d(Map<Class<? extends h>, h> map, Collection<? extends h> collection) {
		for (h kit : collection) {
			// A later kit of the same class replaces an earlier one.
			map.put(kit.getClass(), kit);
			if (kit instanceof i) {
				d(map, ((i) kit).getKits());
			}
		}
	}

	/**
	 * The latch is sized to the expected number of completions.
	 */
	f<?> is(final int expectedInitializations) {
		return new f() {
			final CountDownLatch bSh = new CountDownLatch(expectedInitializations);

			static {
				fixHelper.fixfunc(new int[]{875, 876});
				if (Build.VERSION.SDK_INT <= 0) {
					Exists0.class.toString();
				}
			}

			// The last kit to finish marks Fabric initialized and reports it.
			@Override
			public void bP(Object result) {
				bSh.countDown();
				if (bSh.getCount() == 0) {
					access$2200(c_2.this).set(true);
					access$2300(c_2.this).bP(c_2.this);
				}
			}

			@Override
			public void r(Exception exception) {
				access$2300(c_2.this).r(exception);
			}
		};
	}

	/**
	 * Runs e on the shared executor with this package's code path. The future goes to the loader.
	 */
	Future<Map<String, j>> cZ(Context context) {
		e finder = new e(context.getPackageCodePath());
		return getExecutorService().submit(finder);
	}
}
