/*
 * A closed set of screenshot-analytics events: the private constructors allow subclasses only
 * among these nested types. CaptureError carries an error code and an optional throwable. Each
 * other event is a singleton reached through INSTANCE, so subscribers tell them apart with
 * instanceof. ScreenshotEvent groups the configuration-change, captured and dropped events.
 */
package com.instabug.library.screenshot.analytics;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsEvent {
    private AnalyticsEvent() {
    }

    public final static class CaptureError extends AnalyticsEvent {
        private final Throwable throwable;
        private final String errorCode;

        /**
         * errorCode must be non-null, because the null check throws; throwable may be null, and
         * ScreenshotAnalytics substitutes a placeholder error when code "583" arrives without one.
         */
        public CaptureError(String errorCode, Throwable throwable) {
            super();
            Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            this.errorCode = errorCode;
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }

        public final String getErrorCode() {
            return this.errorCode;
        }
    }

    public final static class AnalyticsReset extends AnalyticsEvent {
        /**
         * The private constructor keeps this shared instance the only AnalyticsReset.
         */
        public static final AnalyticsEvent.AnalyticsReset INSTANCE = new AnalyticsEvent.AnalyticsReset();

        private AnalyticsReset() {

        }
    }

    /**
     * Abstract with a private constructor, so its three nested singletons are the only screenshot
     * events.
     */
    public abstract static class ScreenshotEvent extends AnalyticsEvent {
        private ScreenshotEvent() {
            super();
        }

        public final static class OnConfigurationChanged extends AnalyticsEvent.ScreenshotEvent {
            public static final AnalyticsEvent.ScreenshotEvent.OnConfigurationChanged INSTANCE = new AnalyticsEvent.ScreenshotEvent.OnConfigurationChanged();

            private OnConfigurationChanged() {

            }
        }

        public final static class ScreenshotCaptured extends AnalyticsEvent.ScreenshotEvent {
            public static final AnalyticsEvent.ScreenshotEvent.ScreenshotCaptured INSTANCE = new AnalyticsEvent.ScreenshotEvent.ScreenshotCaptured();

            private ScreenshotCaptured() {

            }
        }

        public final static class ScreenshotDropped extends AnalyticsEvent.ScreenshotEvent {
            public static final AnalyticsEvent.ScreenshotEvent.ScreenshotDropped INSTANCE = new AnalyticsEvent.ScreenshotEvent.ScreenshotDropped();

            private ScreenshotDropped() {

            }
        }
    }
}
