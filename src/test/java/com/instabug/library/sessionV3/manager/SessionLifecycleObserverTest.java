/*
 * Each test initialises the SDK in Robolectric, trims memory with TRIM_MEMORY_UI_HIDDEN and waits
 * until no session runs, then checks what starts the next one. The first test brings an activity
 * up, waits for a session and its replay analytics file, then hides the UI again and waits for the
 * session to end. The second turns manual session control on and then off through config. The
 * session work happens off the test thread, so every check goes through the polling helper at the
 * bottom.
 */
package com.instabug.library.sessionV3.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.model.common.Session;
import com.instabug.library.sessioncontroller.ManualSessionControl;

import java.io.File;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.Utils;

/**
 * The app's Instabug start follows the app's lifecycle: the app coming to the front starts a v3
 * session, which session replay's monitoring picks up once the server turns replay on (its
 * session's analytics file appears), and the app's screens going away (memory trimmed as its UI
 * hides) ends it. When the server hands session control back to the SDK while none runs, a
 * session starts.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionLifecycleObserverTest {
    @Test
    public void foregroundStartsAMonitoredSessionAndHidingEndsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app, "token", InstaBugInvocationEvent.NONE, new HashMap<>(), null, false, false, false, true, false);
        // Posted before any session starts, so replay is already enabled when monitoring sees the
        // session begin.
        IBGCoreEventPublisher.post(new IBGSdkCoreEvent.FeaturesFetched("{\"session_replay\":{\"enabled\":true}}"));
        // Ends whatever session the init may have started, so the test's own session comes only
        // from the activity below.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        await(() -> InstabugCore.getRunningSession() == null);

        // setup() takes the activity through create, start and resume, which is the app coming to
        // the front.
        Robolectric.buildActivity(Activity.class).setup();
        await(() -> InstabugCore.getRunningSession() != null);
        Session session = InstabugCore.getRunningSession();
        assertNotNull(session);
        // The path is built from the running session's id: sr-monitoring/<id>/analytics.txt under
        // the internal attachment directory, the same layout SessionReplayMonitorTest reads.
        File analytics = new File(AttachmentManager.getAttachmentInternalDirectory(app),
                "sr-monitoring/" + session.getId() + "/analytics.txt");
        // await never fails on its own, so the assertion on the next line is what reports a file
        // that never appeared.
        await(analytics::exists);
        assertTrue(analytics.exists());

        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        await(() -> InstabugCore.getRunningSession() == null);
        assertNull(InstabugCore.getRunningSession());
    }

    @Test
    public void endingManualControlWithNoSessionStartsOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app, "token", InstaBugInvocationEvent.NONE, new HashMap<>(), null, false, false, false, true, false);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        await(() -> InstabugCore.getRunningSession() == null);

        // Manual control is turned on, then the empty config turns it off again; the session is
        // expected from the off transition while none runs.
        ManualSessionControl.INSTANCE.updateFromConfig(new JSONObject("{\"control_session_manually\":true}"));
        ManualSessionControl.INSTANCE.updateFromConfig(new JSONObject());
        await(() -> InstabugCore.getRunningSession() != null);
        assertNotNull(InstabugCore.getRunningSession());
    }

    /**
     * Polls every 50 ms for up to 10 s (10_000 ms) and returns either way; a condition still false
     * at the deadline surfaces only in the caller's assertion.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
    }
}
