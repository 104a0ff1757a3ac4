/*
 * Builds a power-management callback bound to one UI trace model; the generic create casts its
 * argument to that model.
 */
package com.instabug.apm.uitrace;

import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.library.factory.ParameterizedFactory;

public final class UiTraceCallbackFactory implements ParameterizedFactory {
    public UiTracePowerManagementCallback createUiTraceCallback(UiTraceModel uiTraceModel) {
        return new UiTracePowerManagementCallback(uiTraceModel);
    }

    @Override
    public Object create(Object obj) {
        return createUiTraceCallback((UiTraceModel) obj);
    }
}
