/*
 * Both tests start the SDK and run diagnostics managers whose work is submitted to the shared
 * ordered executor. The helper waits on that executor's "NetworkDiagnostics" key so checks read
 * settled state. The first test uses the SDK's own manager and a session ending to save counts,
 * then reads them through a fresh preferences cache. The second seeds a cache and builds a new
 * manager for each of two simulated launches, counting how often a stored day's numbers reach the
 * callback.
 */
package com.instabug.library.networkDiagnostics;

import static org.junit.Assert.assertEquals;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.model.v3Session.SessionState;
import com.instabug.library.networkDiagnostics.caching.SharedPrefsDiagnosticsCache;
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManager;
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManagerImpl;
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsData;
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsWrapper;
import com.instabug.library.sessionV3.manager.V3SessionManager;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's requests are counted a day while the feature is on, and the counts are kept in the
 * core preferences when the session finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkDiagnosticsTest {

    /**
     * Submits a no-op under the "NetworkDiagnostics" key and blocks on its result, so work queued
     * ahead of it on that key is expected to have run when this returns.
     */
    private static void awaitQueuedWork() throws Exception {
        PoolProvider.getInstance().getOrderedExecutor().submit("NetworkDiagnostics", () -> null).get();
    }

    @Test
    public void countsAreKeptWhenTheSessionFinishes() throws Exception {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        NetworkDiagnosticsManager manager = CoreServiceLocator.getNetworkDiagnosticsManager();
        manager.onSessionStarted();
        manager.onRequestSucceeded();
        manager.onRequestFailed();
        manager.onRequestFailed();
        awaitQueuedWork();

        // Setting the session to inactive is what makes the counts get saved; the check then reads
        // them through a new cache over the same preferences.
        V3SessionManager.INSTANCE.setState(SessionState.InactiveSessionState.INSTANCE);
        awaitQueuedWork();

        NetworkDiagnosticsData today = new SharedPrefsDiagnosticsCache(Instabug::getApplicationContext).load().getFirst();
        // The first count holds the one success and the second the two failures.
        assertEquals(1, today.getFirstCount());
        assertEquals(2, today.getSecondCount());
    }

    @Test
    public void aDayWithTooManyFailuresIsReportedOnlyOnce() throws Exception {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        SharedPrefsDiagnosticsCache cache = new SharedPrefsDiagnosticsCache(Instabug::getApplicationContext);
        // The wrapper's second entry is dated at the epoch with counts 3 and 7; the callback later
        // receives 7 as the failed number.
        cache.save(new NetworkDiagnosticsWrapper(new NetworkDiagnosticsData(), new NetworkDiagnosticsData(new Date(0), 3, 7)));
        List<Integer> reportedFailures = new ArrayList<>();

        for (int launch = 0; launch < 2; launch++) {
            // Runnable::run is passed as the last argument, so work handed to it runs on the
            // calling thread.
            NetworkDiagnosticsManager manager = new NetworkDiagnosticsManagerImpl(PoolProvider.getInstance().getOrderedExecutor(),
                    CoreServiceLocator.getNetworkDiagnosticsConfigurationProvider(), cache,
                    Executors.newSingleThreadScheduledExecutor(), Runnable::run);
            manager.onSessionStarted();
            awaitQueuedWork();
            manager.reportToCallback((date, total, failed) -> reportedFailures.add(failed));
            awaitQueuedWork();
        }

        // Two launches over one cache give a single report of 7. The first launch's report is
        // therefore remembered through the cache, and the second launch reports nothing.
        assertEquals(Collections.singletonList(7), reportedFailures);
    }
}
