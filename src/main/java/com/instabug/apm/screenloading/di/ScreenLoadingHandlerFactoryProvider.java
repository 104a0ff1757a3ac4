/*
 * Adapts ScreenLoadingServiceLocator.createFactory to AppStateProvider, so each invoke builds a
 * fresh ScreenLoadingTraceFactory through the locator singleton.
 */
package com.instabug.apm.screenloading.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.library.factory.ParameterizedFactory;

public final class ScreenLoadingHandlerFactoryProvider implements AppStateProvider {
    public ParameterizedFactory createFactory() {
        return ScreenLoadingServiceLocator.instance.createFactory();
    }

    @Override
    public Object invoke() {
        return createFactory();
    }
}
