/*
 * Returns the web view trace controller from ServiceLocator on each invoke; the raw provider makes
 * invoke return Object, and createWebViewTraceManager returns the concrete controller type.
 */
package com.instabug.apm.uitrace.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.webview.webview_trace.manager.WebViewTraceController;

public final class WebViewTraceManagerProvider implements AppStateProvider {
    @Override // com.instabug.apm.di.AppStateProvider
    public Object invoke() {
        return createWebViewTraceManager();
    }

    public WebViewTraceController createWebViewTraceManager() {
        return ServiceLocator.getWebViewTraceController();
    }
}
