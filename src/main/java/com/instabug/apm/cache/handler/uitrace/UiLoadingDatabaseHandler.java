/*
 * Writes screen loadings as rows of the loading table and can delete them all. save builds
 * ContentValues from the loading and its UI trace id, storing the stage map as JSON text when
 * there is one; insert just forwards to save. A RuntimeException while opening the database or
 * inserting is logged, and the caller gets -1 instead.
 */
package com.instabug.apm.cache.handler.uitrace;

import android.content.ContentValues;

import com.instabug.apm.cache.model.UiLoadingData;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmUiLoadingEntry;

import org.json.JSONObject;

/**
 * The screen loadings kept in the SDK database (apm_ui_loading); the stages as a JSON object.
 */
public final class UiLoadingDatabaseHandler implements UiLoadingMetricCacheHandler {
    private final DatabaseManager databaseManager;
    private final InternalLogger logger;

    public UiLoadingDatabaseHandler(DatabaseManager databaseManager, InternalLogger logger) {
        this.databaseManager = databaseManager;
        this.logger = logger;
    }

    @Override
    public long save(UiLoadingData data, long uiTraceId) {
        ContentValues values = new ContentValues();
        values.put("ui_trace_id", uiTraceId);
        values.put("start_time", data.getStartTime());
        values.put("duration", data.getDuration());
        // With no stage map, the stages column is left out of the row. A map {"a"→5} is stored as
        // the text {"a":5}.
        if (data.getStages() != null) {
            values.put("stages", new JSONObject(data.getStages()).toString());
        }
        try {
            // Returns the row id that the database wrapper's insert gives back.
            return databaseManager.openDatabase().insert(ApmUiLoadingEntry.TABLE_NAME, null, values);
        } catch (RuntimeException e) {
            logger.logError("Error while storing screen loading", e);
            return -1L;
        }
    }

    @Override
    public long insert(UiLoadingData data, long uiTraceId) {
        return save(data, uiTraceId);
    }

    @Override
    public void removeAll() {
        try {
            // A null where clause with null arguments deletes every row in the table.
            databaseManager.openDatabase().delete(ApmUiLoadingEntry.TABLE_NAME, null, null);
        } catch (RuntimeException e) {
            logger.logError("Error while removing screen loadings", e);
        }
    }
}
