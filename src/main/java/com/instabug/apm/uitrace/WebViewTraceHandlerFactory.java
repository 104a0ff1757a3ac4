/*
 * Creates the web view listener for one UI trace, keyed by the trace id. A listener is built only
 * when the configuration provider returns a configuration with tracing enabled and the listener
 * factory yields one. It is then registered with the trace controller, when the provider supplies
 * one, and returned. Otherwise the result is null, which UiTraceComponentsFactory stores as the
 * absent listener.
 */
package com.instabug.apm.uitrace;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener;
import com.instabug.apm.webview.webview_trace.manager.WebViewTraceController;
import com.instabug.library.factory.ParameterizedFactory;

public final class WebViewTraceHandlerFactory implements ParameterizedFactory {
    private final ParameterizedFactory webViewTraceListenerFactory;
    private final AppStateProvider webViewConfigurationProvider;
    private final AppStateProvider webViewTraceManagerProvider;

    public WebViewTraceHandlerFactory(ParameterizedFactory webViewTraceListenerParametrizedFactory, AppStateProvider webViewConfigurationProvider, AppStateProvider webViewTraceManagerProvider) {
        this.webViewTraceListenerFactory = webViewTraceListenerParametrizedFactory;
        this.webViewConfigurationProvider = webViewConfigurationProvider;
        this.webViewTraceManagerProvider = webViewTraceManagerProvider;
    }


    public WebViewEventListener createWebViewTraceHandler(long uiTraceId) {
        WebViewEventListener webViewEventListener;
        ParameterizedFactory listenerFactory = webViewTraceListenerFactory;

        // a listener is only created while web view tracing is enabled
        ParameterizedFactory enabledListenerFactory = null;
        // Both providers are invoked on each call, so the current configuration and controller are
        // read each time.
        WebViewTraceConfigurations webViewTraceConfigurations = (WebViewTraceConfigurations) webViewConfigurationProvider.invoke();
        if (!(webViewTraceConfigurations == null || !webViewTraceConfigurations.getEnabled())) {
            enabledListenerFactory = listenerFactory;
        }
        // A disabled or missing configuration and a null listener from the factory both end in
        // null without touching the controller.
        if (!(enabledListenerFactory == null || (webViewEventListener = (WebViewEventListener) enabledListenerFactory.create(uiTraceId)) == null)) {
            WebViewTraceController webViewTraceController = (WebViewTraceController) webViewTraceManagerProvider.invoke();
            // With no controller the listener is still returned, but it is not registered.
            if (webViewTraceController != null) {
                webViewTraceController.addListener(webViewEventListener);
            }
            return webViewEventListener;
        }
        return null;
    }

    @Override
    public Object create(Object obj) {
        // The id arrives as a Number; UiTraceComponentsFactory passes the model id boxed as a
        // Long.
        return createWebViewTraceHandler(((Number) obj).longValue());
    }
}
