package com.instabug.apm.webview.webview_trace.model;

/**
 * The web vitals kept with a web view trace, by the keys they are stored and reported under.
 */
public final class WebViewVitals {
    public static final String LCP = "lcp_mus";
    public static final String CLS = "cls";
    public static final String FID = "fid_mus";

    private WebViewVitals() {
    }

    public static String[] getSupportedKeys() {
        return new String[]{LCP, CLS, FID};
    }
}
