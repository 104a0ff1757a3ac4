/*
 * Maps UiTraceModel objects to rows of the UI trace table and trims that table. insert and update
 * both use toContentValues, so a column added there is written by both. Each public method opens
 * the database through db(). A RuntimeException is logged and replaced by a neutral result: -1
 * from insert, 0 rows from update and applySessionLimit, and nothing from the void deletes. Both
 * limit methods keep the rows with the highest ids and delete the rest.
 */
package com.instabug.apm.cache.handler.uitrace;

import android.content.ContentValues;

import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmUiTraceEntry;

/**
 * The UI traces kept in the SDK database (apm_ui_traces). A database error is logged and reads
 * as nothing stored.
 */
public final class UiTraceDatabaseHandler implements UiTraceCacheHandler {
    private static final String TABLE = ApmUiTraceEntry.TABLE_NAME;
    private final DatabaseManager databaseManager;
    private final InternalLogger logger;

    public UiTraceDatabaseHandler(DatabaseManager databaseManager, InternalLogger logger) {
        this.databaseManager = databaseManager;
        this.logger = logger;
    }

    private SQLiteDatabaseWrapper db() {
        return databaseManager.openDatabase();
    }

    private static ContentValues toContentValues(UiTraceModel model) {
        ContentValues values = new ContentValues();
        // An id of 0 means none is set yet, so the column is left out and the database assigns
        // one. Any other id, such as the start time that UiTraceModel.setStartTime copies in, is
        // stored as given.
        if (model.getId() != 0) {
            values.put("id", model.getId());
        }
        values.put("session_id", model.getSessionId());
        values.put("screen_title", model.getScreenTitle());
        values.put("screen_orientation", model.getScreenOrientation());
        values.put("start_time", model.getStartTime());
        values.put("start_time_micro", model.getStartTimeMicro());
        values.put("time_stamp_micro", model.getTimeStampMicro());
        values.put("duration", model.getDuration());
        values.put("slow_frames_duration", model.getSlowFramesDuration());
        values.put("frozen_frames_duration", model.getFrozenFramesDuration());
        values.put("refresh_rate", model.getRefreshRate());
        values.put("battery_level", model.getBatteryLevel());
        values.put("end_battery_level", model.getEndBatteryLevel());
        values.put("power_save_mode_enabled", model.getPowerSaveModeEnabled());
        values.put("end_power_save_mode_enabled", model.getEndPowerSaveModeEnabled());
        values.put("user_defined", model.isUserDefined());
        return values;
    }

    @Override
    public Long insert(UiTraceModel model) {
        try {
            long id = db().insert(TABLE, null, toContentValues(model));
            // The model takes the row id only on success, so after a failed insert it keeps its
            // earlier id.
            if (id != -1L) {
                model.setId(id);
            }
            return id;
        } catch (RuntimeException e) {
            logger.logError("Error while inserting ui trace", e);
            return -1L;
        }
    }

    @Override
    public int update(UiTraceModel model) {
        try {
            // Matches the row by the model's current id, passed as a string argument, and returns
            // the number of rows changed; 0 means no row has that id.
            return db().update(TABLE, toContentValues(model), "id = ?", new String[]{String.valueOf(model.getId())});
        } catch (RuntimeException e) {
            logger.logError("Error while updating ui trace", e);
            return 0;
        }
    }

    @Override
    public int applySessionLimit(String sessionId, int limit) {
        try {
            // The session id is bound twice because the outer delete and the inner select both
            // filter on it. For example, with limit 3 and ids 1–5 in the session, the subquery
            // keeps 5, 4 and 3, and rows 1 and 2 are deleted, so 2 is returned.
            return db().delete(TABLE, "session_id = ? AND id NOT IN (SELECT id FROM " + TABLE
                            + " WHERE session_id = ? ORDER BY id DESC LIMIT ?)",
                    new String[]{sessionId, sessionId, String.valueOf(limit)});
        } catch (RuntimeException e) {
            logger.logError("Error while applying the session limit of ui traces", e);
            return 0;
        }
    }

    @Override
    public void cleanUpSession(String sessionId) {
        try {
            // Deletes rows only when the session id no longer appears in apm_sessions; while the
            // session is still stored, nothing is removed.
            db().delete(TABLE, "session_id = ? AND session_id NOT IN (SELECT session_id FROM apm_sessions)",
                    new String[]{sessionId});
        } catch (RuntimeException e) {
            logger.logError("Error while cleaning up ui traces of a session", e);
        }
    }

    @Override
    public void applyStoreLimit(int limit) {
        try {
            // Works like the session limit but across all sessions. For example, with limit 2 and
            // ids 10, 11 and 12, only row 10 is deleted.
            db().delete(TABLE, "id NOT IN (SELECT id FROM " + TABLE + " ORDER BY id DESC LIMIT ?)",
                    new String[]{String.valueOf(limit)});
        } catch (RuntimeException e) {
            logger.logError("Error while applying the store limit of ui traces", e);
        }
    }

    @Override
    public void removeAll() {
        try {
            // A null where clause deletes every row in the table.
            db().delete(TABLE, null, null);
        } catch (RuntimeException e) {
            logger.logError("Error while removing ui traces", e);
        }
    }

    @Override
    public void clear() {
        // Does the same as removeAll.
        removeAll();
    }
}
