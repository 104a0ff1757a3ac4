/*
 * Decides whether a WebView of the given width and height is "large" by comparing its screen ratio
 * with the configured partial-view percentage. The display metrics come from the app-state
 * provider on each check.
 */
package com.instabug.apm.webview.webview_trace.util;

import android.util.DisplayMetrics;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.util.ViewSizeUtils;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.library.diagnostics.IBGDiagnostics;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewSizeChecker {

    private final AppStateProvider screenDisplayMetricProvider;

    private final WebViewTraceConfigurations configurations;

    public WebViewSizeChecker(AppStateProvider screenDisplayMetricProvider, WebViewTraceConfigurations configurations) {
        Intrinsics.checkNotNullParameter(screenDisplayMetricProvider, "screenDisplayMetricProvider");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.screenDisplayMetricProvider = screenDisplayMetricProvider;
        this.configurations = configurations;
    }

    /**
     * The comparison is strict, so a ratio exactly equal to the threshold is not large. Any
     * exception from the provider, the ratio calculation or the configuration is reported as a
     * non-fatal and turns into null, so callers must handle true, false and null.
     */
    public final Boolean isLargeWebView(int width, int height) {
        try {
            return (ViewSizeUtils.calculateScreenRatio((double) width, (double) height, (DisplayMetrics) this.screenDisplayMetricProvider.invoke()) > this.configurations.getPartialViewPercentage2());
        } catch (Exception e) {
            IBGDiagnostics.reportNonFatal(e, "failed to resolve WebView size category");
            return null;
        }
    }

}
