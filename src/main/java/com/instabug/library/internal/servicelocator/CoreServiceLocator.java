package com.instabug.library.internal.servicelocator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.instabug.library.Instabug;
import com.instabug.library.SessionSpansDirectory;
import com.instabug.library.WatchableSpansCacheDirectory;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.logscollection.DataWatcher;
import com.instabug.library.model.common.Session;
import com.instabug.library.networkDiagnostics.caching.SharedPrefsDiagnosticsCache;
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfigProvider;
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsSettings;
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManager;
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManagerImpl;
import com.instabug.library.screenshot.analytics.CommonAnalyticsCollector;
import com.instabug.library.screenshot.analytics.ScreenshotsAnalyticsHolder;
import com.instabug.library.util.threading.PoolProvider;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * The core SDK's shared dependencies.
 */
public final class CoreServiceLocator {
    /** The SDK's executor of tasks that run in order, one key at a time. */
    public static final com.instabug.library.util.threading.OrderedExecutorService orderedExecutor =
            PoolProvider.getInstance().getOrderedExecutor();
    private static NetworkDiagnosticsConfigProvider networkDiagnosticsConfigProvider;
    private static NetworkDiagnosticsManager networkDiagnosticsManager;
    private static final CommonAnalyticsCollector screenshotsAnalytics = new CommonAnalyticsCollector();
    private static final DataWatcher hubDataWatcher = new DataWatcher();
    private static final WatchableSpansCacheDirectory reproScreenshotsCacheDir = new SessionSpansDirectory(
            () -> sdkDirectory("repro-screenshots"), CoreServiceLocator::runningSessionId);

    private CoreServiceLocator() {
    }

    /**
     * The SDK's preferences file of the given name, private to the app.
     */
    public static SharedPreferences getInstabugSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized NetworkDiagnosticsConfigProvider getNetworkDiagnosticsConfigurationProvider() {
        if (networkDiagnosticsConfigProvider == null) {
            networkDiagnosticsConfigProvider = new NetworkDiagnosticsSettings();
        }
        return networkDiagnosticsConfigProvider;
    }

    /**
     * One manager a process: its counts run on the ordered executor, its timed dump on a
     * scheduler of its own, and the app's callback on the main thread.
     */
    public static synchronized NetworkDiagnosticsManager getNetworkDiagnosticsManager() {
        if (networkDiagnosticsManager == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            networkDiagnosticsManager = new NetworkDiagnosticsManagerImpl(
                    PoolProvider.getInstance().getOrderedExecutor(),
                    getNetworkDiagnosticsConfigurationProvider(),
                    new SharedPrefsDiagnosticsCache(Instabug::getApplicationContext),
                    Executors.newSingleThreadScheduledExecutor(),
                    mainHandler::post);
        }
        return networkDiagnosticsManager;
    }

    /** The counts of the SDK's screenshot captures, drops and errors. */
    public static ScreenshotsAnalyticsHolder getScreenshotsAnalyticsHolder() {
        return screenshotsAnalytics;
    }

    /** The bus of the screenshot captures' analytics events. */
    public static com.instabug.library.screenshot.subscribers.ScreenshotsAnalyticsEventBus getScreenshotsAnalyticsEventBus() {
        return com.instabug.library.screenshot.subscribers.ScreenshotsAnalyticsEventBus.INSTANCE;
    }

    /** The products' reproduction switches, kept by each product's auth id. */
    public static com.instabug.commons.di.ReproConfigurationsProxy getReproCompositeProxy() {
        return com.instabug.commons.di.CommonsLocator.INSTANCE.getReproProxy();
    }

    /** The count of the app's started activities. */
    public static com.instabug.library.tracking.ActivityCounter getStartedActivitiesCounter() {
        return com.instabug.library.tracking.InstabugInternalTrackingDelegate.getInstance();
    }

    /** The repro steps' screenshots, one directory a session. */
    public static WatchableSpansCacheDirectory getReproScreenshotsCacheDir() {
        return reproScreenshotsCacheDir;
    }

    /** The watchers of the SDK's collected logs. */
    public static DataWatcher getHubDataWatcher() {
        return hubDataWatcher;
    }

    /** The directory of the name in the SDK's files; null while the SDK has no context. */
    public static File sdkDirectory(String name) {
        Context context = Instabug.getApplicationContext();
        File root = context != null ? AttachmentManager.getAttachmentInternalDirectory(context) : null;
        return root != null ? new File(root, name) : null;
    }

    /** The id of the running v3 session; null while none runs. */
    public static String runningSessionId() {
        Session session = InstabugCore.getRunningSession();
        return session != null ? session.getId() : null;
    }
}
