/*
 * Stores app launches and their launch events in two tables keyed by session id. A launch goes in
 * with a session, or with none through addAppLaunch. For events, insertLaunchEvent adds an event
 * first and updateLaunchEvent later tags it, by uuid, with the launch's row id. Every method
 * catches RuntimeException, logs it and returns an empty list, -1 or nothing, so callers never see
 * a database exception. Each statement reopens the database through the manager rather than
 * holding a handle.
 */
package com.instabug.apm.cache.handler.applaunch;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.cache.model.AppLaunch;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmAppLaunchEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The app launches and launch events of APM sessions, kept in the SDK database
 * (apm_app_launches, apm_launch_events). A database error is logged and reads as nothing stored.
 */
public final class AppLaunchDatabaseHandler implements AppLaunchCache {
    private static final String TABLE = ApmAppLaunchEntry.TABLE_NAME;
    private static final String EVENTS = ApmAppLaunchEntry.EVENTS_TABLE_NAME;
    private final DatabaseManager databaseManager;
    private final InternalLogger logger;

    public AppLaunchDatabaseHandler(DatabaseManager databaseManager, InternalLogger logger) {
        this.databaseManager = databaseManager;
        this.logger = logger;
    }

    private SQLiteDatabaseWrapper db() {
        return databaseManager.openDatabase();
    }

    /**
     * The row carries no id, so the database assigns one; sessionId may be null for a launch still
     * waiting for a session.
     */
    private static ContentValues toContentValues(String sessionId, AppLaunch appLaunch) {
        ContentValues values = new ContentValues();
        values.put("session_id", sessionId);
        values.put("type", appLaunch.getType());
        values.put("start_time", appLaunch.getStartTime());
        values.put("duration", appLaunch.getDuration());
        values.put("uuid", appLaunch.getUuid());
        return values;
    }

    @Override
    public List<AppLaunch> getAppLaunches(String sessionId) {
        List<AppLaunch> launches = new ArrayList<>();
        // ORDER BY id returns launches in insertion order, and the cursor indices below follow the
        // column order of this select. Rows with a null session_id never match '=', so launches
        // added through addAppLaunch are not returned here.
        try (Cursor cursor = db().rawQuery("SELECT id, type, start_time, duration, uuid FROM " + TABLE
                + " WHERE session_id = ? ORDER BY id", new String[]{sessionId})) {
            while (cursor.moveToNext()) {
                AppLaunch launch = new AppLaunch(cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getString(4));
                launch.setId(cursor.getLong(0));
                launches.add(launch);
            }
        } catch (RuntimeException e) {
            logger.logError("Error while reading app launches", e);
        }
        return launches;
    }

    @Override
    public long insertAppLaunch(String sessionId, AppLaunch appLaunch) {
        try {
            long id = db().insert(TABLE, null, toContentValues(sessionId, appLaunch));
            // The model gets its row id only when the insert succeeded, so a failed insert leaves
            // its id unchanged.
            if (id != -1L) {
                appLaunch.setId(id);
            }
            return id;
        } catch (RuntimeException e) {
            logger.logError("Error while inserting app launch", e);
            return -1L;
        }
    }

    @Override
    public void addAppLaunch(AppLaunch appLaunch) {
        insertAppLaunch(null, appLaunch);
    }

    @Override
    public void deleteAppLaunches(String sessionId) {
        try {
            // The launches are removed before the events; if this first delete throws, the events
            // delete is skipped.
            db().delete(TABLE, "session_id = ?", new String[]{sessionId});
            db().delete(EVENTS, "session_id = ?", new String[]{sessionId});
        } catch (RuntimeException e) {
            logger.logError("Error while removing app launches", e);
        }
    }

    @Override
    public void clearAll() {
        try {
            // With no where clause this also removes launches still waiting for a session.
            db().delete(TABLE, null, null);
            db().delete(EVENTS, null, null);
        } catch (RuntimeException e) {
            logger.logError("Error while removing app launches", e);
        }
    }

    @Override
    public int insertLaunchEvent(String sessionId, long launchTime, String uuid) {
        try {
            ContentValues values = new ContentValues();
            values.put("session_id", sessionId);
            values.put("launch_time", launchTime);
            values.put("uuid", uuid);
            if (db().insert(EVENTS, null, values) == -1L) {
                return -1;
            }
            // The count is read after the insert and so includes the new row: a session that held
            // 2 events returns 3.
            try (Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM " + EVENTS + " WHERE session_id = ?",
                    new String[]{sessionId})) {
                return cursor.moveToFirst() ? cursor.getInt(0) : -1;
            }
        } catch (RuntimeException e) {
            logger.logError("Error while inserting launch event", e);
            return -1;
        }
    }

    @Override
    public void updateLaunchEvent(long launchId, String uuid) {
        try {
            ContentValues values = new ContentValues();
            values.put("launch_id", launchId);
            // Every event row with this uuid gets the launch id, whatever its session.
            db().update(EVENTS, values, "uuid = ?", new String[]{uuid});
        } catch (RuntimeException e) {
            logger.logError("Error while updating launch event", e);
        }
    }
}
