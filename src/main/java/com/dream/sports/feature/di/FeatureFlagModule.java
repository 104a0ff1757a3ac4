package com.dream.sports.feature.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import o.FeatureFlagConfig;

/**
 * The feature-flag component's module: it is made with the core client that the flag requests go
 * through and the flag config the app handed in, and provides both to what the component builds.
 */
public final class FeatureFlagModule {
    private final CoreClient coreClient;

    private final FeatureFlagConfig featureFlagConfig;

    public FeatureFlagModule(CoreClient coreClient, FeatureFlagConfig featureFlagConfig) {
        this.coreClient = coreClient;
        this.featureFlagConfig = featureFlagConfig;
    }

    public CoreClient provideCoreClient() {
        return coreClient;
    }

    public FeatureFlagConfig provideFeatureFlagConfig() {
        return featureFlagConfig;
    }
}
