/*
 * Reads the "traces" section of an APM configuration JSON and pushes its values into an
 * AppFlowConfiguration. It resets that configuration when the section is absent or disabled.
 * applyConfiguration is the entry point, handleTraces and applyLimits do the parsing, and reset
 * passes straight through to the provider.
 */
package com.instabug.apm.appflow.configuration;

import com.instabug.apm.configuration.ConfigurationListener;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class AppFlowConfigurationHandler implements ConfigurationListener {

    private final AppFlowConfiguration configurationProvider;

    public AppFlowConfigurationHandler(AppFlowConfiguration configurationProvider){
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.configurationProvider = configurationProvider;
    }


    @Override
    public void applyConfiguration(JSONObject obj) {
        // A null object is ignored and leaves the current configuration untouched, whereas a
        // non-null object that lacks "traces" resets it.
        if (obj == null) return;
        // Parsing failures are reported and logged instead of being rethrown
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            if (obj.has("traces")) {
                handleTraces(obj);
            } else {
                handleNullConfiguration();
            }
            result = Unit.INSTANCE;
        } catch (final Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // Only the catch above produces a Result.Failure, so an exception from parsing or from a
        // provider setter ends up here, where it is reported to InstabugCore and logged under the
        // "IBG-Core" tag.
        final Throwable exceptionOrNull = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (exceptionOrNull != null) {
            String msg = GenericExtKt.constructErrorMessage(null, exceptionOrNull);
            InstabugCore.reportError(exceptionOrNull, msg);
            InstabugSDKLogger.e("IBG-Core", msg, exceptionOrNull);
        }
    }

    private void handleNullConfiguration() {
        APMLogger.logSDKProtected("Can't parse app flow configurations, object is null.");
        reset();
    }

    /**
     * Each missing key falls back to a default: attributes enabled, 200 per request, 1000 stored,
     * 5 stored attributes and a 60000 ms idling threshold. A section of just {"enabled":true}
     * therefore still sets every limit.
     */
    private void applyLimits(JSONObject data) {
        configurationProvider.setAttributesEnabled(data.optBoolean("attributes_enabled", true));
        configurationProvider.setRequestLimit(data.optInt("limit_per_request", 200));
        configurationProvider.setStoreLimit(data.optInt("store_limit", 1000));
        configurationProvider.setAttributesStoreLimit(data.optInt("store_attributes_limit", 5));
        configurationProvider.setIdlingTimeThresholdMs(data.optInt("idling_time_threshold_ms", 60000));
    }

    private void handleTraces(JSONObject config) {
        JSONObject tracesData = config.optJSONObject("traces");
        // If "traces" holds something other than a JSON object, optJSONObject yields null, and
        // then neither the flag nor the limits change and no reset happens.
        if (tracesData != null) {
            boolean isEnabled = tracesData.optBoolean("enabled", false);
            configurationProvider.setFeatureEnabled(isEnabled);
            if (!isEnabled) {
                reset();
            } else {
                applyLimits(tracesData);
            }
        }
    }


    @Override
    public void reset() {
        configurationProvider.reset();
    }
}
