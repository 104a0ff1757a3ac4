package com.instabug.apm.handler.applaunch;

import androidx.annotation.NonNull;

import com.instabug.apm.cache.handler.applaunch.AppLaunchCache;
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.cache.model.AppLaunch;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.di.ServiceLocator;

import java.util.List;

/**
 * Keeps the app launch cache and the session meta data in step; the session cache may be null, and
 * then only the launch cache is written.
 */
public class AppLaunchHandler implements AppLaunchTracker {
    private final AppLaunchCache appLaunchCache;

    private final SessionMetaDataCacheHandler sessionCache;

    private final ApmConfiguration configurations;

    public AppLaunchHandler() {
        appLaunchCache = ServiceLocator.getAppLaunchCache();
        sessionCache = ServiceLocator.getSessionMetaDataCacheHandler();
        configurations = ServiceLocator.getApmConfiguration();
    }

    /**
     * Get list of App Launch cached for a specific session
     *
     * @param sessionId session id to filter App Launch by
     */
    @NonNull
    @Override
    public List<AppLaunch> getAppLaunches(@NonNull String sessionId) {
        return appLaunchCache.getAppLaunches(sessionId);
    }

    /**
     * Insert App Launch to DB and update session meta data {@link SessionMetaDataCacheHandler}
     *
     * @param sessionId  session id of adding App Launch
     * @param appLaunch App Launch to insert into DB
     * @return Row ID of the newly inserted row, or -1 if an error occurred
     */
    @Override
    public long insertAppLaunch(@NonNull String sessionId, @NonNull AppLaunch appLaunch) {

        // insert app launch into db
        long appLaunchId = appLaunchCache.insertAppLaunch(sessionId, appLaunch);

        // increment app_launch count for corresponding session
        if (sessionCache != null && appLaunchId != -1) {
            // Counted only when the insert returned a real row id, so a failed insert leaves the
            // session count unchanged.
            sessionCache.incrementAppLaunchCount(sessionId, 1);
        }

        // Runs even after a failed insert; updateAppLaunchData itself skips the -1 case.
        updateAppLaunchData(sessionId, appLaunch, appLaunchId);

        return appLaunchId;
    }

    /**
     * Clears all stored App Launch from DB
     */
    @Override
    public void clearAll() {
        appLaunchCache.clearAll();
        // Session meta data is cleared after the launches so the counts do not outlive the rows.
        resetSession();
    }

    /**
     * Used for clearing App Launch of a session from DB
     *
     * @param sessionId   id of the session to remove
     * @param resetSession should reset session
     */
    @Override
    public void deleteAppLaunches(@NonNull String sessionId, boolean resetSession) {
        appLaunchCache.deleteAppLaunches(sessionId);

        if (resetSession) resetSession();
    }

    private void updateAppLaunchData(
            @NonNull String sessionId,
            @NonNull AppLaunch appLaunch,
            long appLaunchId
    ) {
        String uuid = appLaunch.getUuid();

        // only for a successfully inserted launch that has a uuid
        if (appLaunchId != -1 && uuid != null) {
            // The session's launch count comes from inserting a launch event, which needs the
            // launch time parsed out of the uuid.
            updateSessionLaunchCount(sessionId, uuid);
            // The launch id parsed from the uuid is passed as the long sessionId parameter of
            // updateLaunchEvent.
            updateLaunchEvent(configurations.extractLaunchId(uuid), uuid);
        }
    }

    private int insertLaunchEvent(String sessionId, long launchTime, String uuid) {
        return appLaunchCache.insertLaunchEvent(sessionId, launchTime, uuid);
    }

    private void updateLaunchEvent(long sessionId, String uuid) {
        appLaunchCache.updateLaunchEvent(sessionId, uuid);
    }

    private void updateSessionLaunchCount(String sessionId, String uuid) {
        // With no session cache no launch event is inserted at all, not just the count update
        // skipped.
        if (sessionCache == null) return;

        int launchCount = insertLaunchEvent(sessionId, configurations.extractLaunchTime(uuid), uuid);
        // A count of zero or less leaves the stored launch count as it was.
        if (launchCount > 0)
            sessionCache.updateLaunchCount(sessionId, launchCount);
    }

    /**
     * Used to add some App Launch to be synced into DB
     *
     * @param appLaunch Some App Launch to persists into DB
     */
    @Override
    public void addAppLaunch(AppLaunch appLaunch) {
        appLaunchCache.addAppLaunch(appLaunch);
    }

    private void resetSession() {
        if (sessionCache != null) sessionCache.clearSession();
    }
}
