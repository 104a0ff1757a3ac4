/*
 * Adapts ScreenLoadingServiceLocator.createHandler to AppStateProvider; each invoke asks the
 * locator singleton for a new ScreenLoadingHandler with its own trace state.
 */
package com.instabug.apm.screenloading.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.screenloading.handler.ScreenLoadingHandler;

public final class ScreenLoadingHandlerProvider implements AppStateProvider {
    public ScreenLoadingHandler createHandler() {
        return ScreenLoadingServiceLocator.instance.createHandler();
    }

    @Override
    public Object invoke() {
        return createHandler();
    }
}
