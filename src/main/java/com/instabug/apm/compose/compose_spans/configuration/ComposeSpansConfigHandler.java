package com.instabug.apm.compose.compose_spans.configuration;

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

/**
 * Handles and processes the configurations received from the server for tracing composable spans
 *
 * @param composeConfigurationProvider the provider for composable spans configurations
 */
public final class ComposeSpansConfigHandler implements ConfigurationListener {
    private final ComposeSpansConfig configurationProvider;

    public ComposeSpansConfigHandler(ComposeSpansConfig composeConfigurationProvider) {
        Intrinsics.checkNotNullParameter(composeConfigurationProvider, "composeConfigurationProvider");
        configurationProvider = composeConfigurationProvider;
    }

    /**
     * Applies the retrieved configuration, disabling or enabling composable spans capabilities according to the configurations
     *
     * @param jsonObject configuration data retrieved from the server
     */
    @Override
    public void applyConfiguration(JSONObject jsonObject) {
        // A null configuration is ignored entirely, leaving the current settings untouched, unlike
        // a configuration without "composables", which resets them.
        if (jsonObject != null) {
            Object safe;
            Result.Companion companion = Result.Companion;
            // Any failure while parsing is caught here so a malformed configuration never
            // propagates to the caller; it is reported and logged instead.
            try {
                if (jsonObject.has("composables")) {
                    parseComposables(jsonObject);
                } else {
                    handleNullConfig();
                }
                safe = Unit.INSTANCE;
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                safe = ResultKt.createFailure(th);
            }

            Throwable e = (safe instanceof Result.Failure ? ((Result.Failure) safe).exception : null);
            if (e != null) {
                String str = GenericExtKt.constructErrorMessage(null, e);
                InstabugCore.reportError(e, str);
                InstabugSDKLogger.e("IBG-Core", str, e);
            }

            // The boxed result is discarded; update always completes normally.
        }
    }


    /**
     * Disables the capability when the process of parsing retrieved configurations is interrupted due to a missing(null) value in the received JSON configurations object
     */
    private void handleNullConfig() {
        APMLogger.logSDKProtected("Can't parse compose spans configurations, object is null.");
        reset();
    }

    /**
     * Assigns the limits of spans allowed to be recorded from the retrieved configuration
     *
     * @param object allowed spans limit configuration data retrieved from the server
     */
    private void applyLimits(JSONObject object) {
        ComposeSpansConfig config = configurationProvider;
        // Each missing key falls back to its default: custom layout enabled, 200 per request, 1000
        // stored.
        config.setComposeCustomLayoutBEEnabled(object.optBoolean("custom_ibg_compose_layout_enabled", true));
        config.setRequestLimit(object.optInt("limit_per_request", 200));
        config.setStoreLimit(object.optInt("store_limit", 1000));
    }

    /**
     * Parses the retrieved configuration data, enabling or disabling the capability
     *
     * @param jsonObject configuration data to parse
     */
    private void parseComposables(JSONObject jsonObject) {
        JSONObject optJSONObject = jsonObject.optJSONObject("composables");
        // A "composables" key whose value is not a JSON object yields null here, and then nothing
        // is changed, not even a reset.
        if (optJSONObject != null) {
            // A missing "enabled" flag counts as disabled, so the limits are applied only when the
            // server explicitly enables the capability.
            boolean optBoolean = optJSONObject.optBoolean("enabled", false);
            configurationProvider.setFeatureEnabled(optBoolean);
            if (!optBoolean) {
                reset();
            } else {
                applyLimits(optJSONObject);
            }
        }
    }

    @Override
    public void reset() {
        configurationProvider.reset();
    }
}
