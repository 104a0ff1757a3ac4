/*
 * Returns the web view trace configurations from ServiceLocator on each invoke; invoke is typed
 * Object because the provider is raw, while createWebViewTraceConfig keeps the concrete type.
 */
package com.instabug.apm.uitrace.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;

public final class WebViewTraceConfigProvider implements AppStateProvider {
    @Override // com.instabug.apm.di.AppStateProvider
    public Object invoke() {
        return createWebViewTraceConfig();
    }

    public WebViewTraceConfigurations createWebViewTraceConfig() {
        return ServiceLocator.getWebViewTraceConfigurations();
    }
}
