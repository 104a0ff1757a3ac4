/*
 * Applies the network_config section of a features response to the network interception
 * configuration provider, then tells the cross-platform config provider that features changed.
 * When the section is present, three W3C trace-header settings are read from it; when it is
 * absent, the provider is reset instead.
 */
package com.instabug.library.networkinterception.config;

import com.instabug.library.featuresflags.configs.ConfigsHandler;
import com.instabug.library.internal.crossplatform.CrossPlatformConfigProvider;

import org.json.JSONObject;

public final class NetworkInterceptionFeaturesHandler implements ConfigsHandler {
    private final IBGNetworkInterceptionConfigurationProvider configurationProvider;
    private final CrossPlatformConfigProvider cpConfigurationsProvider;

    public NetworkInterceptionFeaturesHandler(IBGNetworkInterceptionConfigurationProvider configurationProvider, CrossPlatformConfigProvider cpConfigurationsProvider) {
        this.configurationProvider = configurationProvider;
        this.cpConfigurationsProvider = cpConfigurationsProvider;
    }

    @Override
    public void handle(JSONObject featuresResponse) {
        JSONObject networkRecordSetting = featuresResponse.optJSONObject("network_config");
        if (networkRecordSetting != null) {
            this.applyW3cConfig(networkRecordSetting);
        } else {
            this.configurationProvider.reset();
        }

        // Runs after either branch, so the notification follows both an applied config and a
        // reset.
        this.cpConfigurationsProvider.onFeaturesUpdated();
    }

    /**
     * Missing keys fall back to 0.0 for the percentage and false for both attach flags, so a
     * partial section still sets all three values.
     */
    private final void applyW3cConfig(JSONObject networkRecordSetting) {
        double generatedW3cTraceHeaderEnabled = networkRecordSetting.optDouble("w3c_external_trace_id_enabled", 0.0D);
        this.configurationProvider.setW3CNetworkExternalTraceIdFeatureAvailabilityPercentage(generatedW3cTraceHeaderEnabled);
        boolean generatedW3cAttachingEnabled = networkRecordSetting.optBoolean("w3c_generated_header", false);
        this.configurationProvider.setAttachingGeneratedW3CExternalTraceIdFeatureAvailable(generatedW3cAttachingEnabled);
        boolean capturedW3cAttachingEnabled = networkRecordSetting.optBoolean("w3c_caught_header", false);
        this.configurationProvider.setAttachingCapturedW3CExternalTraceIdFeatureAvailable(capturedW3cAttachingEnabled);
    }
}
