/*
 * Drives LiveMidRollAdInsertionManager over a real ExoPlayer and two FrameLayouts, the context and
 * one layout passed through WeakReferences. startAdsInsertion fills the ad break info only once
 * AdsConfigProvider holds a config. Only some ad error codes reach the callback, and those also
 * close the ad. A render arriving after clear leaves the manager inactive. The config sits in a
 * shared provider singleton, so it is reset after each test.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;

import com.alneren.video.base.VMAXVastTag;
import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.error.VmaxError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import o.BaseAdEventHandler;

@RunWith(RobolectricTestRunner.class)
public class LiveMidRollAdInsertionManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LiveMidRollAdInsertionManager manager = new LiveMidRollAdInsertionManager(
            new WeakReference<>(context), new WeakReference<>(new FrameLayout(context)), new FrameLayout(context), new ExoPlayer.Builder(context).build());
    /**
     * Each callback method appends here, so assertions can check both which callbacks ran and in
     * what order.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void resetConfig() {
        // AdsConfigProvider is a singleton; a config left set would make the first test's
        // no-config check depend on test order.
        AdsConfigProvider.getInstance().setVmaxConfig(null);
    }

    @Test
    public void midRollBreakIsRequestedOnlyWithAVmaxConfigAndNoAdIsServed() {
        List<VMAXVastTag> tags = Arrays.asList(new VMAXVastTag("bumper1", "BUMPER"), new VMAXVastTag("ad1", "AD"));

        manager.startAdsInsertion(tags);
        // With no config the request leaves adCount absent, not zero.
        assertNull(manager.getAdBreakInfo().get("adCount"));

        AdsConfigProvider.getInstance().setVmaxConfig(new AdsConfigProvider.VmaxConfig(5));
        manager.startAdsInsertion(tags);
        Map<String, Object> info = manager.getAdBreakInfo();
        // Both tags count though the SDK made no ad space; the break keeps its default 30.
        assertEquals(2, info.get("adCount"));
        assertEquals(30L, info.get("adBreakRemainingTime"));
        assertFalse(manager.isAdBreakRunning());
        // The insertion module took the request (with no ad space it starts nothing); pause and clear reach its handler.
        manager.pauseAdsInsertion();
        manager.clear();
        assertFalse(manager.isActive());
    }

    @Test
    public void onlyListedAdErrorsReachTheCallbackAndCloseTheAd() {
        manager.setCallback(new BaseAdEventHandler.Callback() {
            public void onRender(Map<String, Object> map) { events.add("render"); }
            public void onImpression(Map<String, Object> map) { }
            public void onClick(Map<String, Object> map) { events.add("click " + map.get("adBreakPosition")); }
            public void onClose(Map<String, Object> map) { events.add("close"); }
            public void onError(VmaxError adError) { events.add("error " + adError.getErrorCode()); }
            public void onEvent(String eventName, Map<String, Object> data) { }
        });
        VmaxAdSpace space = new VmaxAdSpace("ad1", context);

        // 999 is not one of the listed codes, so neither onError nor onClose fires and the list
        // stays empty.
        manager.onAdError(space, new VmaxError(999, "other", ""));
        assertTrue(events.isEmpty());

        // A listed code reports the error first, then closes the ad and marks a close as
        // requested.
        manager.onAdError(space, new VmaxError(3001, "no fill", ""));
        assertEquals(Arrays.asList("error 3001", "close"), events);
        assertTrue(manager.isCloseRequested());

        // The click arrives third, after the error and the close. Its map carries adBreakPosition
        // midroll for this manager.
        manager.onAdClick(space);
        assertEquals("click midroll", events.get(2));
    }

    @Test
    public void aRenderAfterClearIsClosedWithoutReachingTheCallback() {
        // clear drops the callback, so the later render has nothing to report to and the manager
        // stays inactive.
        manager.clear();
        manager.onAdRender(new VmaxAdSpace("ad1", context));
        assertFalse(manager.isActive());
        assertNull(manager.getCallback());
    }
}
