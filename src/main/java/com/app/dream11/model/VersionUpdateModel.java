package com.app.dream11.model;

import java.util.List;

/**
 * What the server says of app updates: the oldest version still supported, the one recommended,
 * and the versions that must update whatever their number (forced by override).
 */
public class VersionUpdateModel {
    private int minimumSupportedVersion;
    private int recommendedVersion;
    private List<Integer> forceUpdateVersions;

    public int getMinimumSupportedVersion() {
        return minimumSupportedVersion;
    }

    public int getRecommendedVersion() {
        return recommendedVersion;
    }

    public boolean isVersionOverridenForForceUpdate(int version) {
        return forceUpdateVersions != null && forceUpdateVersions.contains(version);
    }
}
