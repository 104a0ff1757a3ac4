package com.instabug.apm.cache.model;

/**
 * A session's stored counts of traces: how many were captured in all and how many the request
 * limit dropped, for execution traces and for app flows.
 */
public final class SessionAppFlowLimits {
    private int executionTracesTotalCount;
    private int executionTracesDroppedByRequestLimit;
    private int appFlowsTotalCount;
    private int appFlowsDroppedByRequestLimit;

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
}
