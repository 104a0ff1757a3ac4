package com.instabug.apm.compose.compose_spans.handler;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;

import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles requests related to compose spans database
 *
 * @param databaseManager                  database manager instance used as a dependency
 * @param modelContentValuesMapper         Mapper to convert the [ComposeSpansCacheModel] to [ContentValues]
 * @param cursorParser                     using as a dependency to parse the sql cursor to model
 * @param logger                           instance to use as a dependency for logging out messages to console
 */
public final class ComposeSpansDatabaseHandler implements ComposeSpansCacheHandler {
    private final DatabaseManager databaseManager;
    private final Mapper mapper;
    private final Parser cursorParser;
    private final InternalLogger logger;

    public ComposeSpansDatabaseHandler(DatabaseManager databaseManager, Mapper modelContentValuesMapper, Parser cursorParser, InternalLogger logger) {
        Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
        Intrinsics.checkNotNullParameter(modelContentValuesMapper, "modelContentValuesMapper");
        Intrinsics.checkNotNullParameter(cursorParser, "cursorParser");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.databaseManager = databaseManager;
        mapper = modelContentValuesMapper;
        this.cursorParser = cursorParser;
        this.logger = logger;
    }

    /**
     * Fails with a NullPointerException if the manager returns no database; every caller catches
     * it as a database error.
     */
    private SQLiteDatabaseWrapper getDatabase() {
        SQLiteDatabaseWrapper openDatabase = databaseManager.openDatabase();
        Intrinsics.checkNotNullExpressionValue(openDatabase, "databaseManager.openDatabase()");
        return openDatabase;
    }

    /**
     * Inserts ComposeSpans into the apm_compose_spans table
     *
     * @param model the instance of [ComposeSpansCacheModel] to insert into table
     * @return positive value if inserted successfully else return -1
     */
    @Override
    public long insert(ComposeSpansCacheModel model, String sessionId) {
        Object safe;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Object result = null;
        Result.Companion companion = Result.Companion;
        try {
            // The mapper receives the model paired with the session id and must return
            // ContentValues; any other result fails the cast and is reported as an error.
            safe = getDatabase().insert("apm_compose_spans", null, (ContentValues) (mapper.map(new Pair(model, sessionId))));

        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            safe = ResultKt.createFailure(th);
        }

        Throwable e = (safe instanceof Result.Failure ? ((Result.Failure) safe).exception : null);
        if (e != null) {
            reportError(e);
        }
        // On failure the result is null, so the method returns -1, matching the value SQLite
        // returns for a failed insert.
        Long l = (Long) (!(safe instanceof Result.Failure) ? safe : result);
        return l != null ? l.longValue() : -1L;
    }

    /**
     * Fetches the list of compose spans of the given session from the database
     *
     * @return Return the list of [ComposeSpansCacheModel] of the fetched spans from the database, or null on failure
     */
    @Override
    public List fetchSpans(String sessionId) {
        Object safe;
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Result.Companion companion = Result.Companion;
        try {
            // The cursor is closed in the finally block even when parsing throws, so a parse error
            // never leaks it.
            Cursor query = getDatabase().query("apm_compose_spans", null, "session_id = ?", new String[]{sessionId}, null, null, null);
            List list;
            try {
                list = (List) cursorParser.parse(query);
            } finally {
                if (query != null) {
                    query.close();
                }
            }
            safe = list;
        } catch (Throwable th3) {
            Result.Companion companion2 = Result.Companion;
            safe = ResultKt.createFailure(th3);
        }


        Throwable e = (safe instanceof Result.Failure ? ((Result.Failure) safe).exception : null);
        if (e != null) {
            reportError(e);
        }

        // Null here means the fetch failed, as opposed to an empty list, which means the session
        // has no spans.
        return (List) (safe instanceof Result.Failure ? null : safe);
    }

    /**
     * Deletes the session's records except the most recent {@code limit} ones, used to trim the new added spans when capacity reached.
     *
     * @param limit the number of most recent records of the session to keep.
     * @return the number of deleted records, or 0 on failure.
     */
    @Override
    public int deleteExcessForSession(String sessionId, int limit) {
        Object safe;
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        int i = 0;
        Result.Companion companion = Result.Companion;

            try {
                // The session id is bound twice, once for the outer delete and once for the
                // subquery, followed by the limit.
                String[] strArr = {sessionId, sessionId, String.valueOf(limit)};

                // Keeps the limit rows with the highest span_id, treating larger ids as newer. For
                // example, with 205 rows and a limit of 200, the 5 lowest ids are deleted. A limit
                // of 0 deletes every row of the session.
                safe = getDatabase().delete("apm_compose_spans", "session_id = ? AND span_id NOT IN (SELECT span_id FROM apm_compose_spans WHERE session_id = ? ORDER BY span_id DESC  LIMIT ?)", strArr);

            } catch (Throwable th2) {
                Result.Companion companion2 = Result.Companion;
                safe = ResultKt.createFailure(th2);
            }

            Throwable e = (safe instanceof Result.Failure ? ((Result.Failure) safe).exception : null);
            if (e != null) {
                reportError(e);
            }

            Number number = (Integer)(safe instanceof Result.Failure ? null : safe);
            return number != null ? number.intValue() : i;
    }

    /**
     * Trim the Compose spans entries to the given limit.
     *
     * @param storeLimit the maximum number of records to persist.
     */
    @Override
    public void trimToLimit(int storeLimit) {
        Object safe;
        Result.Companion companion = Result.Companion;
        try {
            // Applies the same highest-span_id rule as deleteExcessForSession, but across all
            // sessions at once.
            safe = getDatabase().delete("apm_compose_spans", "span_id NOT IN (SELECT span_id FROM apm_compose_spans ORDER BY span_id DESC  LIMIT ?)", new String[]{String.valueOf(storeLimit)});


        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            safe = ResultKt.createFailure(th);
        }
        Throwable e = (safe instanceof Result.Failure ? ((Result.Failure) safe).exception : null);
        if (e != null) {
            reportError(e);
        }
    }

    /**
     * Removes all the Compose spans entries.
     */
    @Override
    public void clearAll() {
        Object safe;
        Result.Companion companion = Result.Companion;
        try {
            safe = getDatabase().delete("apm_compose_spans", null, null);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            safe = ResultKt.createFailure(th);
        }

        Throwable e = (safe instanceof Result.Failure ? ((Result.Failure) safe).exception : null);
        if (e != null) {
            reportError(e);
        }
    }

    /**
     * Logs the failure and sends a non-fatal report to diagnostics for further reporting
     *
     * @param th the throwable that caused the failure to report to diagnostics
     */
    private final void reportError(Throwable th) {
        // Every database failure is both logged locally and sent as a non-fatal report, and is
        // never rethrown.
        logger.logError("ComposeSpans Database error", th);
        IBGDiagnostics.reportNonFatal(th, "ComposeSpans Database error");
    }
}
