package com.instabug.library.screenshot.analytics;

/** Holds the screenshot counters that go into a report. */
public interface ScreenshotsAnalyticsHolder {
    ScreenshotAnalytics getAnalytics();
}
