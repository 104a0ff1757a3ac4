package com.dorvero.ng.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAdEventListener;
import com.dorvero.ng.videohelper.VmaxAdExternalVastNetwork;
import com.dorvero.ng.videohelper.VmaxAdInstreamVideo;
import com.dorvero.vmaxgamvideohelper.VmaxAdGamVideoExo;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VmaxManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final MockWebServer server = new MockWebServer();

    @Before
    public void refusingAdServer() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        // The players of earlier tests may have registered the app's ad formats for the process.
        for (int i = 0; i < 20 && VmaxRegistry.getInstance().getAllSignatures().length > 0; i++) {
            for (Class<?> format : List.of(VmaxAdInstreamVideo.class, VmaxAdGamVideoExo.class, VmaxAdExternalVastNetwork.class)) {
                VmaxRegistry.getInstance().removeVmaxAd(format);
            }
        }
        System.setProperty("vmax.sourceConfigUrl", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("vmax.sourceConfigUrl");
        server.shutdown();
    }

    private void awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    private VmaxManager.InitializationStatusListener recorder() {
        return new VmaxManager.InitializationStatusListener() {
            public void onFailure(VmaxError vmaxError) { events.add("failure " + vmaxError.getErrorCode() + " " + vmaxError.getErrorDescription()); }
            public void onSuccess() { events.add("success"); }
        };
    }

    @Test
    public void initializeFailsWithoutTheSourceConfig() throws Exception {
        VmaxManager manager = VmaxManager.getInstance();
        manager.initialize("acc1", "app1", "", "key1", context, recorder());
        manager.initialize("acc1", "app1", "cHJpdmF0ZQ==", "key1", context, recorder());
        awaitEvents(2);

        assertEquals("failure 1001 Mandatory parameters are missing", events.get(0));
        // The ad server refuses the source config request, so the SDK stays uninitialised.
        assertEquals("/acc1/source-config/1.0.0/app1/key1", server.takeRequest().getPath());
        assertEquals("failure 1001 failed to fetch data", events.get(1));
        assertEquals("acc1", manager.getAccountKey());
    }

    @Test
    public void anAdRequestWithNoRegisteredAdFormatEndsInTheSpacesError() throws Exception {
        VmaxManager manager = VmaxManager.getInstance();
        // The app initialises the SDK first; the device attributes read its context.
        manager.initialize("acc1", "app1", "cHJpdmF0ZQ==", "key1", context, recorder());
        awaitEvents(1);
        events.clear();
        VmaxAdSpace adSpace = new VmaxAdSpace("ad1", context);
        adSpace.addAdEventListener(new VmaxAdEventListener() {
            public void onAdReady(VmaxAdSpace space) { events.add("ready"); }
            public void onAdRender(VmaxAdSpace space) { events.add("render"); }
            public void onAdRefresh(VmaxAdSpace space) { events.add("refresh"); }
            public void onAdError(VmaxAdSpace space, VmaxError error) { events.add("error " + error.getErrorCode()); }
            public void onAdClose(VmaxAdSpace space) { events.add("close"); }
            public void onAdClick(VmaxAdSpace space) { events.add("click"); }
        });

        manager.process(manager.createAdspotRequestBuilder().addAdSpace(adSpace).build());

        // No ad format has registered its signatures, so the request stops with 1020.
        assertEquals(List.of("error 1020"), events);
        assertNull(adSpace.getVmaxAd());
        adSpace.showAd(null);
        assertEquals("error 1015", events.get(1));
    }
}
