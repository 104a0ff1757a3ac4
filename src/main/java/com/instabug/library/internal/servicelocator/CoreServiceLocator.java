package com.instabug.library.internal.servicelocator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.instabug.library.Instabug;
import com.instabug.library.networkDiagnostics.caching.SharedPrefsDiagnosticsCache;
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfigProvider;
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsSettings;
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManager;
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManagerImpl;
import com.instabug.library.util.threading.PoolProvider;

import java.util.concurrent.Executors;

/**
 * The core SDK's shared dependencies.
 */
public final class CoreServiceLocator {
    private static NetworkDiagnosticsConfigProvider networkDiagnosticsConfigProvider;
    private static NetworkDiagnosticsManager networkDiagnosticsManager;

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
}
