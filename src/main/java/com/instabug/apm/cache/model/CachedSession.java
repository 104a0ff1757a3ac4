package com.instabug.apm.cache.model;

import java.util.List;

/**
 * A stored APM session as it is read back for sending: its traces and their stored counts. The
 * features' enrichers fill in their records before the session is written to JSON.
 */
public final class CachedSession {
    private final List executionTraces;
    private final SessionAppFlowLimits limits;
    private List appFlows;
    private List composeSpans;

    public CachedSession(List executionTraces, SessionAppFlowLimits limits) {
        this.executionTraces = executionTraces;
        this.limits = limits;
    }

    public List getExecutionTraces() {
        return executionTraces;
    }

    /**
     * Null when the session has no stored counts.
     */
    public SessionAppFlowLimits getLimits() {
        return limits;
    }

    public List getAppFlows() {
        return appFlows;
    }

    public void setAppFlows(List appFlows) {
        this.appFlows = appFlows;
    }

    public List getComposeSpans() {
        return composeSpans;
    }

    public void setComposeSpans(List composeSpans) {
        this.composeSpans = composeSpans;
    }

    /**
     * The session's stored UI traces and how many web view traces it keeps.
     */
    private List uiTraces;
    private int webViewTraceCount;

    public List getUiTraces() {
        return uiTraces;
    }

    public void setUiTraces(List uiTraces) {
        this.uiTraces = uiTraces;
    }

    public int getWebViewTraceCount() {
        return webViewTraceCount;
    }

    public void setWebViewTraceCount(int webViewTraceCount) {
        this.webViewTraceCount = webViewTraceCount;
    }
}
