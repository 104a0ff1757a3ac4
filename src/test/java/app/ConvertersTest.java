/*
 * Tests how Converters builds a VideoSource and an ExoPlayerConfig from React Native bridge maps,
 * here JavaOnlyMap instances. The stream type comes from "deliveryType" or from the URL. The tests
 * also cover the server-side ad block "ssai", the client-side block "csai" with its mid-rolls and
 * params, and player settings that keep their defaults. `vmax` builds a csai block with one BUMPER
 * mid-roll tag, custom params and a pre-roll switch.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alneren.video.base.DAI;
import com.alneren.video.base.DAISDKType;
import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VMAX;
import com.alneren.video.base.VideoSource;
import com.alneren.video.models.VideoType;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    /**
     * Only the pre-roll setting varies between calls.
     */
    private static JavaOnlyMap vmax(boolean preRoll) {
        return JavaOnlyMap.of("enabled", true, "provider", "VMAX", "extraData", JavaOnlyMap.of(
                "preRollEnabled", preRoll,
                "midRollVastTagIds", JavaOnlyArray.of(JavaOnlyMap.of("vastTagId", "mid1", "vastTagType", "BUMPER")),
                "adTagParams", JavaOnlyMap.of("cust_params", "team=a&match=7")));
    }

    @Test
    public void liveDaiSourceWithVmaxMidRollsIsBuiltFromTheBridgeMap() {
        // A live HLS source with both server-side and client-side ads and a 300 timer interval.
        VideoSource source = Converters.toVideoSource(JavaOnlyMap.of(
                "videoId", "v1",
                "url", "https://cdn.test/live/master.m3u8",
                "deliveryType", "HLS",
                "ssai", JavaOnlyMap.of("enabled", true, "provider", "DAI",
                        "extraData", JavaOnlyMap.of("assetKey", "key1", "sdkType", "IMA_DAI_CORE")),
                "csai", vmax(false),
                "timerBasedAdInterval", 300), "com.app");

        assertEquals("v1", source.getContentId());
        assertEquals(VideoType.HLS, source.getVideoType());
        assertTrue(source.hasDaiAds());
        assertTrue(source.canPlay());
        DAI dai = (DAI) source.getSsai();
        assertEquals(DAISDKType.IMA_DAI_CORE, dai.getSdkType());
        assertEquals("key1", dai.getAssetKey());
        VMAX csai = (VMAX) source.getCsai();
        assertTrue(csai.isEnabled());
        assertEquals("mid1", csai.getMidRollVastTags().get(0).getId());
        // The top-level "timerBasedAdInterval" ends up on the VMAX block.
        assertEquals(300, csai.getTimerBasedAdInterval());
        // "team=a&match=7" is split into pairs, so "match" maps to "7".
        assertEquals("7", csai.getCustParams().get("match"));
        // No protocol was given, so the default "HTTP/1.1" is expected.
        assertEquals("HTTP/1.1", source.getNetworkProtocol());
    }

    @Test
    public void streamTypeComesFromTheUrlWhenNoDeliveryTypeIsGivenAndGatesMidRolls() {
        // Without a deliveryType, the ".mpd" path gives DASH even with a query string after it.
        assertEquals(VideoType.DASH, Converters.toVideoSource(
                JavaOnlyMap.of("url", "https://cdn.test/a/manifest.mpd?t=1"), "com.app").getVideoType());

        VideoSource mp4 = Converters.toVideoSource(JavaOnlyMap.of(
                "url", "https://cdn.test/clip.mp4", "csai", vmax(false)), "com.app");
        assertEquals(VideoType.MP4, mp4.getVideoType());
        // Mid-roll tags alone don't enable VMAX on a progressive file, but it is still installed.
        assertFalse(mp4.getCsai().isEnabled());
        assertTrue(mp4.getCsai() instanceof VMAX);

        // With pre-roll on, the pre-roll flag is kept, but the mp4 source still drops the mid-roll
        // tags.
        VideoSource preRoll = Converters.toVideoSource(JavaOnlyMap.of(
                "url", "https://cdn.test/clip.mp4", "csai", vmax(true)), "com.app");
        assertTrue(((VMAX) preRoll.getCsai()).isPreRollEnabled());
        assertTrue(((VMAX) preRoll.getCsai()).getMidRollVastTags().isEmpty());
    }

    @Test
    public void serverSideAdsNeedAnAssetKeyAndSdkTypeForDaiAndOtherProvidersAreOnlyNamed() {
        // A DAI block without "sdkType" is turned off and is not built as DAI.
        VideoSource noSdk = Converters.toVideoSource(JavaOnlyMap.of("url", "https://cdn.test/a.m3u8",
                "ssai", JavaOnlyMap.of("enabled", true, "provider", "DAI",
                        "extraData", JavaOnlyMap.of("assetKey", "key1"))), "com.app");
        assertFalse(noSdk.getSsai().isEnabled());
        assertFalse(noSdk.getSsai() instanceof DAI);

        // An unknown provider stays enabled under its own name but gives no DAI ads.
        VideoSource other = Converters.toVideoSource(JavaOnlyMap.of("url", "https://cdn.test/a.m3u8",
                "ssai", JavaOnlyMap.of("enabled", true, "provider", "yospace")), "com.app");
        assertTrue(other.getSsai().isEnabled());
        assertEquals("yospace", other.getSsai().getProvider());
        assertFalse(other.hasDaiAds());
    }

    @Test
    public void playerConfigKeepsDefaultsForAbsentKeysAndZeroFractions() {
        ExoPlayerConfig defaults = new ExoPlayerConfig();
        // An int bit rate is read as a long, a 0.0 fraction counts as unset, and absent keys keep
        // the defaults.
        ExoPlayerConfig config = Converters.toExoPlayerConfig(JavaOnlyMap.of(
                "minBufferMs", 1000, "initialMaxBitRate4G", 800000, "bandwidthFraction", 0.0));

        assertEquals(1000, config.getMinBufferMs());
        assertEquals(800000L, config.getInitialMaxBitRate4G());
        assertEquals(defaults.getBandwidthFraction(), config.getBandwidthFraction(), 0f);
        assertEquals(defaults.getMaxBufferMs(), config.getMaxBufferMs());
    }
}
