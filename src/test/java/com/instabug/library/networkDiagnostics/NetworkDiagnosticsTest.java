package com.instabug.library.networkDiagnostics;

import static org.junit.Assert.assertEquals;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.model.v3Session.SessionState;
import com.instabug.library.networkDiagnostics.caching.SharedPrefsDiagnosticsCache;
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManager;
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsData;
import com.instabug.library.sessionV3.manager.V3SessionManager;
import com.instabug.library.util.threading.PoolProvider;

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

        V3SessionManager.INSTANCE.setState(SessionState.InactiveSessionState.INSTANCE);
        awaitQueuedWork();

        NetworkDiagnosticsData today = new SharedPrefsDiagnosticsCache(Instabug::getApplicationContext).load().getFirst();
        assertEquals(1, today.getFirstCount());
        assertEquals(2, today.getSecondCount());
    }
}
