/*
 * Boots the app process and tracks its activities. onCreate first sets the static instance, then
 * hands non-main processes to handleNonMainProcess and stops there. In the main process it loads
 * the Device, sets up bug reporting and native libraries, and builds the service graph in
 * initServices. It then starts periodic time sync, installs the RxJava error handler and runs the
 * feature tracker's cache and sync checks. The lifecycle callbacks keep a count of started
 * activities, and that count drives the foreground state, the impression session, cold-launch
 * handling and the in-house foreground and background events. Most getters read featureRegistry,
 * ServiceFactory or DataHolderFactory, so they depend on initServices having run. The React host
 * is created lazily through ReactNativeInitializer.
 */
package com.app.dream11.dream11;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.multidex.MultiDex;

import com.app.dream11.chat.ProcessUtils;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.CodePush;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.app.dream11.utils.killswitch.KillSwitchUtils;
import common.ErrorLogger;
import common.KeyValueStore;
import common.RxApollo;
import com.garmeza.react.InstaBugInvocationEvent;
import com.garmeza.react.InstabugCustomTrace;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;

import shared.ActivityLifecycleListener;
import shared.ActivityTracker;
import shared.AppBackgroundEvent;
import shared.AppContextHolder;
import shared.AppForegroundEvent;
import shared.AppStateProvider;
import shared.AsyncSharedPreferences;
import shared.BuildFlagSource;
import shared.BuildFlags;
import shared.ConfigurationChanges;
import shared.CoreComponent;
import shared.CoreComponentFactory;
import o.CoreComponentProvider;
import shared.DefaultServiceProvider;
import shared.DefaultStartupTask;
import shared.Device;
import shared.DeviceChecks;
import shared.DeviceInfoReporter;
import shared.DeviceLoader;
import shared.EarlyInitializer;
import shared.EventContext;
import shared.EventLogger;
import shared.EventPayload;
import shared.EventService;
import shared.FeatureCache;
import o.ExperimentManager;
import o.FeatureRegistry;
import o.ModuleInitializer;
import o.ModuleInitializerImpl;
import o.LocaleManager;
import o.LocalePrefs;
import shared.PerformanceStore;
import shared.PerformanceTracker;
import shared.PreferenceStore;
import shared.ProcessManager;
import shared.ReactEventEmitter;
import app.ReactNativeInitializer;
import shared.ResourceRegistry;
import shared.ServiceProvider;
import shared.SharedHelper;
import shared.StartupPreloader;
import shared.StartupTask;
import shared.StartupTracer;
import shared.TaskRunner;
import shared.TimeSync;
import shared.TimeSyncConsumer;
import o.TokenCallback;
import o.FrameMetricsTracker;
import o.Utils;

/**
 * Each interface it implements is answered here, mostly by delegating to FeatureRegistry,
 * ServiceFactory, ErrorLogger, StartupTracer or BuildFlags.
 */
public class DreamApplication extends Application implements CoreComponentProvider, ReactApplication, ReactMarker.MarkerListener, PerformanceTracker, EventLogger, AppStateProvider, BuildFlagSource, TokenCallback, o.UserLogProvider, o.AccessibilityConfig, common.ReactDelegateProvider {
	public static Boolean flagEnabled = Boolean.FALSE;
	/** Set once an alneren offers link has been opened in this process. */
	public static boolean alnerenDeeplinkOpened;
	/** Whether a user is logged in in this process; the home controller's logout clears it. */
	public static boolean loggedIn;
	/** Whether this process was opened from an FC deep link; the events say so. */
	public static Boolean isFromFCDeeplink = Boolean.FALSE;
	/**
	 * Static so that isProviderLoaded can be read without an instance; markProviderLibraryLoaded
	 * sets it at the end of initServices, and nothing shown resets it.
	 */
	private static boolean providerLibraryLoaded = false;
	/**
	 * Assigned in onCreate right after super.onCreate and cleared in onTerminate;
	 * getCurrentContext, getAppContext, getDownloadManager and trackKillSwitchEvent read it, so
	 * they need onCreate to have run.
	 */
	public static DreamApplication instance;
	/**
	 * Wall-clock milliseconds taken as the first step of onCreate; initServices logs it as
	 * APP_LAUNCH_START and also passes it as a string to DeviceChecks.setLaunchTime.
	 */
	public static Long appStartTime = 0L;
	
	
	/**
	 * Cleared by flushPendingProviderItems only once the provider flag is true; until then
	 * anything added here stays.
	 */
	private final List<Object> pendingProviderItems = new ArrayList<Object>();
	/**
	 * Cleared by flushPendingEvents only after the JS bundle has finished running; until then
	 * entries stay.
	 */
	private final List<Object> pendingEvents = new ArrayList<Object>();
	/**
	 * Built in the constructor but registered in onCreate only after activityTracker exists,
	 * because every callback that touches the tracker would otherwise dereference null.
	 */
	private final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
	/**
	 * A BehaviorSubject replays its latest value, so subscribers of getProviderLoadedStream that
	 * arrive after markProviderLibraryLoaded still receive true.
	 */
	BehaviorSubject<Boolean> providerLoadedSubject = BehaviorSubject.create();
	private StartupTask startupTask;
	private ActivityLifecycleListener activityLifecycleListener;
	private ReactApplication reactHostOwner;
	private o.ReactLifecycleDelegate reactDispatcher;
	/**
	 * Null means not read yet; isAnimationEnabled fills it from the preference store on first
	 * call.
	 */
	private Boolean animationEnabled = null;
	/**
	 * Null means not read yet; isAsyncSharedPrefEnabled fills it on first call and keeps it for
	 * the life of the process.
	 */
	private Boolean asyncPrefsEnabled = null;
	private FeatureRegistry featureRegistry;
	private DefaultServiceProvider serviceProvider;
	private SharedHelper sharedHelper;
	private CoreComponent coreComponent;
	@Inject
	ModuleInitializer infrastructure;
	/**
	 * Goes up on each activity start and down on each stop, so a value above 0 means foreground; a
	 * value of exactly 1 right after an increment marks the first visible activity.
	 */
	int startedActivityCount = 0;
	// Set when an activity is created while no activity is started
	private boolean coldStart = false;
	/**
	 * Set to true on a deferred task after React reports RUN_JS_BUNDLE_END; flushPendingEvents
	 * checks it.
	 */
	private boolean jsBundleLoaded = false;
	public ActivityTracker activityTracker;
	
	public DreamApplication() {
		lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
			@Override
			public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				// The tracker is updated on create, start and resume, so getCurrentActivity
				// returns whichever of these happened most recently.
				activityTracker.setActivity(activity);
				if (!isInForeground()) {
					coldStart = true;
				}
			}
			
			@Override
			public final void onActivityStarted(Activity activity) {
				activityTracker.setActivity(activity);
				FrameMetricsTracker.INSTANCE.add(activity);
				// The count goes up before the three calls below, and each of them tests for a
				// count of 1. For example, starting A takes the count to 1 and they act; starting
				// B on top of A before A stops takes it to 2 and they do nothing.
				startedActivityCount++;
				updateImpressionSession();
				onAppForegrounded();
				notifyAppLaunch();
			}
			
			@Override
			public final void onActivityResumed(Activity activity) {
				activityTracker.setActivity(activity);
				if (activityLifecycleListener != null) {
					activityLifecycleListener.onResumed(activity);
				}
			}
			
			@Override
			public final void onActivityPaused(Activity activity) {
				if (activityLifecycleListener != null) {
					activityLifecycleListener.onPaused(activity);
				}
			}
			
			@Override
			public final void onActivityStopped(Activity activity) {
				// Decremented before onAppBackgrounded so that, after the last visible activity
				// stops, isInForeground already reads 0.
				startedActivityCount--;
				FrameMetricsTracker.INSTANCE.remove(activity);
				onAppBackgrounded();
				if (activityLifecycleListener != null) {
					activityLifecycleListener.onStopped(activity);
				}
			}
			
			@Override
			public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
			
			@Override
			public final void onActivityDestroyed(Activity activity) {
			}
		};
	}
	
	public static DreamApplication getInstance() {
		return instance;
	}
	
	/** The app's experiments (o.ExperimentManager over the graph's store); null before the start has made the graph. */
	public o.ExperimentServices experimentDependencies() {
		// Returns null until ServiceFactory.initialize has run in initServices.
		return ServiceFactory.getInstance() == null ? null : ServiceFactory.getInstance().experimentServices.get();
	}
	
	public static Context getCurrentContext() {
		// Prefers the current activity unless it is finishing; otherwise the application context.
		// It dereferences instance, so it must not be called before onCreate or after onTerminate.
		return instance.getCurrentActivity() != null && !instance.getCurrentActivity().isFinishing() ? instance.getCurrentActivity() : instance.getApplicationContext();
	}
	
	@Override
	public void onCreate() {
		// Taken before super.onCreate so that later timing entries are measured from the earliest
		// point in this method.
		appStartTime = System.currentTimeMillis();
		if (BuildFlags.PRELOAD_ENABLED) {
			// Touches the preloader so that its class is initialized early
			StartupPreloader preloader = StartupPreloader.INSTANCE;
		}
		super.onCreate();
		// Both references are set before any process checks, so secondary processes have them too.
		instance = this;
		AppContextHolder.contextRef = new WeakReference(this);
		// EarlyInitializer.init runs when ProcessManager reports the process name as not valid;
		// when the same check returns true, handleNonMainProcess takes its ProcessManager branch
		// and onCreate ends.
		if (!ProcessManager.INSTANCE.isProcessNameValid()) {
			EarlyInitializer.init();
		}
		
		if (handleNonMainProcess()) {
			return;
		}
		
		// This single Device is passed to bug-reporting setup, the kill switch, process
		// registration and the cache and sync checks at the end.
		Device device = DeviceLoader.load(this);
		// Any failure inside is printed and swallowed, so the steps after it still run.
		initInstabug(device);
		KillSwitchUtils.killSwitchConfigHandler(device, this);
		this.registerConfigListeners();
		// Native libraries must be loaded before the React host is built.
		SoLoader.init(this, false);

		ResourceRegistry.register(R.id.text_view_res_value_reactShadowNodeImpl_cachedShadowNode);
		activityTracker = new ActivityTracker();
		// Must come after the tracker is created, because the callbacks call
		// activityTracker.setActivity.
		this.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
		if (!BuildFlags.SKIP_PROCESS_SETUP) {
			ProcessManager.INSTANCE.register(device);
		}
		
		// Everything after this reads ServiceFactory, featureRegistry or the preference store, and
		// all of these are set up inside it.
		this.initServices();
		// The engagement SDK starts with the key the app's config gives it (none: it stays off) and
		// the signed-in user (none: 0).
		String engagementKey = RxApollo.ConfigProviders.getDefaultShuffle().getString("engagement_sdk_api_key");
		if (!engagementKey.isEmpty()) {
			int userId = getPreferenceStore().getInt("user_id", 0);
			o.InsightsManager.configure(this, engagementKey, userId == 0 ? "" : String.valueOf(userId));
		}
		// Runs on an io thread: it stores the device's 24-hour setting, then subscribes a timer
		// that fires at once and every two hours after that. The subscription is not kept, so it
		// lasts as long as the process.
		Completable.fromAction(() -> {
			TimeSync.setUse24HourFormat(DateFormat.is24HourFormat(this));
			Observable.interval(0, 2, TimeUnit.HOURS)
				.subscribeOn(Schedulers.io())
				.subscribe(new TimeSyncConsumer(this));
		})
			.subscribeOn(Schedulers.io())
			.subscribe();
		this.setupGlobalErrorHandler();
		StartupTracer.mark("D11_APP_CREATE");
		StartupTracer.INSTANCE.report();
		ProcessManager.INSTANCE.setListener(null);
		// prepare runs in the background, and the two checks below run on this thread without
		// waiting for it.
		TaskRunner.runAsync(() -> {
			this.featureRegistry.getTracker().prepare();
			return null;
		});
		if (this.featureRegistry.getTracker().shouldResetCache()) {
			device.getCache().clear();
		}
		
		if (this.featureRegistry.getTracker().shouldSyncData()) {
			device.getSyncer().sync();
		}
	}

	/**
	 * Exceptions thrown by the tracker's reload pass straight to the caller.
	 */
	public void reloadTracker() throws Exception {
		this.featureRegistry.getTracker().reload();
	}


	/**
	 * All flags come from the device's preference store, each defaulting to false; a missing user
	 * id is sent as the string -1. Non-fatal reporting needs both the ff flag and the DRS flag;
	 * syncInstabugReportingFlag writes the DRS flag whenever a config status arrives, so a fetched
	 * value takes effect on the next launch. Any Throwable is printed and ignored.
	 */
	private void initInstabug(Device device) {
		try {
			boolean isInstabugEventEnabled;
			boolean isNonFatalEnabled;
			boolean isInstabugEnabled;
			boolean isInstabugDRSNonFatalFFEnabled;
			boolean isInstabugFFEventEnabled;
			boolean isInstabugNetworkEnabled;
			String userID;
			PreferenceStore preferences = device.getPreferences().get();
			userID = preferences.getInt("user_id", -1)+"";
			isInstabugEnabled = preferences.getBoolean("instabug_enabled", false);
			isInstabugDRSNonFatalFFEnabled = preferences.getBoolean("is_instabug_bug_reporting_ff_enabled", false);
			isInstabugFFEventEnabled = preferences.getBoolean("is_instabug_bug_reporting_DRS_enabled", false);
			isNonFatalEnabled = isInstabugDRSNonFatalFFEnabled && isInstabugFFEventEnabled;
			isInstabugEventEnabled = preferences.getBoolean("is_instabug_event_enabled", false);
			isInstabugNetworkEnabled = preferences.getBoolean("is_instabug_network_interceptor_enabled", false);
			boolean isInstabugNativeNonFatalEnabled = preferences.getBoolean("is_instabug_native_non_fatal_enabled", false);
			Map<String, String> stringStringMap = new HashMap<>();
			stringStringMap.put("userId", userID);
			String s = getCodePushLabel(preferences);
			Utils.init(this, "YOUR_INSTABUG_APP_TOKEN",InstaBugInvocationEvent.NONE,stringStringMap,s, isInstabugEventEnabled, isInstabugNetworkEnabled, isInstabugNativeNonFatalEnabled, isInstabugEnabled, isNonFatalEnabled);

			// Opens the custom trace whose name covers the span from here to the home activity's
			// onCreate.
			Utils.INSTANCE.startTrace(InstabugCustomTrace.InstabugInitToReactHomeActivityOnCreate);
		}catch (Throwable T) {
			T.printStackTrace();
		}
    }

	/**
	 * Parses the JSON stored under INFO_UPDATE with Gson and returns its label only when the
	 * stored appVersion equals the literal checked below. A missing or empty value makes Gson
	 * return null, malformed JSON is caught, and in both cases the result is null.
	 */
	private static String getCodePushLabel(PreferenceStore preferences) {
		CodePush data;
		try{
			String codePush = preferences.getString("INFO_UPDATE", "");
			 data = new Gson().fromJson(codePush, CodePush.class);
			if (data != null) {
				if (data.getAppVersion() != null && data.getAppVersion().equals("5.41.1")) {
					return data.getLabel();
				}
			}
		}catch (Throwable t) {
			t.printStackTrace();
		}
		return null;

	}

	/**
	 * Returns true to end onCreate. The checks run in order: the vendor push process does nothing
	 * more; the push process only loads the Device; a valid process name goes to
	 * ProcessManager.handleProcess. Only when all three fail does the main startup continue.
	 */
	private boolean handleNonMainProcess() {
		if (ProcessUtils.isXIAOMIProcess()) {
			return true;
		} else if (ProcessUtils.isPushProcess()) {
			DeviceLoader.load(this);
			return true;
		} else if (ProcessManager.INSTANCE.isProcessNameValid()) {
			ProcessManager.handleProcess(this);
			return true;
		}
		return false;
	}
	
	@Override
	public SharedPreferences getSharedPreferences(String name, int mode) {
		SharedPreferences prefs = super.getSharedPreferences(name, mode);
		if(name.equals("Dream11_RN_NodeModules_Pref")) return prefs;
		if (isAsyncSharedPrefEnabled()) return AsyncSharedPreferences.wrap(prefs, name);
		return prefs;
	}
	
	/**
	 * Returns false until initServices has set featureRegistry.
	 */
	public boolean isDebugOrStaging() {
		if (this.featureRegistry != null) {
			if (this.featureRegistry.getTracker().isDebugMode() || "proProd".toLowerCase().contains("staging")) {
				return true;
			}
		}
		
		return false;
	}
	
	/** Network and GraphQL logging is on in debug and staging builds only. */
	public boolean isLoggingEnabled() {
		return isDebugOrStaging();
	}
	
	/** The app's side of its React modules' flows (the intents of the screens they open). */
	@Override
	public common.BridgeDelegate getDelegate() {
		return com.app.dream11.react.AppBridgeDelegate.INSTANCE;
	}

	public ReactContext getReactContext() {
		if (this.reactHostOwner == null) {
			// Assumes ReactNativeInitializer.initReactNative sets reactHostOwner through setReactHostOwner; if
			// it does not, the next line throws NullPointerException.
			ReactNativeInitializer.initReactNative(this);
		}
		
		// getCurrentReactContext gives null while the React instance has not been created yet, so
		// callers such as onConfigurationChanged can receive null.
		return this.reactHostOwner.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
	}
	
	public ReactApplication getReactHostOwner() {
		return this.reactHostOwner;
	}
	
	/**
	 * ReactNativeInitializer is expected to call this during initReactNative, since
	 * getReactContext and getReactNativeHost use the owner right after calling it.
	 */
	public void setReactHostOwner(ReactApplication reactInstanceManager) {
		this.reactHostOwner = reactInstanceManager;
	}

	/** The React host loads CodePush's bundle over the shipped one in builds that force it. */
	public boolean isReactHostFlagEnabled() {
		return BuildFlags.FORCE_CODE_PUSH;
	}

	/** The React host's delegate that follows the process lifecycle (app/ReactNativeInitializer). */
	public void setDispatcher(o.ReactLifecycleDelegate dispatcher) {
		this.reactDispatcher = dispatcher;
	}
	
	public ActivityLifecycleListener getActivityLifecycleListener() {
		return this.activityLifecycleListener;
	}
	
	public void setActivityLifecycleListener(ActivityLifecycleListener listener) {
		this.activityLifecycleListener = listener;
	}
	
	/**
	 * Order matters: DataHolderFactory and ServiceFactory must exist before FeatureRegistry.initialize,
	 * and flags are loaded before the preference-driven checks that follow.
	 */
	protected void initServices() {
		DataHolderFactory.init(this);
		// Must exist before anything calls provideCoreComponent, which returns this field as it
		// is.
		this.coreComponent = CoreComponentFactory.getFactory().create();
		ModuleInitializerImpl.INSTANCE.initialize(this, Collections.emptyList());
		this.infrastructure = ModuleInitializerImpl.INSTANCE;
		ServiceFactory.initialize(this, DataHolderFactory.getInstance().getProvider(), this.activityTracker);
		// The config's defaults are applied (and its fetch started) before anything reads it.
		ServiceFactory.getInstance().getServiceProvider().appService().getConfig().setListener(this.getPreferenceStore());
		FeatureRegistry.initialize(ServiceFactory.getInstance(), DataHolderFactory.getInstance());
		this.featureRegistry = FeatureRegistry.getInstance();
		// The dispatcher is started before the attribution handler and the kill-switch report,
		// which come next.
		ServiceFactory.getInstance().eventServicesManager.get().getEventDispatcher().start();
		new app.AppsFlyerAttributionHandler(this.featureRegistry.getAppFeature(), this.featureRegistry.getLoginFeature(), this.featureRegistry.getDeepLinking()).handleAttribution();
		ServiceFactory.getInstance().getServiceManager();
		DataHolderFactory.getInstance().getProvider();
		loadFeatureFlags();
		// Reports, through the tracker, a kill-switch run saved by an earlier launch.
		trackKillSwitchEvent();
		// Both preference flags must be true; syncRootDetectionFlag writes the experiment flag
		// when a config status arrives.
		if (shouldDetectRootedDevice()) {
			DeviceChecks.detectRoot();
		}
		
		// With animation on, the SharedHelper is built now; otherwise it is built on the first
		// call to getSharedHelper.
		if (this.isAnimationEnabled()) {
			this.getSharedHelper();
		}
		app.AppInitializer.init(this);
		// Done after AppInitializer.init, so subscribers and isProviderLoaded see the provider as
		// loaded only after that step.
		this.markProviderLibraryLoaded();

		// The startup task runs on an io thread and is not awaited; its exceptions go to the
		// RxJava error handler.
		Completable.fromAction(this::runStartupTask)
			.subscribeOn(Schedulers.io())
			.subscribe();
		
		LocaleManager.init(new LocalePrefs(this.getPreferenceStore()));
		LocaleManager.getInstance().setLocalizationEnabled(this.featureRegistry.getAppFeature().isLocalisationEnabled());
		// Falls back to the current time if appStartTime is null; the value is passed as a decimal
		// string.
		DeviceChecks.setLaunchTime(appStartTime == null ? System.currentTimeMillis() + "" : appStartTime + "");
		this.logTiming("APP_LAUNCH_START", appStartTime);
		// Saves the async-preferences flag for the next launch, because the current process has
		// already cached its own value.
		this.saveAsyncSharedPrefFlag();
		try {
			// Loads the Device again for the report; any exception is logged and startup goes on.
			DeviceInfoReporter.report(DeviceLoader.load(this));
		}catch (Exception e) {
			ErrorLogger.logException(e);
		}


	}

	public void runStartupTask() throws Exception {
		this.getStartupTask()
			.run();
	}

	public SharedHelper sharedHelper() {
		return getSharedHelper();
	}

	/**
	 * Lazy and unsynchronized; needs featureRegistry, so it must not be called before
	 * initServices. The helper's init runs once, right after it is built.
	 */
	public SharedHelper getSharedHelper() {
		if (this.sharedHelper == null) {
			this.sharedHelper = new SharedHelper(this.featureRegistry.getTracker(), this.featureRegistry.getConfig(), this.featureRegistry.getSettings());
			this.sharedHelper.init();
		}
		
		return this.sharedHelper;
	}
	
	/**
	 * Works through ServiceFactory, so it must run after ServiceFactory.initialize.
	 */
	private static void loadFeatureFlags() {
		ServiceFactory.getInstance()
			.getServiceManager()
			.getConfigServices()
			.getFlagService()
			.load();
	}
	
	/**
	 * Reads the preference once, defaulting to true; later changes to it are not seen in this
	 * process.
	 */
	public Boolean isAnimationEnabled() {
		if (this.animationEnabled == null) {
			this.animationEnabled = this.getPreferenceStore().getBoolean("animation", true);
		}
		
		return this.animationEnabled;
	}
	
	/**
	 * True only when both the base flag and the experiment flag are stored as true; each defaults
	 * to false.
	 */
	public Boolean shouldDetectRootedDevice() {
		boolean z = this.getPreferenceStore().getBoolean("should_detect_rooted_device", false);
		return this.getPreferenceStore().getBoolean("should_detect_rooted_device_exp", false) && z;
	}
	
	/**
	 * Reports a kill-switch log saved earlier, and removes it only after tracking succeeds, so
	 * each log is reported once. If tracking throws, the removal is skipped and the log is tried
	 * again on the next launch.
	 */
	public void trackKillSwitchEvent() {
		try {
			KeyValueStore state = KeyValueStore.Companion.getInstance(getInstance());
			Serializable eventLog = state.getSerializable("KILL_SWITCH_COMPLETED_EVENT_DATA");
			if (eventLog != null) {
				String eventLogValue = eventLog.toString();
				this.featureRegistry.getTracker().trackEvent(new NewEvents("KillSwitchExecuted")
					.addProperty("eventLog", eventLogValue));
				state.remove("KILL_SWITCH_COMPLETED_EVENT_DATA");
			}
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
	}
	
	/**
	 * Defaults to DefaultStartupTask the first time it is read.
	 */
	public StartupTask getStartupTask() {
		if (this.startupTask == null) {
			this.startupTask = DefaultStartupTask.INSTANCE;
		}
		
		return this.startupTask;
	}
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (ProcessUtils.isMainProcess(this.getPackageName())) {
			LocaleManager.getOrInit(new LocalePrefs(this.getPreferenceStore())).attachBaseContext(this);
			HashMap<String, Serializable> configurationMap = ConfigurationChanges.Converter.toMap(newConfig);
			if (configurationMap != null) {
				ReactEventEmitter.emit(getInstance()
					.getReactContext(), "CONFIGURATION_CHANGE", new EventPayload.Data.MapData(configurationMap), true);
			}
			
		}
	}
	
	@Override
	public CoreComponent provideCoreComponent() {
		return this.coreComponent;
	}
	
	public static Context getAppContext() {
		return instance;
	}

	/** The app-wide objects of this process (the device's stores, the version rules). */
	public common.AppComponent appComponent() {
		return common.AppComponent.getInstance();
	}
	
	@Override
	public void onTerminate() {
		// After this, the static helpers that dereference instance will fail.
		super.onTerminate();
		instance = null;
	}
	
	public static DownloadManager getDownloadManager() {
		// Needs instance to be set, since it calls getInstance().getSystemService.
		return (DownloadManager) getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
	}
	
	public void setupGlobalErrorHandler() {
		
		// When RxJavaPlugins is locked down, setErrorHandler would throw IllegalStateException, so
		// the lockdown is only logged.
		if(!RxJavaPlugins.isLockdown()) {
			RxJavaPlugins.setErrorHandler(new SilentRxErrorHandler());
		} else {
				ErrorLogger.log("RxJavaPlugins LockDown");
		}

	}
	
	/**
	 * Lazily creates a DefaultServiceProvider once and returns it on every later call.
	 */
	public ServiceProvider getServiceProvider() {
		if (this.serviceProvider == null) {
			this.serviceProvider = new DefaultServiceProvider();
		}
		
		return this.serviceProvider;
	}
	
	public boolean isProviderLibraryLoaded() {
		return providerLibraryLoaded;
	}
	
	public static boolean isProviderLoaded() {
		return providerLibraryLoaded;
	}
	
	/**
	 * The flag is set before emitting, so a subscriber that checks isProviderLoaded sees true; the
	 * pending list is flushed after that.
	 */
	private void markProviderLibraryLoaded() {
		providerLibraryLoaded = true;
		this.providerLoadedSubject.onNext(true);
		this.flushPendingProviderItems();
	}
	
	public FeatureRegistry getFeatureRegistry() {
		return featureRegistry;
	}

	/** The registry of the app's features, as the home controller (o.HomeController) reads it. */
	public FeatureRegistry mapFromOnnxTensorType() {
		return featureRegistry;
	}
	
	/** The registry of the app's features, as AppFeature reads it. */
	/** The app's features (sign-in, profile, ...), each made when first read. */
	public FeatureRegistry getFeatureComponent() {
		return FeatureRegistry.getInstance();
	}

	public FeatureRegistry getAppFeature() {
		return featureRegistry;
	}

	/** The features the contest screens' params are read from (ContestNavUtils). */
	public common.FeatureProvider getFeatureProvider() {
		return common.FeatureProvider.getInstance();
	}
	
	/**
	 * Goes through DataHolderFactory on every call, which DataHolderFactory.init in initServices
	 * sets up; getPreferenceStore and every flag reader depend on this.
	 */
	public Device getDevice() {
		return DataHolderFactory.getInstance()
			.getProvider()
			.getDevice();
	}
	
	/** The campaign (UTM) data the app was opened with, read afresh from the device's settings. */
	public app.UtmParamsHelper.Info getCustomMetadata() {
		return getDevice().getCustomMetadata();
	}
	
	public IAppDataProvider getAppDataProvider() {
		return DataHolderFactory.getInstance()
			.getProvider();
	}
	
	public app.DeviceInfo getDeviceInfo() {
		return app.AppInitializer.getDevice();
	}

	public PreferenceStore getPreferenceStore() {
		return this.getDevice()
			.getPreferences()
			.get();
	}
	
	public void flushPendingProviderItems() {
		// Before the provider is loaded the list is left untouched; after that it is emptied.
		if (this.isProviderLibraryLoaded()) {
			for (Object item : this.pendingProviderItems) {
			}
			
			this.pendingProviderItems.clear();
		}
		
	}
	
	public Observable<Boolean> getProviderLoadedStream() {
		return this.providerLoadedSubject;
	}
	
	/**
	 * Derived only from the started-activity count kept by the lifecycle callbacks.
	 */
	public boolean isInForeground() {
		return this.startedActivityCount > 0;
	}
	
	public Activity getCurrentActivity() {
		return activityTracker.getActivity();
	}
	

	@Override
	public boolean isProcessSetupSkipped() {
		return BuildFlags.SKIP_PROCESS_SETUP;
	}
	
	@Override
	public boolean isAlternateMode() {
		return BuildFlags.ALTERNATE_MODE;
	}

	/**
	 * A new impression session timestamp is stored each time the count goes from 0 to 1, which
	 * happens on every launch and every return from the background.
	 */
	private void updateImpressionSession() {
		if (this.startedActivityCount == 1) {
			this.getPreferenceStore()
				.putString("impression_session", System.currentTimeMillis() + "");
		}
	}


	/**
	 * coldStart is cleared only in onAppBackgrounded. A fresh launch with coldStart true sends no
	 * foreground event; after the app goes to the background and returns, coldStart is false and
	 * the count is 1, so the event is sent.
	 */
	private void onAppForegrounded() {
		// A return from the background, not a fresh launch
		if (!coldStart && this.startedActivityCount == 1) {
			TaskRunner.runAsync(DreamApplication::trackInHouseEvent);
		}
	}

	/**
	 * Returns Unit so it can be passed to TaskRunner.runAsync as a Kotlin function; it sends an
	 * AppForegroundEvent with the current session, to the in-house tracker only.
	 */
	public static Unit trackInHouseEvent() {
		EventService eventServiceContext = ServiceFactory.getInstance().getServiceManager().getEventService();
		eventServiceContext.track(new AppForegroundEvent(new EventContext(eventServiceContext.getContextData()), null, null), ServiceFactory.getInstance().getServiceManager().getSessionService().getSession(), Collections.singletonList(EventTracker.IN_HOUSE));
		return Unit.INSTANCE;
	}

	/**
	 * Runs on every activity stop but acts only when the count reaches 0. It then sends an
	 * in-house background event asynchronously and resets coldStart, so the next start counts as a
	 * return.
	 */
	private void onAppBackgrounded() {
		boolean isInForeground = isInForeground();
		if (!isInForeground) {
			TaskRunner.runAsync(()->{
				EventService eventServiceContext = ServiceFactory.getInstance().getServiceManager().getEventService();
				eventServiceContext.track(new AppBackgroundEvent(new EventContext(eventServiceContext.getContextData()), null), ServiceFactory.getInstance().getServiceManager().getSessionService().getSession(), Collections.singletonList(EventTracker.IN_HOUSE));
				return Unit.INSTANCE;
			});
			this.coldStart = false;
		}
	}
	
	public boolean isJsBundleLoaded() {
		return this.jsBundleLoaded;
	}
	
	@Override
	public void logMarker(ReactMarkerConstants name, String tag, int instanceKey) {
		if (ReactMarkerConstants.RUN_JS_BUNDLE_START.equals(name)) {
			StartupTracer.mark("RUN_JS_BUNDLE_START");
			Utils.INSTANCE.startTrace(InstabugCustomTrace.BundleLoadTime);
			this.logTiming("LOADTIME_BUNDLE_START", System.currentTimeMillis());
		}
		
		if (ReactMarkerConstants.RUN_JS_BUNDLE_END.equals(name)) {
			StartupTracer.mark("RUN_JS_BUNDLE_END");
			Utils.endTrace(InstabugCustomTrace.BundleLoadTime);
			this.logTiming("LOADTIME_BUNDLE_END", System.currentTimeMillis());
			TaskRunner.runDeferred(() -> {
				this.jsBundleLoaded = true;
				this.flushPendingEvents();
				return null;
			});
			ReactMarker.removeListener(this);
		}
		
	}
	
	@Override
	public ReactNativeHost getReactNativeHost() {
		if (this.reactHostOwner == null) {
			ReactNativeInitializer.initReactNative(this);
		}
		
		return this.reactHostOwner.getReactNativeHost();
	}
	
	public void flushPendingEvents() {
		// Before the bundle has loaded the list is left untouched; after that it is emptied.
		if (this.isJsBundleLoaded()) {
			for (Object event : this.pendingEvents) {
			}
			
			this.pendingEvents.clear();
		}
		
	}
	
	@Override
	public void logTiming(String key, long value) {
		// Values are stored as decimal strings under the given key.
		PerformanceStore.put(key, value + "");
	}
	
	@Override
	public long getSyncedTime() {
		return TimeSync.getTime();
	}
	
	@Override
	public void markTimestamp(String tag) {
		// Records the current wall-clock milliseconds under the tag as a string.
		StartupTracer.record(tag, System.currentTimeMillis() + "");
	}
	
	@Override
	public void trackScreen(String screenName) {
		// Any exception, including one thrown because featureRegistry is not yet set, is logged
		// rather than thrown.
		try {
			
			this.featureRegistry.getTracker().trackScreen(screenName);
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
		
	}
	
	/** A line of the user's log (a screen's lifecycle step), kept with the crash reports. */
	@Override
	public void log(String message) {
		ErrorLogger.log(message);
	}
	
	@Override
	public void logException(Exception exception) {
		ErrorLogger.logException(exception);
	}
	
	@Override
	public void trackComponentEvent(String name, HashMap<String, Object> extras) {
		// An empty name becomes ComponentLoaded. The extras are read later, on a background
		// thread, so each value must be non-null, since toString is called on it, and changes the
		// caller makes to the map in the meantime may be seen.
		String eventName = name.isEmpty() ? "ComponentLoaded" : name;
		TaskRunner.runAsync(() -> {
			NewEvents event = new NewEvents(eventName,EventCategory.$UNKNOWN);
			EventService eventServiceContext = ServiceFactory.getInstance().getServiceManager().getEventService();
			for (Map.Entry<String, Object> stringObjectEntry : extras.entrySet()) {
				event.addProperty(stringObjectEntry.getKey(), stringObjectEntry.getValue().toString());
			}
			eventServiceContext.trackEvent(
				event,
				ServiceFactory.getInstance().getServiceManager().getSessionService().getSession(),
				EventTracker.IN_HOUSE);
			return Unit.INSTANCE;
		});
	}

	/**
	 * Runs the launch handler only for the first activity start of a cold launch.
	 */
	private void notifyAppLaunch() {
		 if (coldStart && startedActivityCount ==1) {
			 ServiceFactory.getInstance().getLaunchServices()
				 .getLaunchHandler().get().onAppLaunch();
		 }
	}

	private void saveAsyncSharedPrefFlag() {
		// Stores the remote flag that isAsyncSharedPrefEnabled() reads on later launches
		boolean isAsyncSharedPrefEnabled = ServiceFactory.getInstance().appService.get().getConfig().getBoolean("is_async_shared_pref_enabled");
		Context appContext = getApplicationContext();
		SharedPreferences.Editor prefsWriter = appContext.getSharedPreferences("Dream11_RN_NodeModules_Pref", Context.MODE_PRIVATE).edit();
		prefsWriter.putBoolean("is_async_shared_pref_enabled", isAsyncSharedPrefEnabled);
		prefsWriter.apply();
	}

	/** The screen reader is on: touch exploration runs (the countdown timers describe themselves). */
	@Override
	public boolean isAccessibilityEnabled() {
		// True only when accessibility is on and touch exploration is on; a missing manager gives
		// false.
		android.view.accessibility.AccessibilityManager manager = (android.view.accessibility.AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
		return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
	}

	public boolean isCertificateTransparencyEnabled() {
		return readCertificateTransparencyFlag();
	}

	/** Certificate transparency checks the API connections pass; nothing more is done with them. */
	@Override
	public void onSuccess(String certificate) {
	}

	@Override
	public void onError(Exception error) {
		ErrorLogger.logException(error);
	}

	/**
	 * Defaults to false when the preference has never been written.
	 */
	private boolean readCertificateTransparencyFlag() {
		return getPreferenceStore().getBoolean("should_enable_certificate_transparency", false);
	}

	/**
	 * Both streams run the same four steps. The flags are copied to preferences before the status
	 * is forwarded, and the subscriptions are never disposed. This runs before initServices, yet
	 * each step reads ServiceFactory.
	 */
	private void registerConfigListeners() {
		RxApollo.PluggerFlags.statusSubject().subscribe((Consumer<String>) (extensionMethodResult)->{
			syncInstabugReportingFlag();
			syncRootDetectionFlag();
			onConfigFetchResult(extensionMethodResult);
			RxApollo.PluggerFlags.onStatus(extensionMethodResult);
		});

		ExperimentManager.INSTANCE.getStatusSubject().subscribe((Consumer<String>) (extensionMethodResult)->{
			syncInstabugReportingFlag();
			syncRootDetectionFlag();
			onConfigFetchResult(extensionMethodResult);
			RxApollo.PluggerFlags.onStatus(extensionMethodResult);
		});

	}

	/**
	 * Only the fetchSuccess status leads to a deferred refresh of the feature cache; any other
	 * status is ignored.
	 */
	private static void onConfigFetchResult(String extensionMethodResult) {
		if (extensionMethodResult.equals("fetchSuccess")) {
			TaskRunner.runDeferred(()->{
						FeatureCache.refresh();
						return null;
					}
			);
		}
	}
	/**
	 * Copies the experiment value, defaulting to false, into the preference that
	 * shouldDetectRootedDevice reads during the next initServices.
	 */
	private void syncRootDetectionFlag() {
		boolean isRootEnabled = ServiceFactory.getInstance().getServiceManager().getConfigServices()
				.getFlagService()
				.getExperimentValue("should_detect_rooted_device_exp", "isRootedDeviceEnabled", false);
		this.getPreferenceStore().putBoolean("should_detect_rooted_device_exp", isRootEnabled);
	}


	/**
	 * Copies the remote feature flag into the DRS preference key that initInstabug reads on the
	 * next launch.
	 */
	private void syncInstabugReportingFlag() {
		boolean isExperimentEnabled = ServiceFactory.getInstance().getServiceManager().getConfigServices()
			.getFlagService()
			.isFeatureEnabled("is_instabug_bug_reporting_enabled");
		this.getPreferenceStore().putBoolean("is_instabug_bug_reporting_DRS_enabled", isExperimentEnabled);
	}

	/**
	 * Because the value is cached after the first read, a flag saved by saveAsyncSharedPrefFlag
	 * during this run only applies after a restart.
	 */
	private Boolean isAsyncSharedPrefEnabled() {
		// Read once from the stored flag, defaulting to enabled
		if (this.asyncPrefsEnabled == null) {
			this.asyncPrefsEnabled = getApplicationContext().getSharedPreferences("Dream11_RN_NodeModules_Pref", Context.MODE_PRIVATE)
					.getBoolean("is_async_shared_pref_enabled", true);
		}
		return asyncPrefsEnabled;
	}

	public boolean isSupported() {
		return true;
	}

	// The chat part's members: the push service's chat feature and push token consumers.
	private common.PushTokenHandler pushTokenHandler;

	public javax.inject.Provider<com.app.dream11.chat.interfaces.IChatFeature> getChatFeatureProvider() {
		// The registry is read each time get is called, not when the provider is created.
		return () -> featureRegistry.getChatFeature();
	}

	/**
	 * Synchronized so that concurrent first calls create a single handler.
	 */
	public synchronized common.PushTokenHandler getPushTokenHandler() {
		if (pushTokenHandler == null) {
			pushTokenHandler = new common.PushTokenHandler(this);
		}
		return pushTokenHandler;
	}
}
