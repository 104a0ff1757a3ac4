/*
 * Holds the objects tied to one UI trace: the model caching its data, the power-management
 * callback writing into it, a hang monitor and a web view listener. UiTraceComponentsFactory
 * builds these, and the listener may be null when no web view factory is set or it returns none.
 */
package com.instabug.apm.uitrace;

import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.uitrace.uihangs.UiHangMonitor;
import com.instabug.apm.util.powermanagement.PowerManagementCallback;
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener;

public final class UiTraceComponents {
    private final UiTraceModel cacheModel;
    private PowerManagementCallback powerManagementCallback;
    private UiHangMonitor uiHangsHandler;
    private final WebViewEventListener webViewTraceHandler;

    /**
     * The parameter order differs from the field order, so callers must pass the listener second
     * and the monitor last.
     */
    public UiTraceComponents(UiTraceModel uiTraceModel, WebViewEventListener webViewEventListener, PowerManagementCallback powerManagementCallback, UiHangMonitor monitor) {
        this.cacheModel = uiTraceModel;
        this.webViewTraceHandler = webViewEventListener;
        this.powerManagementCallback = powerManagementCallback;
        this.uiHangsHandler = monitor;
    }

    public final UiTraceModel getCacheModel() {
        return this.cacheModel;
    }

    public final PowerManagementCallback getPowerManagementCallback() {
        return this.powerManagementCallback;
    }

    public final UiHangMonitor getUiHangsHandler() {
        return this.uiHangsHandler;
    }

    public final WebViewEventListener getWebViewTraceHandler() {
        return this.webViewTraceHandler;
    }
}
