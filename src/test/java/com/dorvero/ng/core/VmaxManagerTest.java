/*
 * Tests VmaxManager initialisation, ad requests and request dampening against a MockWebServer
 * whose address reaches the SDK through the vmax.sourceConfigUrl system property. Before each
 * test, two 404 answers are queued, the server starts and any ad formats other tests registered in
 * VmaxRegistry are removed. After each test, the property is cleared and the server stops. SDK
 * callbacks can arrive off the test thread, so they go into a synchronized list that awaitEvents
 * polls.
 */
package com.dorvero.ng.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAdEventListener;
import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid;
import com.dorvero.ng.request.advisor.DampeningRequestAdvisor;
import com.dorvero.ng.request.advisor.DampeningStorage;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute;
import com.dorvero.ng.utilities.Constant;
import com.dorvero.ng.videohelper.VmaxAdExternalVastNetwork;
import com.dorvero.ng.videohelper.VmaxAdInstreamVideo;
import com.dorvero.vmaxgamvideohelper.VmaxAdGamVideoExo;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class VmaxManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because SDK callbacks may add entries while the test thread reads the list.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final MockWebServer server = new MockWebServer();

    @Before
    public void refusingAdServer() throws Exception {
        // Unless a test installs its own dispatcher, any source config fetch gets one of these
        // 404s.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        // The players of earlier tests may have registered the app's ad formats for the process.
        for (int i = 0; i < 20 && VmaxRegistry.getInstance().getAllSignatures().length > 0; i++) {
            for (Class<?> format : List.of(VmaxAdInstreamVideo.class, VmaxAdGamVideoExo.class, VmaxAdExternalVastNetwork.class)) {
                VmaxRegistry.getInstance().removeVmaxAd(format);
            }
        }
        // The port is read after start(), so it is the one the server is listening on.
        System.setProperty("vmax.sourceConfigUrl", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("vmax.sourceConfigUrl");
        server.shutdown();
    }

    /**
     * Polls every 10 ms for up to 500 rounds, about 5 s, then returns without failing; the
     * assertions that follow report anything missing.
     */
    private void awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    /**
     * Records failures as "failure <code> <description>" so one string comparison checks both
     * parts.
     */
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
        // Both calls report asynchronously; this waits for the two failures.
        awaitEvents(2);

        assertEquals("failure 1001 Mandatory parameters are missing", events.get(0));
        // The ad server refuses the source config request, so the SDK stays uninitialised.
        assertEquals("/acc1/source-config/1.0.0/app1/key1", server.takeRequest().getPath());
        assertEquals("failure 1001 failed to fetch data", events.get(1));
        // The account key is kept even though initialisation failed.
        assertEquals("acc1", manager.getAccountKey());
    }

    @Test
    public void anAdRequestWithNoRegisteredAdFormatEndsInTheSpacesError() throws Exception {
        VmaxManager manager = VmaxManager.getInstance();
        // The app initialises the SDK first; the device attributes read its context.
        manager.initialize("acc1", "app1", "cHJpdmF0ZQ==", "key1", context, recorder());
        // The queued 404 makes this initialisation fail; the wait is only so its event can be
        // dropped before the space events are checked.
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
        // No ad was stored on the space, and showAd on it reports 1015 as a second event.
        assertNull(adSpace.getVmaxAd());
        adSpace.showAd(null);
        assertEquals("error 1015", events.get(1));
    }

    @Test
    public void anAnswerForOneOfThreeDampenedSpacesOfATagEndsItsDampeningOnly() {
        // Three spaces of one tag id, each with its own advisor; their attributes share one queue per tag id.
        List<List<VmaxRequestAttribute>> attributes = new ArrayList<>();
        List<DampeningRequestAdvisor> advisors = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each space builds its own attributes, copied into a separate list per advisor.
            attributes.add(new ArrayList<>(new VmaxAdSpace("ad2", context).getVmaxRequestAttributes()));
            advisors.add(new DampeningRequestAdvisor());
            // One failure for each of the three spaces puts all three into the dampening storage
            // under "ad2".
            advisors.get(i).onRequestFailed("ad2", attributes.get(i));
        }
        // The first space gets no ad twice more, so its requests wait a minute.
        advisors.get(0).onRequestFailed("ad2", attributes.get(0));
        advisors.get(0).onRequestFailed("ad2", attributes.get(0));
        assertFalse(advisors.get(0).isRequestAllowed("ad2", attributes.get(0)).isRequestAllowed());
        // Advances Robolectric's clock by a minute; after that the first space may request again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(advisors.get(0).isRequestAllowed("ad2", attributes.get(0)).isRequestAllowed());

        advisors.get(0).onResponseReceived("ad2", attributes.get(0),
                new ResponseBid(null, "ad2", null, null, null, null, null, null, null, null, null, null, null));

        // Three spaces were dampened and only the first got an answer, so two entries remain for
        // "ad2".
        assertEquals(2, DampeningStorage.getInstance().getDampeningRequest().get("ad2").size());
    }

    @Test
    public void anAdServerWithNoAdForTheRequestEndsInTheSpacesError() throws Exception {
        byte[] key = new byte[16];
        byte[] iv = new byte[12];
        for (int i = 0; i < key.length; i++) key[i] = (byte) (i + 1);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // AES-GCM with a 128-bit tag, using the key built from bytes 1 to 16 above; the same key
        // is later given to initialize in Base64.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        // The sealed config points the "as" service at this mock server and gives adspot ad1
        // status 1.
        byte[] sealed = cipher.doFinal(("{\"services\":{\"as\":{\"domain\":\"127.0.0.1:" + server.getPort()
                + "\",\"apikey\":\"as-key\"}},\"inventory\":{\"adspots\":{\"ad1\":{\"status\":1}}}}").getBytes(StandardCharsets.UTF_8));
        byte[] config = new byte[iv.length + sealed.length];
        // Only the sealed text is copied in, after iv.length leading bytes.
        System.arraycopy(sealed, 0, config, iv.length, sealed.length);
        // The dispatcher replaces the two queued 404s for this test: the source config path gets
        // the sealed config in Base64, adspot requests get 204, and any other path gets an empty
        // JSON object.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/acc1/source-config/")) {
                    return new MockResponse().setBody(Base64.getEncoder().encodeToString(config));
                }
                // The ad server has no ad for the request: it answers without content.
                return request.getPath().startsWith("/acc1/adspot/") ? new MockResponse().setResponseCode(204) : new MockResponse().setBody("{}");
            }
        });
        // The mock server speaks plain HTTP; this property is set for this test only and cleared
        // in finally.
        System.setProperty("vmax.serviceScheme", "http");
        // With the instream format registered, the request gets past the 1020 stop of the earlier
        // test and reaches the ad server.
        VmaxRegistry.getInstance().addVmaxAd(VmaxAdInstreamVideo.class);
        Constant.VmaxUrlConstant.Companion urls = Constant.VmaxUrlConstant.Companion;
        // Read before initialize, so the finally block can put back whatever the source config
        // overwrites.
        String adspotQueryUrl = urls.getADSPOT_QUERY_URL(), appConfigQueryUrl = urls.getAPP_CONFIG_QUERY_URL();
        try {
            VmaxManager manager = VmaxManager.getInstance();
            manager.initialize("acc1", "app1", Base64.getEncoder().encodeToString(key), "key1", context, recorder());
            awaitEvents(1);
            assertEquals(List.of("success"), events);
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
            // The ad server's answer arrives off the test thread; each round also idles the main
            // looper so anything queued there runs.
            for (int i = 0; i < 500 && events.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // The 204 answer yields exactly one error, 1005, and no ready event.
            assertEquals(List.of("error 1005"), events);
        } finally {
            // The source config fills in the services' addresses once a process; later tests' servers give their own.
            urls.setADSPOT_QUERY_URL(adspotQueryUrl);
            urls.setAPP_CONFIG_QUERY_URL(appConfigQueryUrl);
            // Unregistered so later tests start with no ad format, as the setup of this class
            // expects.
            VmaxRegistry.getInstance().removeVmaxAd(VmaxAdInstreamVideo.class);
            System.clearProperty("vmax.serviceScheme");
        }
    }
}
