/*
 * Returns the battery level change broadcast from ServiceLocator on each invoke; because the
 * provider is a raw AppStateProvider, invoke yields Object, and typed callers use
 * createPowerManager.
 */
package com.instabug.apm.uitrace.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.util.powermanagement.BatteryLevelChangeBroadcast;

public final class PowerManagerProvider implements AppStateProvider {
    @Override 
    public Object invoke() {
        return createPowerManager();
    }

    public BatteryLevelChangeBroadcast createPowerManager() {
        return ServiceLocator.getPowerManagementHandler();
    }
}
