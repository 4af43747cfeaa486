/*
 * Builds, publishes and starts the process-wide Fabric instance, which owns the kits, their
 * executor, the logger and the identifiers. with() creates the instance through Builder, which
 * fills in defaults and flattens kit groups into a map keyed by class. setFabric publishes the
 * instance and runs init(), which starts tracking the current Activity and then initializes the
 * kits. initializeKits starts a background kit scan and injects shared parameters into an
 * Onboarding loader and every kit. It makes each kit's initialization task wait on the loader's
 * task and on the kit's DependsOn dependencies, then starts the kits in sorted order.
 */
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

import io.fabric.sdk.android.services.common.IdManager;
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
 * Process-wide singleton set once through with(Context, Kit...).
 */
public class Fabric {

	public static class Builder {
		private Handler handler;
		private final Context context;
		private Kit[] kits;
		private io.fabric.sdk.android.services.concurrency.PriorityThreadPoolExecutor threadPoolExecutor;
		private Logger logger;
		private boolean debuggable;
		private String appIdentifier;
		private String appInstallIdentifier;
		private InitializationCallback<Fabric> initializationCallback;

		static {
			fixHelper.fixfunc(new int[]{8346, 8347});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		public Builder(Context context) {
			if (context == null) {
				throw new IllegalArgumentException("Context must not be null.");
			}
			this.context = context;
		}

		public Builder kits(Kit... kits) {
			// Kits may be set only once per builder; a second call throws, even with the same
			// kits.
			if (this.kits != null) {
				throw new IllegalStateException("Kits already set.");
			}
			this.kits = kits;
			return this;
		}

		/**
		 * What was not set gets its default: a fresh executor, the main looper, the logger at
		 * Log.INFO (Log.DEBUG when debuggable), the package name and the empty callback.
		 */
		public Fabric build() {
			// With no kits set, the map is empty. A KitGroup holding kits A and B yields three
			// entries (the group, A and B), so the latch later expects three successes.
			Map<Class<? extends Kit>, Kit> kits = kitMapOf(Arrays.asList(this.kits != null ? this.kits : new Kit[0]));
			// Fabric and IdManager keep the application context. The passed context is still read
			// for the default app identifier and, if it is an Activity, as the first current
			// activity.
			Context appContext = context.getApplicationContext();
			return new Fabric(appContext, kits,
					threadPoolExecutor != null ? threadPoolExecutor : new io.fabric.sdk.android.services.concurrency.PriorityThreadPoolExecutor(),
					handler != null ? handler : new Handler(Looper.getMainLooper()),
					logger != null ? logger : new DefaultLogger(debuggable ? Log.DEBUG : Log.INFO), debuggable,
					initializationCallback != null ? initializationCallback : InitializationCallback.EMPTY,
					new IdManager(appContext, appIdentifier != null ? appIdentifier : context.getPackageName(), appInstallIdentifier, kits.values()),
					activityOf(context));
		}
	}

	/**
	 * Volatile so the double-checked locking in with() sees a fully built instance.
	 */
	static volatile Fabric singleton;
	/**
	 * Fallback logger that getLogger() returns before initialization.
	 */
	static final Logger DEFAULT_LOGGER = new DefaultLogger();
	final boolean debuggable;
	final Logger logger;
	private final ExecutorService executorService;
	private final Handler mainHandler;
	private final IdManager idManager;
	/**
	 * Starts false and becomes true only when the last expected kit reports success.
	 */
	private AtomicBoolean initialized;
	private ActivityLifecycleManager activityLifecycleManager;
	/**
	 * Held through a weak reference, so tracking the current activity never keeps it from being
	 * garbage-collected; getCurrentActivity then returns null.
	 */
	private WeakReference<Activity> activity;
	private final Context context;
	private final Map<Class<? extends Kit>, Kit> kits;
	private final InitializationCallback<?> kitInitializationCallback;
	private final InitializationCallback<Fabric> initializationCallback;

	/**
	 * Package-level accessors that the anonymous callback in createKitInitializationCallback uses
	 * to reach private fields.
	 */
	static AtomicBoolean initializedOf(Fabric outer) {
		return outer.initialized;
	}

	static InitializationCallback initializationCallbackOf(Fabric outer) {
		return outer.initializationCallback;
	}

	static Activity activityOf(Context context) {
		return extractActivity(context);
	}

	static Map kitMapOf(Collection collection) {
		return getKitMap(collection);
	}

	/**
	 * Throws IllegalStateException until with(Context, Kit...) has run.
	 */
	static Fabric singleton() {
		if (singleton == null) {
			throw new IllegalStateException("Must Initialize Fabric before using singleton()");
		}
		return singleton;
	}

	Fabric(Context context, Map<Class<? extends Kit>, Kit> kits, io.fabric.sdk.android.services.concurrency.PriorityThreadPoolExecutor executorService, Handler handler, Logger logger, boolean debuggable, InitializationCallback initializationCallback, IdManager idManager, Activity activity) {
		this.context = context;
		this.kits = kits;
		this.executorService = executorService;
		this.mainHandler = handler;
		this.logger = logger;
		this.debuggable = debuggable;
		this.initializationCallback = initializationCallback;
		this.initialized = new AtomicBoolean(false);
		// The latch in kitInitializationCallback counts down from kits.size(), one count per entry in
		// this map.
		this.kitInitializationCallback = createKitInitializationCallback(kits.size());
		this.idManager = idManager;
		// An Activity context becomes the first current activity; any other context stores a
		// reference to null.
		setCurrentActivity(activity);
	}

	/**
	 * Only the first call builds anything. Later calls return the existing instance and ignore
	 * their context and kits, and the class lock stops two threads from both building one.
	 */
	public static Fabric with(Context context, Kit... kits) {
		if (singleton == null) {
			synchronized (Fabric.class) {
				if (singleton == null) {
					setFabric(new Builder(context).kits(kits).build());
				}
			}
		}
		return singleton;
	}

	/**
	 * The instance is published before init(), so code run during init can already reach it
	 * through singleton() and getLogger().
	 */
	private static void setFabric(Fabric instance) {
		Fabric.singleton = instance;
		instance.init();
	}

	public Fabric setCurrentActivity(Activity activity) {
		// Each call replaces the reference. Null is allowed and makes getCurrentActivity return
		// null.
		this.activity = new WeakReference<>(activity);
		return this;
	}

	public Activity getCurrentActivity() {
		return activity != null ? activity.get() : null;
	}

	private void init() {
		activityLifecycleManager = new ActivityLifecycleManager(context);
		// The created, started and resumed events each make their activity current, so the
		// reference follows the latest activity. Below API 14 nothing is registered, and only the
		// constructor sets the current activity.
		activityLifecycleManager.registerCallbacks(new ActivityLifecycleManager.Callbacks() {
			static {
				fixHelper.fixfunc(new int[]{1489, 1490, 1491});
				if (Build.VERSION.SDK_INT <= 0) {
					Exists0.class.toString();
				}
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle bundle) {
				setCurrentActivity(activity);
			}

			@Override
			public void onActivityResumed(Activity activity) {
				setCurrentActivity(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {
				setCurrentActivity(activity);
			}
		});
		initializeKits(context);
	}

	private static Activity extractActivity(Context context) {
		return context instanceof Activity ? (Activity) context : null;
	}

	public String getVersion() {
		return "1.3.17.dev";
	}

	public String getIdentifier() {
		return "io.fabric.sdk.android:fabric";
	}

	void initializeKits(Context context) {
		// The kit scan is submitted first so that it runs on the executor while parameters are
		// injected; Onboarding receives its Future.
		Future<Map<String, KitInfo>> future = getKitSingletonsFuture(context);
		Collection<Kit> kits = getKits();
		Onboarding kitLoader = new Onboarding(future, kits);
		List list = new ArrayList<>(kits);
		// Collections.sort needs the kits to be Comparable. This sorted copy fixes the order of
		// injection, of initialize() calls and of the debug summary, while the map itself stays
		// unchanged.
		Collections.sort(list);
		// The loader reports to InitializationCallback.EMPTY instead of the kitInitializationCallback
		// latch, so it is not counted among the kits.
		kitLoader.injectParameters(context, this, InitializationCallback.EMPTY, idManager);
		for (Kit kit : (List<Kit>) list) {
			// Every kit gets the same counting callback, Fabric instance and IdManager before any
			// kit is initialized.
			kit.injectParameters(context, this, kitInitializationCallback, idManager);
		}
		// The loader starts before any kit, and each kit's task below is made to depend on the
		// loader's task.
		kitLoader.initialize();
		StringBuilder builder;
		// The summary text is built only when debug logging is enabled.
		if (getLogger().isLoggable("Fabric", Log.DEBUG)) {
			builder = new StringBuilder("Initializing ").append(getIdentifier()).append(" [Version: ")
					.append(getVersion()).append("], with the following kits:\n");
		} else {
			builder = null;
		}
		for (Kit kit : (List<Kit>) list) {
			kit.initializationTask.addDependency(kitLoader.initializationTask);
			addAnnotatedDependencies(this.kits, kit);
			// Dependencies are attached before initialize(), so the kit's task has all of them
			// before it starts.
			kit.initialize();
			if (builder != null) {
				builder.append(kit.getIdentifier()).append(" [Version: ").append(kit.getVersion()).append("]\n");
			}
		}
		if (builder != null) {
			getLogger().d("Fabric", builder.toString());
		}
	}

	/**
	 * An interface in DependsOn matches every kit in the map whose class implements it, and
	 * matching no kit is not an error. A concrete class must be an exact key in the map. For
	 * example, DependsOn({A.class}) with no A registered throws UnmetDependencyException, which
	 * leaves initializeKits at that kit, so later kits in sorted order are not initialized.
	 */
	void addAnnotatedDependencies(Map<Class<? extends Kit>, Kit> kits, Kit kit) {
		io.fabric.sdk.android.services.concurrency.DependsOn dependsOnAnnotation = kit.dependsOnAnnotation;
		if (dependsOnAnnotation != null) {
			for (Class dependency : dependsOnAnnotation.value()) {
				if (dependency.isInterface()) {
					for (Kit candidate : kits.values()) {
						if (dependency.isAssignableFrom(candidate.getClass())) {
							kit.initializationTask.addDependency(candidate.initializationTask);
						}
					}
				} else {
					if (kits.get(dependency) == null) {
						throw new UnmetDependencyException("Referenced Kit was null, does the kit exist?");
					}
					kit.initializationTask.addDependency(kits.get(dependency).initializationTask);
				}
			}
		}
	}

	public ActivityLifecycleManager getActivityLifecycleManager() {
		return activityLifecycleManager;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	public Collection<Kit> getKits() {
		// Returns a live view of the map's values, including kits nested in groups.
		return kits.values();
	}

	public static <T extends Kit> T getKit(Class<T> type) {
		// Lookup uses the exact class key. Asking for a superclass of a registered kit returns
		// null, as does asking for any type never registered; before with() has run, the call
		// throws.
		return (T) singleton().kits.get(type);
	}

	/**
	 * Never throws; falls back to DEFAULT_LOGGER before initialization.
	 */
	public static Logger getLogger() {
		return singleton == null ? DEFAULT_LOGGER : singleton.logger;
	}

	public static boolean isDebuggable() {
		return singleton == null ? false : singleton.debuggable;
	}

	private static Map<Class<? extends Kit>, Kit> getKitMap(Collection<? extends Kit> collection) {
		// The map is sized by the top-level count; kits nested in groups can grow it past that.
		HashMap map = new HashMap<>(collection.size());
		addToKitMap(map, collection);
		return map;
	}

	// Flattens kit groups so that every nested kit is keyed by its own class.
	private static void addToKitMap(Map<Class<? extends Kit>, Kit> map, Collection<? extends Kit> collection) {
		for (Kit kit : collection) {
			// A later kit of the same class replaces an earlier one, so two instances of one Kit
			// class leave only the last in the map.
			map.put(kit.getClass(), kit);
			if (kit instanceof KitGroup) {
				addToKitMap(map, ((KitGroup) kit).getKits());
			}
		}
	}

	/**
	 * expectedInitializations is the size of the flattened map, so group entries also count as
	 * kits that must report success.
	 */
	InitializationCallback<?> createKitInitializationCallback(final int expectedInitializations) {
		return new InitializationCallback() {
			final CountDownLatch kitInitializedLatch = new CountDownLatch(expectedInitializations);

			static {
				fixHelper.fixfunc(new int[]{875, 876});
				if (Build.VERSION.SDK_INT <= 0) {
					Exists0.class.toString();
				}
			}

			// The last kit to finish marks Fabric initialized and reports it.
			@Override
			public void success(Object result) {
				// Every success counts down. With three kits, all three must succeed before Fabric
				// is marked initialized and the outer callback receives this instance.
				kitInitializedLatch.countDown();
				if (kitInitializedLatch.getCount() == 0) {
					initializedOf(Fabric.this).set(true);
					initializationCallbackOf(Fabric.this).success(Fabric.this);
				}
			}

			@Override
			public void failure(Exception exception) {
				// A failure is passed on at once and does not count down the latch.
				initializationCallbackOf(Fabric.this).failure(exception);
			}
		};
	}

	/**
	 * Runs a FabricKitsFinder on the shared executor with this package's code path. The future goes
	 * to the loader.
	 */
	Future<Map<String, KitInfo>> getKitSingletonsFuture(Context context) {
		FabricKitsFinder finder = new FabricKitsFinder(context.getPackageCodePath());
		// submit returns at once; the scan result is available only through the returned Future.
		return getExecutorService().submit(finder);
	}
}
