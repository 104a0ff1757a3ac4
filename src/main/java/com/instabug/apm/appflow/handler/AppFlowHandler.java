package com.instabug.apm.appflow.handler;

/**
 * Reads and changes the stored app flows and their attributes. Methods that answer return null
 * when the feature is off and nothing was done.
 */
public interface AppFlowHandler {
    Boolean startFlow(String name, long startMicroTime);

    Boolean startFlow(String name, long startTimeStampMicro, long startMicroTime, boolean isBackground);

    Boolean hasFlowWithState(String name, int state);

    Boolean updateFlowsState(boolean isActive);

    Boolean checkDuration(long fromMillis, long toMillis, int endReason);

    Boolean endFlows(int endReason, Boolean forceEnd);

    void flushFlows();

    void clear();

    Boolean setAttribute(String name, String key, String value);

    Boolean updateAttribute(String name, String key, String value);

    Boolean removeAttribute(String name, String key);

    Integer getAttributesCount(String name);

    void setCurrentSessionId(String sessionId);

    void updateSession(String currentSessionId, String previousSessionId);

    /**
     * The flows stored for the session, read whether or not the feature is on.
     */
    java.util.List<com.instabug.apm.appflow.model.AppFlowSpan> getFlowsBySession(String sessionId);

    /**
     * Of the given core session ids, those that still have active flows of this launch.
     */
    java.util.List<String> getFlowsForSessions(java.util.List<String> sessionIds);
}
