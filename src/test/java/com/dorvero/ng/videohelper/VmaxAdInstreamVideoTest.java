/*
 * Gives a VmaxAdSpace a hand-built VmaxAdSpot whose ResponseBid carries VAST markup and an
 * instream video render module, then runs processVmaxAdspot and records the space's events. Before
 * each test, VmaxAdInstreamVideo is registered; after each, it is unregistered and
 * VmaxApplication's singleton is cleared by reflection. The tests check the ad info read from
 * valid markup, and the error code each kind of unplayable markup ends in. Variants are made by
 * string replacement on LINEAR and INLINE, so the replaced fragments must match those constants
 * exactly.
 */
package com.dorvero.ng.videohelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.core.VmaxApplication;
import com.dorvero.ng.core.VmaxRegistry;
import com.dorvero.ng.enums.CacheMode;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAdEventListener;
import com.dorvero.ng.internal.VmaxAdSpot;
import com.dorvero.ng.kotlin.io.swagger.client.models.Modules;
import com.dorvero.ng.kotlin.io.swagger.client.models.ModulesRender;
import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid;
import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseMainAdExtMeta;
import com.dorvero.ng.model.VmaxAdInfo;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An instream video bid reaches its ad space as the SDK hands it on: the space's ad prepares from the VAST markup. */
@RunWith(RobolectricTestRunner.class)
public class VmaxAdInstreamVideoTest {
    /**
     * A 30 s linear creative, skippable at 20%, with a start tracking URL, a click-through whose &
     * is written as the entity &amp;, and one progressive MP4.
     */
    private static final String LINEAR = "<Creatives><Creative><Linear skipoffset=\"20%\"><Duration>00:00:30</Duration>"
            + "<TrackingEvents><Tracking event=\"start\"><![CDATA[https://track.example/start]]></Tracking></TrackingEvents>"
            + "<VideoClicks><ClickThrough>https://brand.example/?a=1&amp;b=2</ClickThrough></VideoClicks>"
            + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" bitrate=\"500\"><![CDATA[https://cdn.example/ad.mp4]]></MediaFile></MediaFiles>"
            + "</Linear></Creative></Creatives>";
    /**
     * Wraps LINEAR in a VAST 3.0 InLine ad with a title and an impression URL; the tests read the
     * title back from the ad info.
     */
    private static final String INLINE = "<VAST version=\"3.0\"><Ad id=\"a1\"><InLine><AdSystem>Test</AdSystem><AdTitle>Cricket promo</AdTitle>"
            + "<Impression><![CDATA[https://track.example/imp]]></Impression>" + LINEAR + "</InLine></Ad></VAST>";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because the wrapper case reports from a network fetch off the test thread.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void registerFormat() {
        // As the app's start of the SDK (o.VMaxAdManager.initializeSdk) registers it.
        VmaxRegistry.getInstance().addVmaxAd(VmaxAdInstreamVideo.class);
    }

    @After
    public void unregisterFormat() throws Exception {
        VmaxRegistry.getInstance().removeVmaxAd(VmaxAdInstreamVideo.class);
        // These spaces are made before any start of the SDK, so the app attributes they built hold no app version
        // (VmaxManager has no context yet); later tests' spaces build them again once the SDK has started.
        Field singleton = VmaxApplication.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // Passing null as the target sets the static field.
        singleton.set(null, null);
    }

    private VmaxAdSpace spaceWithBid(String vast) {
        VmaxAdSpace space = new VmaxAdSpace("ad1", context);
        space.addAdEventListener(new VmaxAdEventListener() {
            public void onAdReady(VmaxAdSpace adSpace) { events.add("ready"); }
            public void onAdRender(VmaxAdSpace adSpace) { events.add("render"); }
            public void onAdRefresh(VmaxAdSpace adSpace) { events.add("refresh"); }
            public void onAdError(VmaxAdSpace adSpace, VmaxError error) { events.add("error " + error.getErrorCode()); }
            public void onAdClose(VmaxAdSpace adSpace) { events.add("close"); }
            public void onAdClick(VmaxAdSpace adSpace) { events.add("click"); }
        });
        // The render module named here is the instream video one registered in registerFormat.
        ResponseMainAdExtMeta ext = new ResponseMainAdExtMeta(null, null, new Modules(new ModulesRender("iab.instreamvideo", null), null), null);
        // The bid id "1" and the markup are the only values set besides ext; the spot's tag "ad1"
        // matches the space.
        space.setVmaxAdspot(new VmaxAdSpot("ad1", new ResponseBid(null, "1", null, null, null, null, null, vast, null, null, null, null, ext)));
        return space;
    }

    @Test
    public void aMarkupCachedInstreamBidIsReadyWithItsVastMeta() {
        VmaxAdSpace space = spaceWithBid(INLINE);
        // Ad insertion caches markup only; the media loads when the ad is next to play.
        space.setCacheMode(CacheMode.MARKUP_CACHING);

        space.processVmaxAdspot();

        // Exactly one ready event, with no render: markup caching only prepares the ad.
        assertEquals(List.of("ready"), events);
        VmaxAdInfo info = space.getVmaxAd().getVmaxAdInfo();
        assertEquals("Cricket promo", info.getAdTitle());
        // The <Duration> of 00:00:30 becomes 30 seconds.
        assertEquals(30L, info.getAdDuration());
        // 20% of 30 s.
        assertEquals(6L, info.getSkipOffset());
        // The &amp; entity in the markup is decoded to a plain & in the click URL.
        assertEquals("https://brand.example/?a=1&b=2", info.getAdClickUrl());
        assertTrue(info.isCTAAvailable());
        assertTrue(info.getHasVideoContent());
    }

    @Test
    public void aTrackingEventWithoutANameLeavesTheAdReady() {
        // Drops the event attribute, leaving a tracking entry with no event name.
        VmaxAdSpace space = spaceWithBid(INLINE.replace("<Tracking event=\"start\">", "<Tracking>"));
        space.setCacheMode(CacheMode.MARKUP_CACHING);

        space.processVmaxAdspot();

        assertEquals(List.of("ready"), events);
    }

    @Test
    public void aBidWithoutMarkupEndsInTheSpacesError() {
        // With null markup the space fails with 1000, before any cache mode comes into play.
        spaceWithBid(null).processVmaxAdspot();

        assertEquals(List.of("error 1000"), events);
    }

    @Test
    public void vastThatCannotPlayEndsInTheSpacesErrorWithItsCode() throws Exception {
        // Not VAST at all: 100.
        spaceWithBid("<html/>").processVmaxAdspot();
        // No ad in the document: 301.
        spaceWithBid("<VAST version=\"3.0\"/>").processVmaxAdspot();
        // Runs whatever the first two spaces queued on the main looper before the next space is
        // processed.
        shadowOf(Looper.getMainLooper()).idle();
        // An InLine ad without a media file: 401, reported at once.
        spaceWithBid(INLINE.replace(LINEAR, "")).processVmaxAdspot();
        // A wrapper's next hop that the ad server refuses: 303.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        // The wrapper's next hop is the mock server, which answers the one queued 404.
        spaceWithBid("<VAST version=\"3.0\"><Ad><Wrapper><VASTAdTagURI>" + server.url("/next")
                + "</VASTAdTagURI></Wrapper></Ad></VAST>").processVmaxAdspot();
        // Polls until all four errors have arrived, idling the main looper each round because the
        // wrapper's error comes after a network fetch.
        for (int i = 0; i < 500 && events.size() < 4; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.shutdown();

        // The order is asserted exactly; the wrapper's error comes last because it waits on the
        // fetch.
        assertEquals(List.of("error 100", "error 301", "error 401", "error 303"), events);
    }
}
