package com.instabug.apm.handler.applaunch;

import com.instabug.apm.cache.model.AppLaunch;

import java.util.List;

/**
 * Stores and reads the app launches of APM sessions (AppLaunchHandler).
 */
public interface AppLaunchTracker {
    List<AppLaunch> getAppLaunches(String sessionId);

    long insertAppLaunch(String sessionId, AppLaunch appLaunch);

    void clearAll();

    void deleteAppLaunches(String sessionId, boolean resetSession);

    void addAppLaunch(AppLaunch appLaunch);
}
