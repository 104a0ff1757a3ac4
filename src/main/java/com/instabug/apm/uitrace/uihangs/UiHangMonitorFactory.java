/*
 * Adapts the generic Factory to produce UiHangMonitor instances; every create call asks
 * UiTraceServiceLocator for a monitor.
 */
package com.instabug.apm.uitrace.uihangs;

import com.instabug.apm.uitrace.di.UiTraceServiceLocator;
import com.instabug.library.factory.Factory;

public final class UiHangMonitorFactory implements Factory {

    public UiHangMonitor createMonitor() {
        return UiTraceServiceLocator.INSTANCE.createUiHangMonitor();
    }

    @Override
    public Object create() {
        return createMonitor();
    }
}
