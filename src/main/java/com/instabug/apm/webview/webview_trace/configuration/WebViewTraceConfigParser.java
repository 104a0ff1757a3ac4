/*
 * Applies the server's WebView tracing settings to a WebViewTraceConfigurations provider.
 * applyConfiguration looks for an object at ui.webviews; when any level is missing, it logs and
 * resets the provider. Otherwise parseEnabled stores the enabled flag and then either copies the
 * limits and partial-view settings or resets. An exception thrown while parsing is caught,
 * reported through InstabugCore.reportError and logged under the IBG-Core tag, so it does not
 * propagate to the caller.
 */
package com.instabug.apm.webview.webview_trace.configuration;

import com.instabug.apm.configuration.ConfigurationListener;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;
import kotlin.Unit;


import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewTraceConfigParser implements ConfigurationListener {
    private final WebViewTraceConfigurations provider;

    @Override
    public void applyConfiguration(JSONObject object) {
        JSONObject ui;
        JSONObject webviews;
        Object result;
        Throwable e;
        if (object != null) {
            ui = object.optJSONObject("ui");
        } else {
            ui = null;
        }
        if (ui != null) {
            webviews = ui.optJSONObject("webviews");
        } else {
            webviews = null;
        }
        // A null argument, a missing ui object and a missing webviews object all end here, and the
        // provider is reset.
        if (webviews == null) {
            logMissingConfig();
            return;
        }
        try {
            Result.Companion companion = Result.Companion;
            parseEnabled(webviews);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        e = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (e != null) {
            String message = GenericExtKt.constructErrorMessage(null, e);
            InstabugCore.reportError(e, message);
            InstabugSDKLogger.e("IBG-Core", message, e);
        }
    }

    private final void logMissingConfig() {
        APMLogger.logSDKProtected("Can't parse WebViews configurations, object is null.");
        reset();
    }

    public WebViewTraceConfigParser(WebViewTraceConfigurations configurationProvider) {
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.provider = configurationProvider;
    }

    private final void applySettings(JSONObject object) {
        WebViewTraceConfigurations configurations = this.provider;
        // Each key falls back to its default when absent or not convertible. For example,
        // {"enabled":true,"limit_per_request":50} gives a request limit of 50, a store limit of
        // 1000, a callback threshold of 2000 ms, partial view off and a partial percentage of
        // 0.75.
        configurations.setRequestLimit(object.optInt("limit_per_request", 200));
        configurations.setStoreLimit(object.optInt("store_limit", 1000));
        configurations.setMaxCallbackThresholdMs(object.optInt("max_callback_threshold_ms", 2000));
        configurations.setPartialViewEnabled(object.optBoolean("partial_enabled", false));
        // The double is narrowed to float, so 0.75 stays exact but values with more precision are
        // rounded.
        configurations.setPartialViewPercentage((float) object.optDouble("partial_percentage", 0.75d));
    }

    private final void parseEnabled(JSONObject object) {
        boolean enabled = object.optBoolean("enabled", false);
        this.provider.setFeatureEnabled(enabled);
        // Settings are read only when enabled is true. A missing or false flag stores false and
        // calls reset on the provider instead of reading any limits.
        if (enabled) {
            applySettings(object);
        } else {
            reset();
        }
    }

    @Override
    public void reset() {
        this.provider.reset();
    }
}
