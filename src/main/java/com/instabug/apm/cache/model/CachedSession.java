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

    /**
     * The session as it is sent: its id, the OS and app version it ran on, its user uuid, when it
     * started (epoch microseconds), its foreground time in seconds (sec), its duration, and its
     * app launches, network logs, experiments and fragment spans.
     */
    private String id;
    private String os;
    private String uuid;
    private String appVersion;
    private long startTimestampMicros;
    private long sec;
    private long duration;
    private List appLaunches;
    private List networkLogs;
    private List experiments;
    private List fragmentSpans;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public long getStartTimestampMicros() {
        return startTimestampMicros;
    }

    public void setStartTimestampMicros(long startTimestampMicros) {
        this.startTimestampMicros = startTimestampMicros;
    }

    public long getSec() {
        return sec;
    }

    public void setSec(long sec) {
        this.sec = sec;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List getAppLaunches() {
        return appLaunches;
    }

    public void setAppLaunches(List appLaunches) {
        this.appLaunches = appLaunches;
    }

    public List getNetworkLogs() {
        return networkLogs;
    }

    public void setNetworkLogs(List networkLogs) {
        this.networkLogs = networkLogs;
    }

    public List getExperiments() {
        return experiments;
    }

    public void setExperiments(List experiments) {
        this.experiments = experiments;
    }

    public List getFragmentSpans() {
        return fragmentSpans;
    }

    public void setFragmentSpans(List fragmentSpans) {
        this.fragmentSpans = fragmentSpans;
    }

    /**
     * The session's stored counts (the same as getLimits).
     */
    public SessionAppFlowLimits getMetaData() {
        return limits;
    }
}
