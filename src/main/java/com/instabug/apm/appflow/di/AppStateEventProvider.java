/*
 * Supplies the current app state by asking ServiceLocator's app-state dispatcher on every invoke,
 * so nothing is cached here.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.library.core.eventbus.AppStateEvent;

public final class AppStateEventProvider implements AppStateProvider {
    public final AppStateEvent getAppStateEvent() {
        return ServiceLocator.getAppStateEventDispatcher().getCurrentState();
    }

    @Override
    public Object invoke() {
        return getAppStateEvent();
    }
}
