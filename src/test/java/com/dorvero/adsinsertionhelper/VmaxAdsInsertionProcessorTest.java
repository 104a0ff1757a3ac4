/*
 * Drives ad insertion through VmaxManager.process with request builders that hold an optional
 * bumper space and an optional regular space. One list records three kinds of entry: the insertion
 * listener's handler success, insertion errors, and each space's ready, render, error and close
 * events prefixed with its tag id. The SDK is first initialised against a local port with nothing
 * listening, so no source config is fetched. The test checks that bumpers alone request nothing
 * and that every space is requested once a regular one is present.
 */
package com.dorvero.adsinsertionhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;

import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAdEventListener;
import com.dorvero.ng.interfaces.VmaxAdsInsertionProcessListener;
import com.dorvero.ng.internal.VmaxAdsInsertionHandler;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxAdsInsertionRequestBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** Ad insertion into a live stream, started as the app's live mid-roll manager starts it (VmaxManager.process). */
@RunWith(RobolectricTestRunner.class)
public class VmaxAdsInsertionProcessorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    /**
     * Refresh and click are not recorded, so only ready, render, error and close can show up for a
     * space.
     */
    private VmaxAdSpace space(String tagId) {
        VmaxAdSpace space = new VmaxAdSpace(tagId, context);
        space.addAdEventListener(new VmaxAdEventListener() {
            public void onAdReady(VmaxAdSpace adSpace) { events.add(tagId + " ready"); }
            public void onAdRender(VmaxAdSpace adSpace) { events.add(tagId + " render"); }
            public void onAdRefresh(VmaxAdSpace adSpace) { }
            public void onAdError(VmaxAdSpace adSpace, VmaxError error) { events.add(tagId + " error " + error.getErrorCode()); }
            public void onAdClose(VmaxAdSpace adSpace) { events.add(tagId + " close"); }
            public void onAdClick(VmaxAdSpace adSpace) { }
        });
        return space;
    }

    /**
     * A null bumper or regular space is simply left out of the request.
     */
    private void insert(VmaxManager manager, VmaxAdSpace bumper, VmaxAdSpace regular) {
        VmaxAdsInsertionRequestBuilder builder = manager.createAdsInsertionRequestBuilder();
        if (bumper != null) builder.addBumperAdSpace(bumper);
        if (regular != null) builder.addAdSpace(regular);
        // Two new FrameLayouts, a new ExoPlayer and the listener below make up the call; -1 and
        // the final null are passed as given.
        manager.process(builder.build(), new FrameLayout(context), new ExoPlayer.Builder(context).build(), new FrameLayout(context), -1,
                new VmaxAdsInsertionProcessListener() {
                    public void onSuccess(VmaxAdsInsertionHandler handler) { events.add("handler"); }
                    public void onError(VmaxError error) { events.add("insertion error " + error.getErrorCode()); }
                }, null);
    }

    @Test
    public void theModuleRequestsEachSpaceAndNeedsARegularOne() throws Exception {
        // Binding port 0 picks a free port, and closing the socket at the end of the try leaves
        // that port with nothing listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("vmax.sourceConfigUrl", "http://127.0.0.1:" + closed.getLocalPort());
        }
        // The manager is a process-wide singleton, so its state carries over from and into other
        // tests.
        VmaxManager manager = VmaxManager.getInstance();
        // The listener ignores the outcome; initialize is called here only so the manager is set
        // up before process.
        manager.initialize("acc1", "app1", "cHJpdmF0ZQ==", "key1", context, new VmaxManager.InitializationStatusListener() {
            public void onSuccess() { }
            public void onFailure(VmaxError vmaxError) { }
        });

        // Bumpers alone start nothing: no space is requested.
        insert(manager, space("bumper"), null);
        // Only the handler entry: no space event appears, so the bumper was not requested.
        assertEquals(List.of("handler"), events);

        // Each space is requested for its markup; with no ad format registered each request fails (1020).
        events.clear();
        insert(manager, space("bumper"), space("ad1"));
        assertEquals("handler", events.get(0));
        // The two space errors may arrive in either order, so they are checked as a set.
        assertTrue(events.containsAll(List.of("bumper error 1020", "ad1 error 1020")));
        // Three entries in all: the handler and one error per space, with no ready or render.
        assertEquals(3, events.size());
        System.clearProperty("vmax.sourceConfigUrl");
    }
}
