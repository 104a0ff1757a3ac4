package com.instabug.apm.cache.model;

/**
 * A session's stored counts of traces: how many were captured in all and how many the request
 * limit dropped, for execution traces, app flows and compose spans.
 */
public final class SessionAppFlowLimits {
    private int executionTracesTotalCount;
    private int executionTracesDroppedByRequestLimit;
    private int appFlowsTotalCount;
    private int appFlowsDroppedByRequestLimit;
    private int composeSpansTotalCount;
    private int composeSpansDroppedByRequestLimit;

    public SessionAppFlowLimits(int executionTracesTotalCount, int executionTracesDroppedByRequestLimit,
            int appFlowsTotalCount, int appFlowsDroppedByRequestLimit) {
        this.executionTracesTotalCount = executionTracesTotalCount;
        this.executionTracesDroppedByRequestLimit = executionTracesDroppedByRequestLimit;
        this.appFlowsTotalCount = appFlowsTotalCount;
        this.appFlowsDroppedByRequestLimit = appFlowsDroppedByRequestLimit;
    }

    public int getExecutionTracesTotalCount() {
        return executionTracesTotalCount;
    }

    public int getExecutionTracesDroppedByRequestLimit() {
        return executionTracesDroppedByRequestLimit;
    }

    public int getAppFlowsTotalCount() {
        return appFlowsTotalCount;
    }

    public void setAppFlowsTotalCount(int count) {
        appFlowsTotalCount = count;
    }

    public int getAppFlowsDroppedByRequestLimit() {
        return appFlowsDroppedByRequestLimit;
    }

    public void setAppFlowsDroppedByRequestLimit(int count) {
        appFlowsDroppedByRequestLimit = count;
    }

    public int getComposeSpansTotalCount() {
        return composeSpansTotalCount;
    }

    public void setComposeSpansTotalCount(int count) {
        composeSpansTotalCount = count;
    }

    public int getComposeSpansDroppedByRequestLimit() {
        return composeSpansDroppedByRequestLimit;
    }

    public void setComposeSpansDroppedByRequestLimit(int count) {
        composeSpansDroppedByRequestLimit = count;
    }

    /**
     * The compose spans the store limit removed: those captured in all less those the request
     * limit dropped and the {@code keptCount} still stored; never below zero.
     */
    public int getComposeSpansDroppedByStoreLimit(int keptCount) {
        return droppedByStoreLimit(composeSpansTotalCount, composeSpansDroppedByRequestLimit, keptCount);
    }

    /**
     * The session's stored UI trace and web view trace counts (ui_traces_total/_dropped and
     * webview_traces_total/_dropped of the sessions table): captured in all and dropped by the
     * session limit.
     */
    private int uiTracesTotalCount;
    private int uiTracesDroppedCount;
    private int webViewTracesTotalCount;
    private int webViewTracesDroppedCount;

    public void setUiTracesCounts(int total, int dropped) {
        uiTracesTotalCount = total;
        uiTracesDroppedCount = dropped;
    }

    public void setWebViewTracesCounts(int total, int dropped) {
        webViewTracesTotalCount = total;
        webViewTracesDroppedCount = dropped;
    }

    /**
     * The UI traces the session limit dropped.
     */
    public int getRateLimitedCount() {
        return uiTracesDroppedCount;
    }

    /**
     * The UI traces the store limit removed: those captured less those the session limit dropped
     * and the {@code keptCount} still stored; never below zero.
     */
    public int getStorageLimitedCount(int keptCount) {
        return droppedByStoreLimit(uiTracesTotalCount, uiTracesDroppedCount, keptCount);
    }

    /**
     * The UI traces dropped by either limit when none is kept.
     */
    public int getDroppedCount() {
        return getRateLimitedCount() + getStorageLimitedCount(0);
    }

    public int getWebViewRateLimitedCount() {
        return webViewTracesDroppedCount;
    }

    public int getWebViewStorageLimitedCount(int keptCount) {
        return droppedByStoreLimit(webViewTracesTotalCount, webViewTracesDroppedCount, keptCount);
    }

    /** Those captured less those the request limit dropped and those still stored; never below zero. */
    private static int droppedByStoreLimit(int total, int droppedByRequestLimit, int keptCount) {
        return Math.max(total - droppedByRequestLimit - keptCount, 0);
    }

    /**
     * How many app launches and network logs the session captured in all and how many the
     * request limit dropped, and how many of its experiments and fragment spans were dropped.
     */
    private int totalAppLaunchesCount;
    private int droppedAppLaunchesCount;
    private int totalNetworkLogsCount;
    private int droppedNetworkLogsCount;
    private int droppedExperimentsCount;
    private int droppedFragmentSpansCount;

    public int getTotalAppLaunchesCount() {
        return totalAppLaunchesCount;
    }

    public void setTotalAppLaunchesCount(int totalAppLaunchesCount) {
        this.totalAppLaunchesCount = totalAppLaunchesCount;
    }

    public int getDroppedAppLaunchesCount() {
        return droppedAppLaunchesCount;
    }

    public void setDroppedAppLaunchesCount(int droppedAppLaunchesCount) {
        this.droppedAppLaunchesCount = droppedAppLaunchesCount;
    }

    public int getTotalNetworkLogsCount() {
        return totalNetworkLogsCount;
    }

    public void setTotalNetworkLogsCount(int totalNetworkLogsCount) {
        this.totalNetworkLogsCount = totalNetworkLogsCount;
    }

    public int getDroppedNetworkLogsCount() {
        return droppedNetworkLogsCount;
    }

    public void setDroppedNetworkLogsCount(int droppedNetworkLogsCount) {
        this.droppedNetworkLogsCount = droppedNetworkLogsCount;
    }

    public int getDroppedExperimentsCount() {
        return droppedExperimentsCount;
    }

    public void setDroppedExperimentsCount(int droppedExperimentsCount) {
        this.droppedExperimentsCount = droppedExperimentsCount;
    }

    public int getDroppedFragmentSpansCount() {
        return droppedFragmentSpansCount;
    }

    public void setDroppedFragmentSpansCount(int droppedFragmentSpansCount) {
        this.droppedFragmentSpansCount = droppedFragmentSpansCount;
    }
}
