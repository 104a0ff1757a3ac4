/*
 * Swaps AnalyticsRegistry's static sink for a list, initializes FCPlayerModule's video module, and
 * sends one event through trackEvent. It checks that the promise resolved with true and that the
 * PlayerManager singleton now reads debug as on. It also checks the four account strings in order
 * and that the event reached the sink with its params. The app's sink is put back after each test.
 */
package jp.alneren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import core.PlayerManager;
import o.AnalyticsEvent;
import o.AnalyticsRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCPlayerModuleTest {
    private final AnalyticsRegistry.Sink appSink = AnalyticsRegistry.instance;

    @After
    public void restoreTheSink() {
        AnalyticsRegistry.instance = appSink;
    }

    @Test
    public void initializingTheVideoModuleSetsThePlayerUpAndItsEventsReachAnalytics() {
        List<AnalyticsEvent> sent = new ArrayList<>();
        AnalyticsRegistry.instance = sent::add;
        List<Object> resolved = new ArrayList<>();
        // initializeVideoModule resolves with one value, which is kept here.
        Callback onResolve = args -> resolved.add(args[0]);
        FCPlayerModule module = new FCPlayerModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        // The assertions below show which results this call leaves behind: the four strings come
        // back in the same order from getVmaxAccount.
        module.initializeVideoModule(false, "account", "app", "secret", "key", true, new PromiseImpl(onResolve, null));
        Map<String, String> params = Collections.singletonMap("contentId", "c1");
        module.trackEvent("video_started", params);

        assertEquals(Collections.singletonList(true), resolved);
        // PlayerManager is a singleton, so this state persists beyond the module that set it.
        assertTrue(PlayerManager.getInstance().isDebug());
        assertArrayEquals(new String[]{"account", "app", "secret", "key"}, PlayerManager.getInstance().getVmaxAccount());
        // The params map reaches the sink as given, inside an event named as passed to trackEvent.
        assertEquals(Collections.singletonList(new AnalyticsEvent("video_started", params)), sent);
    }
}
