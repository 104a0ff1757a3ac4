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
    private int latestVersion;
    private Integer percentage;
    private String appUrl;
    private String imageUrl;
    private String upgradeMessageTitle;
    private String upgradeDescription;
    private List<String> newFeatureList;
    private SplitApkConfig splitApkConfig;

    public int getMinimumSupportedVersion() {
        return minimumSupportedVersion;
    }

    public int getRecommendedVersion() {
        return recommendedVersion;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    /** The share of users the recommendation is rolled out to; null when the server gives none. */
    public Integer getPercentage() {
        return percentage;
    }

    /** The update's split APKs, one per processor architecture; null when the update has none. */
    public SplitApkConfig getSplitApkConfig() {
        return splitApkConfig;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUpgradeMessageTitle() {
        return upgradeMessageTitle;
    }

    public String getUpgradeDescription() {
        return upgradeDescription;
    }

    public List<String> getNewFeatureList() {
        return newFeatureList;
    }

    public boolean isVersionOverridenForForceUpdate(int version) {
        return forceUpdateVersions != null && forceUpdateVersions.contains(version);
    }
}
