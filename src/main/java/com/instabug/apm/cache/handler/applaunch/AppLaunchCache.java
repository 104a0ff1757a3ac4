package com.instabug.apm.cache.handler.applaunch;

import com.instabug.apm.cache.model.AppLaunch;

import java.util.List;

/**
 * The app launches stored under APM sessions, those waiting for a session, and the launch events
 * of each session.
 */
public interface AppLaunchCache {
    /**
     * The session's launches, oldest first; empty when there are none.
     */
    List<AppLaunch> getAppLaunches(String sessionId);

    /**
     * Row id of the launch stored under the session, or -1 when it could not be stored.
     */
    long insertAppLaunch(String sessionId, AppLaunch appLaunch);

    /**
     * Stores a launch under no session yet, to be synced with the next one.
     */
    void addAppLaunch(AppLaunch appLaunch);

    void deleteAppLaunches(String sessionId);

    void clearAll();

    /**
     * Stores the session's launch event at the launch time; how many launch events the session
     * holds after it, or -1 when it could not be stored.
     */
    int insertLaunchEvent(String sessionId, long launchTime, String uuid);

    /**
     * Marks the launch event of the uuid with the launch id.
     */
    void updateLaunchEvent(long launchId, String uuid);
}
