package com.instabug.apm.util.powermanagement;

/**
 * Told when the display refresh rate or the power save mode changes.
 */
public interface PowerManagementCallback {
    void onRefreshRateChanged(int refreshRate);

    void onPowerSaveModeChanged(boolean powerSaveModeOn);
}
