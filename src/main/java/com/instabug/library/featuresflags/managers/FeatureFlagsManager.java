package com.instabug.library.featuresflags.managers;

import com.instabug.library.featuresflags.model.IBGFeatureFlag;

import java.util.List;

/** Keeps the app's feature flags, within the limits the server sets. */
public interface FeatureFlagsManager {
    void addFeatureFlags(IBGFeatureFlag... ibgFeatureFlags);

    void trimFeatureFlags();

    void removeFeatureFlags(String... featuresFlags);

    void clearFeatureFlags();

    List<IBGFeatureFlag> getFeatureFlagsByRatio(float ratio);
}
