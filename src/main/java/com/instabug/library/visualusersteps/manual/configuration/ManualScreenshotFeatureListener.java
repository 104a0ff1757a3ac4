/*
 * Updates the manual screenshot configuration from a features response by setting its enabled flag
 * from the manual_screenshot entry.
 */
package com.instabug.library.visualusersteps.manual.configuration;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import com.instabug.library.featuresflags.configs.ConfigsHandler;

public final class ManualScreenshotFeatureListener implements ConfigsHandler {

    private final ManualScreenshotConfiguration provider;

    public ManualScreenshotFeatureListener(final ManualScreenshotConfiguration configurationProvider) {
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        provider = configurationProvider;
    }

    @Override
    public void handle(JSONObject featuresResponse) {
        Intrinsics.checkNotNullParameter(featuresResponse, "featuresResponse");
        // optBoolean falls back to false when the key is missing or not a boolean, so such
        // responses disable the feature.
        provider.setEnabled(featuresResponse.optBoolean("manual_screenshot", false));
    }
}
