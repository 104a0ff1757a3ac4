/*
 * Assembles the components of one UI trace from its start time. It creates a fresh model stamped
 * with that time, then asks three injected factories for the parts: a web view listener keyed by
 * the model id, a power callback bound to the model, and a hang monitor.
 */
package com.instabug.apm.uitrace;

import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.uitrace.uihangs.UiHangMonitor;
import com.instabug.apm.util.powermanagement.PowerManagementCallback;
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener;
import com.instabug.library.factory.Factory;
import com.instabug.library.factory.ParameterizedFactory;

public final class UiTraceComponentsFactory implements ParameterizedFactory {
    private final Factory uiHangsHandlerFactory;
    private final ParameterizedFactory powerManagementCallbackFactory;
    private final ParameterizedFactory webViewTraceHandlerFactory;

    public UiTraceComponentsFactory(ParameterizedFactory webViewTraceHandlerFactory, ParameterizedFactory powerManagementCallbackFactory, Factory uiHangsHandlerFactory) {
        this.webViewTraceHandlerFactory = webViewTraceHandlerFactory;
        this.powerManagementCallbackFactory = powerManagementCallbackFactory;
        this.uiHangsHandlerFactory = uiHangsHandlerFactory;
    }


    public UiTraceComponents createComponents(long startTime) {
        // The model is made first so the listener id and callback both refer to this same
        // instance.
        UiTraceModel uiTraceModel = new UiTraceModel();
        uiTraceModel.setStartTime(startTime);
        // The web view factory is optional; when it is null the components get a null listener.
        ParameterizedFactory webViewFactory = this.webViewTraceHandlerFactory;
        return new UiTraceComponents(uiTraceModel, webViewFactory != null ? (WebViewEventListener) webViewFactory.create(Long.valueOf(uiTraceModel.getId())) : null, (PowerManagementCallback) this.powerManagementCallbackFactory.create(uiTraceModel), (UiHangMonitor) this.uiHangsHandlerFactory.create());
    }

    @Override
    public Object create(Object obj) {
        // Accepts any Number, e.g. Long 1500 or Integer 1500 both become start time 1500.
        return createComponents(((Number) obj).longValue());
    }
}
