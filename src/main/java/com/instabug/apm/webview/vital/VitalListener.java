package com.instabug.apm.webview.vital;

/**
 * Receives the web vitals a page reports: layout shift (CLS), first input delay (FID) and
 * largest contentful paint (LCP).
 */
public interface VitalListener {
    void onCls(double value);

    void onFid(double value);

    void onLCP(double value);
}
