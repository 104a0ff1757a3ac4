/*
 * Collects Web Vitals from a WebView's page. installBridge exposes this object to JavaScript as
 * IBGVitals. injectVitalsScript stores a VitalListener and runs a script that loads the web-vitals
 * library and reports CLS, FID and LCP values back through onCls, onFid and onLCP, which forward
 * them to the stored listener. Both steps act only when JavaScript is enabled and the OS version
 * is at least 26; a call that fails that check leaves the WebView and the listener untouched.
 */
package com.instabug.apm.webview.vital;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.instabug.library.util.DeviceStateProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class WebVitalsBridge implements VitalListener {
    public static final Companion companion = new Companion(null);

    private VitalListener listener;

    /**
     * Returns true only when the interface was added. Android exposes an added interface to the
     * page only after the next page load, so installation must come before the page that runs the
     * injected script.
     */
    public final boolean installBridge(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        if (webView.getSettings().getJavaScriptEnabled() && DeviceStateProvider.getOSVersion() >= 26) {
            webView.addJavascriptInterface(this, "IBGVitals");
            return true;
        }
        return false;
    }

    public final void injectVitalsScript(WebView webView, VitalListener listener) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (webView.getSettings().getJavaScriptEnabled() && DeviceStateProvider.getOSVersion() >= 26) {
            // Replaces any earlier listener. The bridge methods drop values while this field is
            // null.
            this.listener = listener;
            // The script loads the library asynchronously and registers its callbacks only in its
            // onload handler, asking for every change. Each bridge method can therefore fire many
            // times per page, each time with the latest value.
            String str = "(function() {\n    var script = document.createElement('script');\n    script.src = 'https://unpkg.com/web-vitals/dist/web-vitals.iife.js';\n    script.onload = function() {\n        webVitals.onCLS(\n            function(vital) {\n                IBGVitals.onCls(vital.value);\n            }, {\n                reportAllChanges: true\n            });\n        webVitals.onFID(function(vital) {\n            IBGVitals.onFid(vital.value);\n        }, {\n            reportAllChanges: true\n        });\n        webVitals.onLCP(function(vital) {\n            IBGVitals.onLCP(vital.value);\n        }, {\n            reportAllChanges: true\n        });\n    };\n    document.head.appendChild(script);\n})();";
            webView.evaluateJavascript(str, null);
        }
    }

    @Override
    @JavascriptInterface
    public void onCls(double value) {
        // WebView calls JavaScript interface methods on a background thread, not the UI thread.
        // Reading the field once keeps the null check and the call on the same reference.
        VitalListener target = listener;
        if (target != null) {
            target.onCls(value);
        }
    }

    @Override
    @JavascriptInterface
    public void onFid(double value) {
        VitalListener target = listener;
        if (target != null) {
            target.onFid(value);
        }
    }

    @Override
    @JavascriptInterface
    public void onLCP(double value) {
        VitalListener target = listener;
        if (target != null) {
            target.onLCP(value);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
