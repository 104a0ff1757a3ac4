/*
 * Declares the storage calls behind app flows; most calls are scoped by an app launch id or a
 * session id, so the caller must already know the current launch or session.
 */
package com.instabug.apm.appflow.handler;

import com.instabug.apm.appflow.model.AppFlowSession;
import com.instabug.apm.appflow.model.AppFlowSpan;

import java.util.List;

/**
 * Storage of the app flows and their attributes. Inserts return the new row id or -1, updates and
 * deletes the number of rows they touched.
 */
public interface AppFlowCacheHandler {
    long insertFlow(AppFlowSession insertionModel);

    long insertAttribute(String name, String key, String value, String appLaunchId);

    int removeFlowAttribute(String name, String key, String appLaunchId);

    int updateFlowAttribute(String name, String key, String newValue, String appLaunchId);

    /**
     * Returns a count of attributes, not a number of changed rows like the other int-returning
     * calls.
     */
    int countAttributes(String name, String appLaunchId);

    int endFlowWithReason(String name, int endReason, String appLaunchId);

    int endFlowWithDuration(String name, long endTimeMu, String appLaunchId);

    int setActiveFlowsBackground(boolean isBackground, String appLaunchId);

    int setActiveFlowsCoreSessionId(String coreSessionId, String appLaunchId);

    /**
     * Unlike setActiveFlowsBackground, the background flag here is a boxed Boolean, so callers may
     * pass null.
     */
    int setActiveFlowsEndReason(int endReason, Boolean isBackground, String appLaunchId);

    int endAbandonedFlows(String appLaunchId, int endReason);

    int migrateFlowsToSession(String newSession, String appLaunchId);

    int trimSessionFlows(String sessionId, int limit);

    int trimOtherSessionFlows(String sessionId, int limit);

    int deleteDanglingFlows(String launchId);

    int countFlowsBySession(String sessionId);

    List<AppFlowSpan> getFlowsBySession(String sessionId);

    void clear();

    List<String> getUnreadyCoreSessionIds(List<String> sessionIds, String launchId);
}
