/*
 * Returns the power save mode broadcast from ServiceLocator on each invoke; with the raw
 * AppStateProvider type, invoke yields Object, while createPowerState keeps the concrete type.
 */
package com.instabug.apm.uitrace.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.util.powermanagement.PowerSaveModeBroadcast;

public final class PowerStateProvider implements AppStateProvider {
    @Override 
    public Object invoke() {
        return createPowerState();
    }

    public PowerSaveModeBroadcast createPowerState() {
        return ServiceLocator.getPowerStateMonitor();
    }
}
