package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;
import kotlin.jvm.internal.Intrinsics;


/**
 * Completes once two consecutive final events are further apart than the configured callback
 * threshold.
 */
public final class TimeGapEventFlow implements EventFlow {
    private final WebViewTraceConfigurations configurations;

    private WebViewEvent lastEvent;

    private boolean thresholdExceeded;

    @Override
    public boolean isComplete() {
        return this.thresholdExceeded;
    }

    @Override
    public boolean process(WebViewEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        WebViewEvent finalEvent = event.isFinal() ? event : null;
        boolean result = true;
        if (finalEvent != null) {
            WebViewEvent last = this.lastEvent;
            if (last != null) {
                // gap between two consecutive final events
                long durationMillis = event.getTimeCapture().getDurationMillisStartingFrom(last.getTimeCapture());
                this.lastEvent = event;
                boolean exceeded = false;
                // Strictly greater: with a 2000 ms threshold a 2000 ms gap passes, 2001 ms rejects
                // the event.
                if (durationMillis > this.configurations.getMaxCallbackThresholdMs()) {
                    exceeded = true;
                }
                this.thresholdExceeded = exceeded;
                result = !exceeded;
            } else {
                this.lastEvent = event;
            }
        }
        return result;
    }

    public TimeGapEventFlow(WebViewTraceConfigurations configurations) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.configurations = configurations;
    }

    @Override
    public WebViewEvent pollEvent() {
        WebViewEvent last = this.lastEvent;
        WebViewEvent result = null;
        if (last != null) {
            if (!isComplete()) {
                last = null;
            }
            if (last != null) {
                // Returns a copy flagged TRUE of the final event that broke the threshold, only
                // while complete.
                result = last.copyWith(Boolean.TRUE);
            }
        }
        return result;
    }
}
