/*
 * Applies a new backend percentage to a stored feature key. It loads the feature from
 * SettingsManager, draws a random SDK value when either stored value is zero, sets the backend
 * value, saves the feature, and enables the key only when the SDK value is below the new value. It
 * returns without effect for a null key or a missing SettingsManager instance.
 */
package com.instabug.library.percentagefeatures;

import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.NumberUtils;

public abstract class PercentageFeatureUpdater {

    public static void setPercentage(String percentageFeatureKey, double value) {
        if (percentageFeatureKey == null || SettingsManager.getInstance() == null) return;

        PercentageFeature percentageFeature = SettingsManager.getInstance().getPercentageFeature(percentageFeatureKey);
        if (percentageFeature.getBeValue() == 0 || percentageFeature.getSdkValue() == 0) {
            percentageFeature.setSdkValue(NumberUtils.randomDouble(1.0));
        }
        percentageFeature.setBeValue(value);

        // With an SDK value of 0.42, a value of 0.5 enables the feature and 0.4 disables it; equal
        // values disable it.
        boolean featureEnabled = percentageFeature.getSdkValue() < value;
        if (SettingsManager.getInstance() != null) {
            SettingsManager.getInstance().savePercentageFeature(percentageFeatureKey, percentageFeature);
            SettingsManager.getInstance().setFeatureEnabled(percentageFeatureKey, featureEnabled);
        }
    }
}
