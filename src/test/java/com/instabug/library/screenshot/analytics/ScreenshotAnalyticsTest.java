/*
 * Feeds analytics events straight to the collectors, without starting the SDK. It reads back
 * either ScreenshotAnalytics snapshots or the mapper's JSON. The product collector wraps a common
 * collector and a settings stub, so its results depend on the common counts and on the stub's
 * switches. The test flips those switches between events and reads.
 */
package com.instabug.library.screenshot.analytics;

import static org.junit.Assert.assertEquals;

import com.instabug.library.visualusersteps.ReproConfigurationsProvider;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The collectors count screenshot captures, drops and error codes for the report; a snapshot
 * keeps its numbers, a reset starts over, and the product collector counts a switch going off
 * once, under the code of the proxy auth id.
 */
public class ScreenshotAnalyticsTest {

    @Test
    public void eventsAreCountedAndMappedAndAResetStartsOver() throws Exception {
        CommonAnalyticsCollector collector = new CommonAnalyticsCollector();
        collector.onNewEvent(AnalyticsEvent.ScreenshotEvent.ScreenshotCaptured.INSTANCE);
        collector.onNewEvent(AnalyticsEvent.ScreenshotEvent.ScreenshotCaptured.INSTANCE);
        collector.onNewEvent(AnalyticsEvent.ScreenshotEvent.ScreenshotDropped.INSTANCE);
        collector.onNewEvent(new AnalyticsEvent.CaptureError("584", null));
        // The snapshot is taken before the third capture, and the mapper below still sees 2, so
        // later events do not change a snapshot already taken.
        ScreenshotAnalytics snapshot = collector.getAnalytics();

        collector.onNewEvent(AnalyticsEvent.ScreenshotEvent.ScreenshotCaptured.INSTANCE);
        JSONObject json = new ScreenShotAnalyticsMapper().map(snapshot);

        // In the mapped JSON, "stc" holds the capture count, "sdc" the drop count and "e" a count
        // for each error code.
        assertEquals(2, json.getInt("stc"));
        assertEquals(1, json.getInt("sdc"));
        assertEquals(1, json.getJSONObject("e").getInt("584"));
        collector.onNewEvent(AnalyticsEvent.AnalyticsReset.INSTANCE);
        // After the reset event, the capture count reads 0 again.
        assertEquals(0, collector.getAnalytics().getScreenShotCaptureCount());
    }

    @Test
    public void aSwitchGoingOffIsCountedOnceUnderItsAuthCode() {
        Settings settings = new Settings();
        CommonAnalyticsCollector common = new CommonAnalyticsCollector();
        common.onNewEvent(AnalyticsEvent.ScreenshotEvent.ScreenshotCaptured.INSTANCE);
        ProductAnalyticsCollector collector = new ProductAnalyticsCollector(common, settings);

        settings.stepsEnabled = false;
        collector.onNewEvent(AnalyticsEvent.ScreenshotEvent.OnConfigurationChanged.INSTANCE);
        // Two configuration changes while steps stay off give an error count of 1, so a switch
        // that stays off is not counted again.
        collector.onNewEvent(AnalyticsEvent.ScreenshotEvent.OnConfigurationChanged.INSTANCE);

        assertEquals(1, collector.getProductErrors().get("5882").get());
        // With screenshots still on, the product snapshot shows the common collector's single
        // capture.
        assertEquals(1, collector.getAnalytics().getScreenShotCaptureCount());
        settings.screenshotsEnabled = false;
        // With isReproScreenshotsEnabled off, the product snapshot reports 0 captures while the
        // error code still counts 1.
        ScreenshotAnalytics withScreenshotsOff = collector.getAnalytics();
        assertEquals(0, withScreenshotsOff.getScreenShotCaptureCount());
        assertEquals(1, withScreenshotsOff.getCapturedErrorCodes().get("5882").get());
    }

    /**
     * isReproStepsEnabledSDK and isReproScreenshotsEnabled follow the two fields, and the other
     * getters return fixed values. Only the steps setter stores what it is given.
     */
    private static final class Settings implements ReproConfigurationsProvider {
        boolean stepsEnabled = true;
        boolean screenshotsEnabled = true;

        @Override
        public boolean isReproStepsEnabledSDK() {
            return stepsEnabled;
        }

        @Override
        public void setReproStepsEnabledSDK(boolean enabled) {
            stepsEnabled = enabled;
        }

        @Override
        public boolean isReproScreenShotsEnabledSDK() {
            return true;
        }

        @Override
        public void setReproScreenShotsEnabledSDK(boolean enabled) {
        }

        @Override
        public boolean isReproScreenshotsAvailable() {
            return true;
        }

        @Override
        public boolean isReproScreenshotsEnabled() {
            return screenshotsEnabled;
        }

        @Override
        public int getReproProxyAuthId() {
            return 2;
        }
    }
}
