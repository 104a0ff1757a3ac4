package com.instabug.apm.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.instabug.apm.ApmImplementation;
import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import com.instabug.apm.cache.handler.executiontraces.DanglingExecutionTracesDatabaseHandler;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceStore;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTracesCache;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTracesDatabaseHandler;
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.common.concurrent.KeyedExecutorService;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.configuration.PreferencePropertyFactory;
import com.instabug.apm.configuration.PreferencesPropertyFactory;
import com.instabug.apm.configuration.SharedPreferencesPropertyFactory;
import com.instabug.apm.cache.handler.session.SessionMetaDataDatabaseHandler;
import com.instabug.apm.cache.handler.uitrace.UiTraceCacheHandler;
import com.instabug.apm.cache.handler.uitrace.UiTraceDatabaseHandler;
import com.instabug.apm.cache.handler.uitrace.UiLoadingDatabaseHandler;
import com.instabug.apm.cache.handler.uitrace.UiLoadingMetricCacheHandler;
import com.instabug.apm.handler.session.SessionHandlerImpl;
import com.instabug.apm.networkinterception.external_network_trace.RandomIdProvider;
import com.instabug.apm.networkinterception.external_network_trace.TimestampSecondsProvider;
import com.instabug.apm.networkinterception.external_network_trace.W3cExternalTraceFactory;
import com.instabug.apm.networkinterception.external_network_trace.W3cTraceDetailsProvider;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandlerImpl;
import com.instabug.apm.preferences.ApmPreferences;
import com.instabug.apm.util.device.DeviceStateProvider2;
import com.instabug.apm.util.powermanagement.BatteryLevelChangeBroadcast;
import com.instabug.apm.util.powermanagement.PowerSaveModeBroadcast;
import com.instabug.apm.webview.vital.WebVitalsBridge;
import com.instabug.apm.webview.webview_trace.flow.CompositeEventFlow;
import com.instabug.apm.webview.webview_trace.flow.SequentialEventFlow;
import com.instabug.apm.webview.webview_trace.flow.StateEventFlow;
import com.instabug.apm.webview.webview_trace.flow.TimeGapEventFlow;
import com.instabug.apm.webview.webview_trace.handler.TraceEventDispatcherFactory;
import com.instabug.apm.webview.webview_trace.handler.TraceManager;
import com.instabug.apm.webview.webview_trace.handler.TraceRepository;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceAggregator;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceRecorder;
import com.instabug.apm.webview.webview_trace.model.VitalsJsonMapper;
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModelMapper;
import com.instabug.apm.webview.webview_trace.util.UrlNormalizer;
import com.instabug.apm.webview.webview_trace.util.WebViewSizeChecker;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfig;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.handler.TraceHandler;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceDatabaseHandler;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceSaver;
import com.instabug.apm.webview.webview_trace.manager.WebViewTraceController;
import com.instabug.apm.webview.webview_trace.manager.WebViewTraceManager;
import com.instabug.library.factory.ParameterizedFactory;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacksDispatcher;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessCallback;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessProvider;
import com.instabug.library.Instabug;
import com.instabug.library.SpanIDProvider;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.map.Mapper;
import com.instabug.library.util.LimitConstraintApplier;
import com.instabug.library.util.threading.PoolProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * APM's shared dependencies, each created once on first use.
 */
public final class ServiceLocator {
    private static final Object serviceLocatorLock = new Object();
    private static volatile InternalLogger apmLogger;
    private static volatile ActivityCallbacksDispatcher activityCallbacks;
    private static volatile AppStateDispatcher appStateEventDispatcher;
    private static volatile ApmConfiguration apmConfiguration;
    private static volatile PreferencePropertyFactory preferencePropertyFactory;
    private static volatile PreferencePropertyFactory sessionPreferencePropertyFactory;
    private static volatile DatabaseManager databaseManager;
    private static volatile SessionDataReadinessProvider sessionLazyDataProvider;
    private static volatile SessionHandlerImpl sessionHandler;
    private static volatile SessionMetaDataCacheHandler sessionMetaDataHandler;
    private static volatile UiTraceCacheHandler uiTraceCacheHandler;
    private static volatile ExecutionTracesCache executionTracesCache;
    private static volatile ExecutionTraceStore executionTraceStore;
    private static volatile UiLoadingMetricCacheHandler uiLoadingMetricCacheHandler;
    private static volatile BatteryLevelChangeBroadcast batteryLevelChangeBroadcast;
    private static volatile PowerSaveModeBroadcast powerSaveModeBroadcast;
    private static volatile ApmImplementation apmImplementation;
    private static volatile WebViewTraceConfigurations webViewTraceConfigurations;
    private static volatile TraceHandler webViewTraceHandler;
    private static volatile TraceRepository webViewTraceRepository;
    private static volatile WebViewTraceController webViewTraceController;
    private static final Map<String, Executor> singleThreadExecutors = new HashMap<>();
    private static final DeviceStateProvider2 deviceStateProvider = new DeviceStateProvider2();
    /**
     * One id for this launch of the app, made when the class loads.
     */
    private static final String appLaunchId = UUID.randomUUID().toString();

    private ServiceLocator() {
    }

    /**
     * The lock the feature service locators hold while creating their shared instances.
     */
    public static Object getServiceLocatorLock() {
        return serviceLocatorLock;
    }

    public static InternalLogger getApmLogger() {
        if (apmLogger == null) {
            synchronized (serviceLocatorLock) {
                if (apmLogger == null) {
                    apmLogger = new InternalLogger();
                }
            }
        }
        return apmLogger;
    }

    /**
     * The dispatcher that forwards activity lifecycle callbacks to every APM feature.
     */
    public static ActivityCallbacksDispatcher getActivityCallbacks() {
        if (activityCallbacks == null) {
            synchronized (serviceLocatorLock) {
                if (activityCallbacks == null) {
                    activityCallbacks = new ActivityCallbacksDispatcher();
                }
            }
        }
        return activityCallbacks;
    }

    /**
     * The dispatcher of the app's foreground and background changes to APM features, subscribed
     * to the app state events when first created; listeners run in order on its own key of the
     * shared ordered executor.
     */
    public static AppStateDispatcher getAppStateEventDispatcher() {
        if (appStateEventDispatcher == null) {
            synchronized (serviceLocatorLock) {
                if (appStateEventDispatcher == null) {
                    AppStateDispatcher dispatcher = new AppStateDispatcher(
                            new KeyedExecutorService("apm-app-state", PoolProvider.getInstance().getOrderedExecutor()));
                    dispatcher.subscribeToEvents();
                    appStateEventDispatcher = dispatcher;
                }
            }
        }
        return appStateEventDispatcher;
    }

    /**
     * The application's context, or null before the SDK is started.
     */
    public static Context getContext() {
        return Instabug.getApplicationContext();
    }

    /**
     * APM's own preferences, or null before the SDK has the application context.
     */
    private static SharedPreferences getApmPreferences() {
        return ApmPreferences.getApmPreferences();
    }

    /**
     * The executor of the given name, made on first use: every caller of one name shares its
     * single thread.
     */
    public static Executor getSingleThreadExecutor(String name) {
        synchronized (singleThreadExecutors) {
            Executor executor = singleThreadExecutors.get(name);
            if (executor == null) {
                executor = PoolProvider.getSingleThreadExecutor(name);
                singleThreadExecutors.put(name, executor);
            }
            return executor;
        }
    }

    /**
     * The executor of APM's general work.
     */
    public static Executor getExecutor() {
        return getSingleThreadExecutor("apm-executor");
    }

    /**
     * A new measure of one screen's loading on each call.
     */
    public static UiLoadingMetricHandler getUiLoadingMetricHandler() {
        return new UiLoadingMetricHandlerImpl();
    }

    /**
     * The W3C external trace of captured requests, on the configuration; null before the SDK has
     * the application context.
     */
    public static W3cExternalTraceFactory getW3cExternalTraceFactory() {
        ApmConfiguration configuration = getApmConfigurationProvider();
        return configuration == null ? null : new W3cExternalTraceFactory(configuration,
                new W3cTraceDetailsProvider(new TimestampSecondsProvider(), new RandomIdProvider()));
    }

    public static ApmImplementation getApmImplementation() {
        if (apmImplementation == null) {
            synchronized (serviceLocatorLock) {
                if (apmImplementation == null) {
                    apmImplementation = new ApmImplementation();
                }
            }
        }
        return apmImplementation;
    }

    /**
     * The factory of APM's preference-backed settings, or null before the SDK has the
     * application context.
     */
    public static PreferencePropertyFactory getPreferencePropertyFactory() {
        if (preferencePropertyFactory == null) {
            synchronized (serviceLocatorLock) {
                SharedPreferences preferences = getApmPreferences();
                if (preferencePropertyFactory == null && preferences != null) {
                    preferencePropertyFactory = new PreferencesPropertyFactory(preferences);
                }
            }
        }
        return preferencePropertyFactory;
    }

    public static PreferencePropertyFactory getApmPreferencePropertyFactory() {
        return getPreferencePropertyFactory();
    }

    /**
     * The factory of settings in the same preferences whose clear keeps the stored value, or null
     * before the SDK has the application context.
     */
    public static PreferencePropertyFactory getSessionPreferencePropertyFactory() {
        if (sessionPreferencePropertyFactory == null) {
            synchronized (serviceLocatorLock) {
                SharedPreferences preferences = getApmPreferences();
                if (sessionPreferencePropertyFactory == null && preferences != null) {
                    sessionPreferencePropertyFactory = new SharedPreferencesPropertyFactory(preferences);
                }
            }
        }
        return sessionPreferencePropertyFactory;
    }

    /**
     * APM's configuration, kept in the same preferences; null before the SDK has the context.
     */
    public static ApmConfiguration getApmConfigurationProvider() {
        if (apmConfiguration == null) {
            synchronized (serviceLocatorLock) {
                SharedPreferences preferences = getApmPreferences();
                if (apmConfiguration == null && preferences != null) {
                    apmConfiguration = new ApmConfigurationProvider(preferences);
                }
            }
        }
        return apmConfiguration;
    }

    /**
     * No device constraint is known here, so a configured limit is used as it is.
     */
    public static LimitConstraintApplier getLimitConstraintApplier() {
        return limit -> limit;
    }

    /**
     * The SDK database, or null before the SDK has the application context.
     */
    public static DatabaseManager getDatabaseManager() {
        if (databaseManager == null) {
            synchronized (serviceLocatorLock) {
                Context context = Instabug.getApplicationContext();
                if (databaseManager == null && context != null) {
                    databaseManager = new DatabaseManager(context);
                }
            }
        }
        return databaseManager;
    }

    /**
     * Gives this launch's id to the records linked to the launch.
     */
    public static SpanIDProvider getAppLaunchIdProvider() {
        return () -> appLaunchId;
    }

    /**
     * The provider that asks each feature whether its data of the given sessions is ready.
     */
    public static SessionDataReadinessProvider getAPMSessionLazyDataProvider() {
        if (sessionLazyDataProvider == null) {
            synchronized (serviceLocatorLock) {
                if (sessionLazyDataProvider == null) {
                    sessionLazyDataProvider = new SessionDataReadinessProvider();
                }
            }
        }
        return sessionLazyDataProvider;
    }

    /**
     * APM's sessions, kept in the SDK database; null before the SDK has the application context.
     */
    public static SessionHandlerImpl getSessionHandler() {
        if (sessionHandler == null) {
            synchronized (serviceLocatorLock) {
                DatabaseManager manager = getDatabaseManager();
                if (sessionHandler == null && manager != null) {
                    sessionHandler = new SessionHandlerImpl(manager, getApmLogger());
                }
            }
        }
        return sessionHandler;
    }

    /**
     * The sessions' stored record counts; null before the SDK has the application context.
     */
    public static SessionMetaDataCacheHandler getSessionMetaDataHandler() {
        if (sessionMetaDataHandler == null) {
            synchronized (serviceLocatorLock) {
                DatabaseManager manager = getDatabaseManager();
                if (sessionMetaDataHandler == null && manager != null) {
                    sessionMetaDataHandler = new SessionMetaDataDatabaseHandler(manager, getApmLogger());
                }
            }
        }
        return sessionMetaDataHandler;
    }

    /**
     * The stored UI traces; null before the SDK has the application context.
     */
    public static UiTraceCacheHandler getUiTraceCacheHandler() {
        if (uiTraceCacheHandler == null) {
            synchronized (serviceLocatorLock) {
                DatabaseManager manager = getDatabaseManager();
                if (uiTraceCacheHandler == null && manager != null) {
                    uiTraceCacheHandler = new UiTraceDatabaseHandler(manager, getApmLogger());
                }
            }
        }
        return uiTraceCacheHandler;
    }

    /**
     * APM's configuration; null before the SDK has the context.
     */
    public static ApmConfiguration getApmConfiguration() {
        return getApmConfigurationProvider();
    }

    /**
     * The execution traces stored under sessions; null before the SDK has the application context.
     */
    public static ExecutionTracesCache getExecutionTracesCache() {
        if (executionTracesCache == null) {
            synchronized (serviceLocatorLock) {
                DatabaseManager manager = getDatabaseManager();
                if (executionTracesCache == null && manager != null) {
                    executionTracesCache = new ExecutionTracesDatabaseHandler(manager, getApmLogger());
                }
            }
        }
        return executionTracesCache;
    }

    /**
     * The execution traces stored with no session; null before the SDK has the application context.
     */
    public static ExecutionTraceStore getExecutionTraceStore() {
        if (executionTraceStore == null) {
            synchronized (serviceLocatorLock) {
                DatabaseManager manager = getDatabaseManager();
                if (executionTraceStore == null && manager != null) {
                    executionTraceStore = new DanglingExecutionTracesDatabaseHandler(manager, getApmLogger());
                }
            }
        }
        return executionTraceStore;
    }

    /**
     * The stored screen loadings; null before the SDK has the application context.
     */
    public static UiLoadingMetricCacheHandler getUiLoadingMetricCacheHandler() {
        if (uiLoadingMetricCacheHandler == null) {
            synchronized (serviceLocatorLock) {
                DatabaseManager manager = getDatabaseManager();
                if (uiLoadingMetricCacheHandler == null && manager != null) {
                    uiLoadingMetricCacheHandler = new UiLoadingDatabaseHandler(manager, getApmLogger());
                }
            }
        }
        return uiLoadingMetricCacheHandler;
    }

    public static DeviceStateProvider2 getDeviceStateProvider() {
        return deviceStateProvider;
    }

    /**
     * The context the platform setting is read with.
     */
    public static Context getCurrentPlatform() {
        return getContext();
    }

    /**
     * The broadcasts that tell the running UI traces of power changes; null before the SDK has
     * the application context.
     */
    public static BatteryLevelChangeBroadcast getPowerManagementHandler() {
        if (batteryLevelChangeBroadcast == null) {
            synchronized (serviceLocatorLock) {
                Context context = getContext();
                if (batteryLevelChangeBroadcast == null && context != null) {
                    batteryLevelChangeBroadcast = new BatteryLevelChangeBroadcast(context);
                }
            }
        }
        return batteryLevelChangeBroadcast;
    }

    public static PowerSaveModeBroadcast getPowerStateMonitor() {
        if (powerSaveModeBroadcast == null) {
            synchronized (serviceLocatorLock) {
                Context context = getContext();
                if (powerSaveModeBroadcast == null && context != null) {
                    powerSaveModeBroadcast = new PowerSaveModeBroadcast(context);
                }
            }
        }
        return powerSaveModeBroadcast;
    }

    /**
     * The web views' traces being recorded, each built from its events by an aggregator whose
     * flows tell when it is done; finished ones go to the web view trace handler. Null until the
     * configuration and the handler can be had.
     */
    public static TraceRepository getWebViewTraceRepository() {
        if (webViewTraceRepository == null) {
            synchronized (serviceLocatorLock) {
                WebViewTraceConfigurations configurations = getWebViewTraceConfigurations();
                TraceHandler handler = getWebViewTraceHandler();
                if (webViewTraceRepository == null && configurations != null && handler != null) {
                    AppStateProvider<WebViewTraceAggregator> aggregatorProvider = () -> {
                        StateEventFlow vitalsFlow = new StateEventFlow();
                        return new WebViewTraceAggregator(new CompositeEventFlow(Arrays.asList(vitalsFlow,
                                new TimeGapEventFlow(configurations), new SequentialEventFlow())), vitalsFlow);
                    };
                    webViewTraceRepository = new TraceManager(configurations, handler, aggregatorProvider,
                            new WebViewTraceModelMapper(VitalsJsonMapper.create()), new HashMap<>());
                }
            }
        }
        return webViewTraceRepository;
    }

    /**
     * Makes a UI trace's web view listener from the UI trace's id: it records the web views'
     * events into the repository on the web view events executor; null until the repository can
     * be had.
     */
    public static ParameterizedFactory getWebViewTraceEventListenerFactory() {
        return uiTraceId -> {
            TraceRepository repository = getWebViewTraceRepository();
            Context context = getContext();
            if (repository == null || context == null) {
                return null;
            }
            Executor executor = getWebViewEventsExecutor();
            Handler mainThread = new Handler(Looper.getMainLooper());
            return new WebViewTraceRecorder(((Number) uiTraceId).longValue(), repository,
                    new WebViewSizeChecker(() -> context.getResources().getDisplayMetrics(), getWebViewTraceConfigurations()),
                    new WebVitalsBridge(), new TraceEventDispatcherFactory(repository, executor), executor,
                    mainThread::post, new UrlNormalizer());
        };
    }

    /**
     * The web view traces' stored configuration; null before the SDK has the application context.
     */
    public static WebViewTraceConfigurations getWebViewTraceConfigurations() {
        if (webViewTraceConfigurations == null) {
            synchronized (serviceLocatorLock) {
                ApmConfiguration configuration = getApmConfigurationProvider();
                PreferencePropertyFactory factory = getPreferencePropertyFactory();
                if (webViewTraceConfigurations == null && configuration != null && factory != null) {
                    webViewTraceConfigurations = new WebViewTraceConfig(configuration, getLimitConstraintApplier(), factory);
                }
            }
        }
        return webViewTraceConfigurations;
    }

    public static Executor getWebViewEventsExecutor() {
        return getSingleThreadExecutor("apm-web-view-events");
    }

    /**
     * Stores finished web view traces under their UI trace; null before the SDK has the
     * application context.
     */
    public static TraceHandler getWebViewTraceHandler() {
        if (webViewTraceHandler == null) {
            synchronized (serviceLocatorLock) {
                DatabaseManager manager = getDatabaseManager();
                SessionMetaDataCacheHandler metaDataHandler = getSessionMetaDataHandler();
                WebViewTraceConfigurations configurations = getWebViewTraceConfigurations();
                if (webViewTraceHandler == null && manager != null && metaDataHandler != null && configurations != null) {
                    webViewTraceHandler = new WebViewTraceSaver(new WebViewTraceDatabaseHandler(manager, getApmLogger()), metaDataHandler, configurations, getApmLogger());
                }
            }
        }
        return webViewTraceHandler;
    }

    /**
     * Registers the UI traces' web view listeners with the web view events dispatcher; null until
     * the web view traces' configuration can be had.
     */
    public static WebViewTraceController getWebViewTraceController() {
        if (webViewTraceController == null) {
            synchronized (serviceLocatorLock) {
                WebViewTraceConfigurations configurations = getWebViewTraceConfigurations();
                ApmConfiguration configuration = getApmConfigurationProvider();
                if (webViewTraceController == null && configurations != null && configuration != null) {
                    webViewTraceController = new WebViewTraceManager(configurations, configuration,
                            ServiceLocator::getWebViewTraceHandler, ServiceLocator::getApmLogger,
                            getSingleThreadExecutor("apm-web-view-traces"));
                }
            }
        }
        return webViewTraceController;
    }

    public static SessionMetaDataCacheHandler getSessionMetaDataCacheHandler() {
        return getSessionMetaDataHandler();
    }

    /**
     * Session syncing is not part of this build, so nothing is told when session data is ready.
     */
    public static SessionDataReadinessCallback getSessionChangeDependency() {
        return null;
    }

    /**
     * Execution traces are not part of this build, so there is no mapper of them.
     */
    public static Mapper getExecutionTracesMapper() {
        return null;
    }
}
