/*
 * Records power events into one UI trace model: the lowest refresh rate reported, and whether
 * power-save mode was ever turned on.
 */
package com.instabug.apm.uitrace;

import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.util.powermanagement.PowerManagementCallback;

public final class UiTracePowerManagementCallback implements PowerManagementCallback {
    private final UiTraceModel model;

    @Override
    public void onRefreshRateChanged(int refreshRate) {
        // For example, no rate yet and 120 reported stores 120; then 60 stores 60; then 90 keeps
        // 60.
        UiTraceModel uiTraceModel = this.model;
        // -1 means no rate recorded yet; otherwise keep the lowest one seen
        uiTraceModel.setRefreshRate(uiTraceModel.getRefreshRate() != -1 ? Math.min(refreshRate, uiTraceModel.getRefreshRate()) : refreshRate);
    }

    @Override
    public void onPowerSaveModeChanged(boolean powerSaveModeOn) {
        UiTraceModel uiTraceModel = this.model;
        // An off event leaves the flag untouched, so once set true it stays true for the trace.
        if (powerSaveModeOn) {
            uiTraceModel.setPowerSaveModeEnabled(Boolean.TRUE);
        }
    }

    public UiTracePowerManagementCallback(UiTraceModel uiTraceModel) {
        this.model = uiTraceModel;
    }
}
