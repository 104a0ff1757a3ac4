/*
 * A subscriber that counts screenshot events into one ScreenshotAnalytics. Capture errors,
 * captures and drops update its counters, a reset replaces it with a fresh empty one, and any
 * other event is only logged. getAnalytics returns a deep copy, so callers cannot change the live
 * counters.
 */
package com.instabug.library.screenshot.analytics;

import com.instabug.library.core.eventbus.eventpublisher.Subscriber;
import com.instabug.library.util.InstabugSDKLogger;

import kotlin.jvm.internal.Intrinsics;

public final class CommonAnalyticsCollector implements ScreenshotsAnalyticsHolder, Subscriber<AnalyticsEvent> {
    /**
     * Mask 7 sets all three default bits, giving zero counters and an empty error map.
     */
    private ScreenshotAnalytics screenshotAnalytics = new ScreenshotAnalytics(null, null, null,
            7, null
    );

    @Override
    public ScreenshotAnalytics getAnalytics() {
        // The copy duplicates the counters and the error map, so ProductAnalyticsCollector merging
        // its own codes into the result leaves this state unchanged.
        return screenshotAnalytics.copy();
    }

    @Override
    public void onNewEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof AnalyticsEvent.CaptureError) {
            screenshotAnalytics.onScreenshotCaptureError(
                    (AnalyticsEvent.CaptureError) event);
        } else if (event instanceof AnalyticsEvent.ScreenshotEvent.ScreenshotCaptured) {
            screenshotAnalytics.onScreenShotSuccessfullyCaptured();
        } else if (event instanceof AnalyticsEvent.ScreenshotEvent.ScreenshotDropped) {
            screenshotAnalytics.onScreenShotDropped();
        } else if (event instanceof AnalyticsEvent.AnalyticsReset) {
            this.screenshotAnalytics = new ScreenshotAnalytics(null, null, null,
                    7, null
            );
        } else {
            // OnConfigurationChanged arrives here, since this collector has nothing to count for
            // it.
            InstabugSDKLogger.v("IBG-Core", "CommonAnalyticsCollector tracks all relevant events"
            );
        }
    }
}
