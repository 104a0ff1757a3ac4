/*
 * Swaps AnalyticsRegistry's static sink for a list and calls
 * FCPartnerAnalyticsModule.trackAnalytics. It checks that exactly one AnalyticsEvent with the
 * map's entry reached the sink and that the promise resolved once. The app's sink is saved when
 * the class is created and put back after each test, because the field is static.
 */
package jp.alneren;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o.AnalyticsEvent;
import o.AnalyticsRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCPartnerAnalyticsModuleTest {
    /**
     * Read when the instance is built, before the test swaps in its own sink.
     */
    private final AnalyticsRegistry.Sink appSink = AnalyticsRegistry.instance;

    @After
    public void restoreTheSink() {
        AnalyticsRegistry.instance = appSink;
    }

    @Test
    public void aTrackedCallReachesTheSinkAsOneEventAndResolves() {
        List<AnalyticsEvent> sent = new ArrayList<>();
        AnalyticsRegistry.instance = sent::add;
        List<Object> resolved = new ArrayList<>();
        // Records the first resolve argument, or "none" when resolve is called with no value, so
        // the count below still sees one call.
        Callback onResolve = args -> resolved.add(args.length == 0 ? "none" : args[0]);

        // The reject callback is null; only resolve is recorded.
        new FCPartnerAnalyticsModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .trackAnalytics("video_started", JavaOnlyMap.of("mediaId", "m1"), new PromiseImpl(onResolve, null));

        assertEquals(Collections.singletonList(new AnalyticsEvent("video_started", Collections.singletonMap("mediaId", "m1"))), sent);
        assertEquals(1, resolved.size());
    }
}
