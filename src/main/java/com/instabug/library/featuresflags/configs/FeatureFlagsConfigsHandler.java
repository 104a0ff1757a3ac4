/*
 * Applies the feature_flags section of a features response. It stores the section's mode and store
 * limit in the configs provider, then asks the flags manager to either clear or trim the stored
 * flags.
 */
package com.instabug.library.featuresflags.configs;

import com.instabug.library.featuresflags.managers.FeatureFlagsManager;

import kotlin.Unit;

import org.json.JSONObject;

public final class FeatureFlagsConfigsHandler implements ConfigsHandler {

    private final FeatureFlagsConfigsProvider configsProvider;
    private final FeatureFlagsManager featureFlagsManager;

    public FeatureFlagsConfigsHandler(FeatureFlagsConfigsProvider featureFlagsConfigsProvider, FeatureFlagsManager featureFlagsManager) {
        this.configsProvider = featureFlagsConfigsProvider;
        this.featureFlagsManager = featureFlagsManager;
    }

    @Override
    public void handle(JSONObject featuresResponse) {
        JSONObject featureFlagsJson = featuresResponse.optJSONObject("feature_flags");
        Unit unit = null;
        // If the section or a key is missing, the defaults are mode 2 and a limit of 200, so
        // trimming still runs with a 200-flag limit.
        this.configsProvider.setMode(featureFlagsJson != null ? featureFlagsJson.optInt("mode", 2) : 2);
        this.configsProvider.setStoreLimit(featureFlagsJson != null ? featureFlagsJson.optInt("limit", 200) : 200);
        // The mode is read back from the provider after it is set, so the branch below uses
        // whatever value the provider now holds.
        int mode = this.configsProvider.getMode();

        // mode 0 clears the stored flags, any other mode trims them to the store limit
        if (mode == 0) {
            this.featureFlagsManager.clearFeatureFlags();
            unit = Unit.INSTANCE;
        }
        // unit is set only on the clear path, so each call requests exactly one of clear or trim.
        if (unit == null) {
            this.featureFlagsManager.trimFeatureFlags();
        }
    }
}
