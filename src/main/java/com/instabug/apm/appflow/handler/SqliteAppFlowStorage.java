/*
 * Stores app flows and their key/value attributes in SQLite, with inserts, updates, deletes and
 * counts scoped by app launch id or APM session id. A flow counts as active while is_ended = 0.
 * Attribute operations reach only the newest active flow with a given name in a launch, so a flow
 * must be inserted before attributes can be attached, and ending it hides it from those lookups.
 * Each public method opens the database through the injected DatabaseManager and runs its work
 * inside a catch-all. Any Throwable is logged and reported through logError, and the method
 * returns -1, 0, an empty list or nothing instead of throwing. Mappers turn models into
 * ContentValues, and the parser turns joined cursor rows into a list of flows.
 */
package com.instabug.apm.appflow.handler;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.appflow.model.AppFlowEntry;
import com.instabug.apm.appflow.model.AppFlowSession;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmAppFlowEntry;
import com.instabug.library.internal.storage.cache.dbv2.IBGDBManagerExtKt;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SpreadBuilder;

public final class SqliteAppFlowStorage implements AppFlowCacheHandler {

    /**
     * Shared instance of the nested Companion class, which holds no members of its own.
     */
    public static final Companion Companion = new Companion(null);

    @NotNull
    private final DatabaseManager databaseManager;
    @NotNull
    private final InternalLogger logger;
    @NotNull
    private final Mapper appFlowMapper;
    @NotNull
    private final Mapper attributeMapper;
    @NotNull
    private final Parser parser;

    /**
     * All five collaborators are required; each checkNotNullParameter call throws at construction
     * if its argument is null.
     */
    public SqliteAppFlowStorage(@NotNull DatabaseManager databaseManager, @NotNull InternalLogger logger, @NotNull Mapper appFlowContentValuesMapper, @NotNull Mapper attributeContentValuesMapper, @NotNull Parser parser) {
        Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(appFlowContentValuesMapper, "appFlowContentValuesMapper");
        Intrinsics.checkNotNullParameter(attributeContentValuesMapper, "attributeContentValuesMapper");
        Intrinsics.checkNotNullParameter(parser, "parser");
        this.databaseManager = databaseManager;
        this.logger = logger;
        this.appFlowMapper = appFlowContentValuesMapper;
        this.attributeMapper = attributeContentValuesMapper;
        this.parser = parser;
    }

    @Override
    public long insertFlow(@NotNull AppFlowSession insertionModel) {
        Object obj;
        Intrinsics.checkNotNullParameter(insertionModel, "insertionModel");
        // Any Throwable from opening the database, mapping or inserting is caught and turned into
        // a failure value, so callers never see an exception from this method.
        try {
            Result.Companion instrument = Result.Companion;
            SQLiteDatabaseWrapper openDatabase = openDatabase();
            Mapper mapper = this.appFlowMapper;
            obj = openDatabase.insert("apm_flow", null, (ContentValues) mapper.map(insertionModel));
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        // Pulls the exception out of the failure value, if there is one, so it can be logged and
        // reported before the fallback is chosen.
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "insert new app flow");
        }
        // A failure becomes null here, and a null result becomes the -1 return below.
        Long l = (Long) (obj instanceof Result.Failure ? null : obj);
        if (l != null) {
            return l.longValue();
        }
        return -1L;
    }

    @Override
    public long insertAttribute(@NotNull String name, @NotNull String key, @NotNull String value, @NotNull String appLaunchId) {
        Object obj;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        // The flow id is resolved first. getFlowIdByName already logs its own failures and returns
        // null, so a failed lookup and a missing flow both end here with -1 and no second log.
        Long flowIdByName = getFlowIdByName(name, appLaunchId);
        if (flowIdByName == null) {
            return -1L;
        }
        try {
            Result.Companion instrument = Result.Companion;
            SQLiteDatabaseWrapper openDatabase = openDatabase();
            Mapper mapper = this.attributeMapper;
            obj = openDatabase.insert("apm_flow_attribute", null, (ContentValues) mapper.map(new AppFlowEntry(flowIdByName.longValue(), key, value)));
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "add app flow attribute");
        }
        Long l = (Long) (obj instanceof Result.Failure ? null : obj);
        if (l != null) {
            return l.longValue();
        }
        return -1L;
    }

    @Override
    public int removeFlowAttribute(@NotNull String name, @NotNull String key, @NotNull String appLaunchId) {
        Object obj;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        try {
            Result.Companion instrument = Result.Companion;
            // The subquery picks a single flow id: the highest id among active flows matching name
            // and launch. An older active flow with the same name is left untouched. The three
            // arguments bind in order to name, app_launch_id and key.
            obj = openDatabase().delete("apm_flow_attribute", "flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1) AND key = ?", new String[]{name, appLaunchId, key});
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "remove app flow attribute");
        }
        Integer num = (Integer) (obj instanceof Result.Failure ? null : obj);
        return num != null ? num.intValue() : 0;
    }

    @Override
    public int updateFlowAttribute(@NotNull String name, @NotNull String key, @NotNull String newValue, @NotNull String appLaunchId) {
        Object obj;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        try {
            Result.Companion instrument = Result.Companion;
            // Only the value column is written, so flow_id and key of the matched attribute row
            // stay the same.
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", newValue);
            obj = openDatabase().update("apm_flow_attribute", contentValues, "flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1) AND key = ?", new String[]{name, appLaunchId, key});
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "update app flow attribute");
        }
        Integer num = (Integer) (obj instanceof Result.Failure ? null : obj);
        return num != null ? num.intValue() : 0;
    }

    @Override
    public int countAttributes(@NotNull String name, @NotNull String appLaunchId) {
        Object obj;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        try {
            Result.Companion instrument = Result.Companion;
            Cursor rawQuery = openDatabase().rawQuery("SELECT COUNT(*) FROM apm_flow_attribute WHERE flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1)", new String[]{name, appLaunchId});
            Integer num;
            if (rawQuery != null) {
                int count;
                try {
                    // COUNT(*) always yields one row, but if moveToFirst fails the count falls
                    // back to 0 instead of reading an absent row.
                    Cursor cursor = rawQuery.moveToFirst() ? rawQuery : null;
                    count = cursor != null ? cursor.getInt(0) : 0;
                } finally {
                    // The cursor is closed in finally, so it is released even if getInt throws.
                    rawQuery.close();
                }
                num = count;
            } else {
                num = null;
            }
            obj = num;
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "getting attribute count");
        }
        Integer num2 = (Integer) (obj instanceof Result.Failure ? null : obj);
        if (num2 != null) {
            return num2.intValue();
        }
        return 0;
    }

    @Override
    public int endFlowWithReason(@NotNull String name, int i, @NotNull String appLaunchId) {
        Object obj;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        try {
            Result.Companion instrument = Result.Companion;
            SQLiteDatabaseWrapper openDatabase = openDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("end_reason", Integer.valueOf(i));
            // After is_ended is set, the flow no longer matches any of the is_ended = 0 filters,
            // so its attributes can no longer be added, changed or counted by name.
            contentValues.put("is_ended", Boolean.TRUE);
            Unit isfullscreen = Unit.INSTANCE;
            obj = openDatabase.update("apm_flow", contentValues, "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0", new String[]{name, appLaunchId});
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "end app flow with reason");
        }
        Integer num = (Integer) (obj instanceof Result.Failure ? null : obj);
        return num != null ? num.intValue() : 0;
    }

    @Override
    public int endFlowWithDuration(@NotNull String name, long j, @NotNull String appLaunchId) {
        Object obj;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        try {
            Result.Companion instrument = Result.Companion;
            SQLiteDatabaseWrapper openDatabase = openDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("end_time_mu", Long.valueOf(j));
            contentValues.put("is_ended", Boolean.TRUE);
            Unit isfullscreen = Unit.INSTANCE;
            obj = openDatabase.update("apm_flow", contentValues, "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0", new String[]{name, appLaunchId});
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "end app flow with duration");
        }
        Integer num = (Integer) (obj instanceof Result.Failure ? null : obj);
        return num != null ? num.intValue() : 0;
    }

    @Override
    public int setActiveFlowsBackground(boolean z, @NotNull String appLaunchId) {
        Object obj;
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        // The flag is bound as text "1" or "0" so the is_background != ? filter skips rows that
        // already hold z. For example, with z = true, only active flows still at 0 are updated and
        // counted.
        String flagValue = toFlagValue(z);
        try {
            Result.Companion instrument = Result.Companion;
            SQLiteDatabaseWrapper openDatabase = openDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_background", Boolean.valueOf(z));
            Unit isfullscreen = Unit.INSTANCE;
            obj = openDatabase.update("apm_flow", contentValues, "is_background != ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0", new String[]{flagValue, appLaunchId});
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "set active flows background state");
        }
        // On failure the result is replaced by 0 before unboxing; on success the update count is
        // unboxed directly.
        if (obj instanceof Result.Failure) {
            obj = 0;
        }
        return ((Number) obj).intValue();
    }

    @Override
    public int setActiveFlowsCoreSessionId(@NotNull String coreSessionId, @NotNull String appLaunchId) {
        Object obj;
        Intrinsics.checkNotNullParameter(coreSessionId, "coreSessionId");
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        try {
            Result.Companion instrument = Result.Companion;
            SQLiteDatabaseWrapper openDatabase = openDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("first_core_session_id", coreSessionId);
            Unit isfullscreen = Unit.INSTANCE;
            // The IS NULL filter keeps the first recorded core session id: a later call with a
            // different id leaves flows that already have one unchanged.
            obj = openDatabase.update("apm_flow", contentValues, "first_core_session_id IS NULL AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0", new String[]{appLaunchId});
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "set active flows coreSessionId");
        }
        if (obj instanceof Result.Failure) {
            obj = 0;
        }
        return ((Number) obj).intValue();
    }

    @Override
    public int setActiveFlowsEndReason(int i, @Nullable Boolean bool, @NotNull String appLaunchId) {
        Object obj;
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        try {
            Result.Companion instrument = Result.Companion;
            ContentValues contentValues = new ContentValues();
            contentValues.put("end_reason", Integer.valueOf(i));
            // With a null bool, is_background is left as stored. With a non-null bool, it is
            // overwritten in the same update.
            if (bool != null) {
                contentValues.put("is_background", bool);
            }
            obj = openDatabase().update("apm_flow", contentValues, "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0", new String[]{appLaunchId});
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "set active app flows end reason");
        }
        Integer num = (Integer) (obj instanceof Result.Failure ? null : obj);
        return num != null ? num.intValue() : 0;
    }

    @Override
    public int endAbandonedFlows(@NotNull String appLaunchId, int i) {
        Object obj;
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        try {
            Result.Companion instrument = Result.Companion;
            SQLiteDatabaseWrapper openDatabase = openDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_ended", Boolean.TRUE);
            Unit isfullscreen = Unit.INSTANCE;
            // The reason is bound as a string, for example i = 2 binds "2", and is compared
            // against end_reason in SQL.
            obj = openDatabase.update("apm_flow", contentValues, "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 AND end_reason = ?", new String[]{appLaunchId, String.valueOf(i)});
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "end abandoned active app flows");
        }
        Integer num = (Integer) (obj instanceof Result.Failure ? null : obj);
        return num != null ? num.intValue() : 0;
    }

    @Override
    public int migrateFlowsToSession(@NotNull String newSession, @NotNull String appLaunchId) {
        Object obj;
        Intrinsics.checkNotNullParameter(newSession, "newSession");
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        try {
            Result.Companion instrument = Result.Companion;
            SQLiteDatabaseWrapper openDatabase = openDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("apm_session_id", newSession);
            Unit isfullscreen = Unit.INSTANCE;
            obj = openDatabase.update("apm_flow", contentValues, "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0", new String[]{appLaunchId});
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "migrate app flows");
        }
        Integer num = (Integer) (obj instanceof Result.Failure ? null : obj);
        return num != null ? num.intValue() : 0;
    }

    @Override
    public int trimSessionFlows(@NotNull String sessionId, int i) {
        Object obj;
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        try {
            Result.Companion instrument = Result.Companion;
            // sessionId is bound twice, once for the outer filter and once for the subquery, and i
            // fills LIMIT. For example, a session with flow ids 1 to 5 and i = 3 keeps 3, 4 and 5
            // and deletes 1 and 2, returning 2.
            obj = openDatabase().delete("apm_flow", "apm_session_id = ? AND id NOT IN (SELECT id FROM apm_flow WHERE apm_session_id = ? ORDER BY id DESC LIMIT ?)", new String[]{sessionId, sessionId, String.valueOf(i)});
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "trim app flows");
        }
        Integer num = (Integer) (obj instanceof Result.Failure ? null : obj);
        return num != null ? num.intValue() : 0;
    }

    @Override
    public int trimOtherSessionFlows(@NotNull String sessionId, int i) {
        Object obj;
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        try {
            Result.Companion instrument = Result.Companion;
            // The IS NULL branches are needed because apm_session_id != ? is not true for NULL in
            // SQL. Without them, flows with no session would be neither trimmed nor counted toward
            // the i kept.
            obj = openDatabase().delete("apm_flow", "(apm_session_id != ? OR apm_session_id IS NULL)  AND id NOT IN (SELECT id FROM apm_flow WHERE (apm_session_id != ? OR apm_session_id IS NULL) ORDER BY id DESC LIMIT ?)", new String[]{sessionId, sessionId, String.valueOf(i)});
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "trim app flows");
        }
        Integer num = (Integer) (obj instanceof Result.Failure ? null : obj);
        return num != null ? num.intValue() : 0;
    }

    @Override
    public int deleteDanglingFlows(@NotNull String launchId) {
        Object obj;
        Intrinsics.checkNotNullParameter(launchId, "launchId");
        try {
            Result.Companion instrument = Result.Companion;
            obj = openDatabase().delete("apm_flow", "apm_session_id IS NULL AND (app_launch_id != ? OR is_ended == 1)", new String[]{launchId});
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "drop dangling flows");
        }
        Integer num = (Integer) (obj instanceof Result.Failure ? null : obj);
        return num != null ? num.intValue() : 0;
    }

    @Override
    public int countFlowsBySession(@NotNull String sessionId) {
        Object obj;
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        try {
            Result.Companion instrument = Result.Companion;
            Cursor rawQuery = openDatabase().rawQuery("SELECT COUNT(*) FROM apm_flow WHERE apm_session_id = ?", new String[]{sessionId});
            Integer num;
            if (rawQuery != null) {
                int count;
                try {
                    Cursor cursor = rawQuery.moveToFirst() ? rawQuery : null;
                    count = cursor != null ? cursor.getInt(0) : 0;
                } finally {
                    rawQuery.close();
                }
                num = count;
            } else {
                num = null;
            }
            obj = num;
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "get app flows count");
        }
        Integer num2 = (Integer) (obj instanceof Result.Failure ? null : obj);
        if (num2 != null) {
            return num2.intValue();
        }
        return 0;
    }

    @Override
    @NotNull
    public List getFlowsBySession(@NotNull String sessionId) {
        Object obj;
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        try {
            Result.Companion instrument = Result.Companion;
            // The LEFT JOIN yields one row per attribute, and a single row with null key and value
            // for a flow without attributes. Ordering by flow id keeps each flow's rows adjacent
            // for the parser.
            Cursor rawQuery = openDatabase().rawQuery("SELECT apm_flow.*, apm_flow_attribute.key, apm_flow_attribute.value FROM apm_flow LEFT JOIN apm_flow_attribute ON apm_flow_attribute.flow_id = apm_flow.id WHERE apm_flow.apm_session_id = ? ORDER BY apm_flow.id", new String[]{sessionId});
            List flows;
            try {
                flows = (List) this.parser.parse(rawQuery);
            } finally {
                if (rawQuery != null) {
                    rawQuery.close();
                }
            }
            obj = flows;
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "retrieve app flows");
        }
        List result = (List) (obj instanceof Result.Failure ? null : obj);
        return result == null ? CollectionsKt.emptyList() : result;
    }

    @Override
    public void clear() {
        Object obj;
        try {
            Result.Companion instrument = Result.Companion;
            openDatabase().execSQL(ApmAppFlowEntry.INSTANCE.getDELETE_ALL());
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "clear app flows");
        }
    }

    @Override
    @NotNull
    public List getUnreadyCoreSessionIds(@NotNull List sessionIds, @NotNull String launchId) {
        Object obj;
        Intrinsics.checkNotNullParameter(sessionIds, "sessionIds");
        Intrinsics.checkNotNullParameter(launchId, "launchId");
        // The result list is created outside the try and filled row by row, so it is returned even
        // on failure. Any ids read before an exception stay in it.
        ArrayList arrayList = new ArrayList();
        try {
            Result.Companion instrument = Result.Companion;
            String buildUnreadyCoreSessionQuery = buildUnreadyCoreSessionQuery(sessionIds);
            // Query arguments must follow the placeholder order in the SQL: the session ids for
            // the IN list come first, then the launch id and the version. For example, ids [a, b]
            // give [a, b, launchId, "V3"].
            SpreadBuilder listViewCompat = new SpreadBuilder(3);
            listViewCompat.addSpread(sessionIds.toArray(new String[0]));
            listViewCompat.add(launchId);
            listViewCompat.add("V3");
            String[] strArr = (String[]) listViewCompat.toArray(new String[listViewCompat.size()]);
            // The returned cursor is kept only as the success value for the failure check; by this
            // point it is already closed and the ids are in arrayList.
            obj = readCursorSessionIds(arrayList, buildUnreadyCoreSessionQuery, strArr);
        } catch (Throwable th) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "get unready core session ids");
        }
        return arrayList;
    }

    /**
     * Returns the id of the newest active flow named name in the launch. It returns null when none
     * exists, the cursor is null, or the query fails; a failure is logged as well.
     */
    private final Long getFlowIdByName(String name, String appLaunchId) {
        Object obj;
        Long l;
        try {
            Result.Companion instrument = Result.Companion;
            Cursor rawQuery = openDatabase().rawQuery("SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1", new String[]{name, appLaunchId});
            if (rawQuery != null) {
                try {
                    Cursor cursor = rawQuery.moveToFirst() ? rawQuery : null;
                    // The id column is read by name, so getColumnIndexOrThrow throws if the result
                    // lacks it, and that error ends in the failure path.
                    l = cursor != null ? Long.valueOf(cursor.getLong(rawQuery.getColumnIndexOrThrow("id"))) : null;
                } catch (Throwable th2) {
                    // On an error while reading, the cursor is closed here before rethrowing; on
                    // success it is closed just below instead.
                    rawQuery.close();
                    throw th2;
                }
            } else {
                l = null;
            }
            if (rawQuery != null) {
                rawQuery.close();
            }
            obj = l;
        } catch (Throwable th3) {
            Result.Companion instrument2 = Result.Companion;
            obj = ResultKt.createFailure(th3);
        }
        Throwable exceptionOrNull_impl = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull_impl != null) {
            logError(exceptionOrNull_impl, "get app flow by name");
        }
        return (Long) (obj instanceof Result.Failure ? null : obj);
    }

    /**
     * Builds the SELECT for getUnreadyCoreSessionIds. The IN list comes from joinToArgs over the
     * given ids and is followed by two placeholders, for launch id and core session version.
     * DISTINCT collapses a core session that has several active flows into one result.
     */
    private final String buildUnreadyCoreSessionQuery(List list) {
        return new StringBuilder("SELECT DISTINCT apm_session_table.core_session_id FROM apm_session_table INNER JOIN apm_flow ON apm_flow.apm_session_id = apm_session_table.session_id WHERE apm_session_table.core_session_id IN ")
                .append(IBGDBManagerExtKt.joinToArgs(list))
                .append(" AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 AND apm_session_table.core_session_version = ? ")
                .toString();
    }

    /**
     * Runs the query and appends column 0 of every row to list, in cursor order. An empty result
     * leaves list unchanged. A null core_session_id fails the not-null check and throws to the
     * caller's catch.
     */
    private final Cursor readCursorSessionIds(List<String> list, String str, String[] strArr) {
        Cursor rawQuery = openDatabase().rawQuery(str, strArr);
        if (rawQuery != null) {
            try {
                if (rawQuery.moveToFirst()) {
                    do {
                        String string = rawQuery.getString(0);
                        Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(0)");
                        list.add(string);
                    } while (rawQuery.moveToNext());
                }
            } finally {
                // The cursor is closed in finally, so it is released even when reading a row
                // throws partway through.
                rawQuery.close();
            }
        }
        return rawQuery;
    }

    /**
     * Maps the background flag to the text bound in setActiveFlowsBackground: true gives "1" and
     * false gives "0".
     */
    private final String toFlagValue(boolean z) {
        return z ? "1" : "0";
    }

    /**
     * Opens the database afresh for each operation. A null from the manager throws here, inside
     * the callers' catch blocks, and so becomes an ordinary logged failure.
     */
    private final SQLiteDatabaseWrapper openDatabase() {
        DatabaseManager databaseManager = this.databaseManager;
        SQLiteDatabaseWrapper openDatabase = databaseManager.openDatabase();
        Intrinsics.checkNotNullExpressionValue(openDatabase, "databaseManager.openDatabase()");
        return openDatabase;
    }

    /**
     * Builds one message from a fixed prefix and the operation name, then sends it with the
     * throwable to both the internal logger and non-fatal diagnostics. For example, "insert new
     * app flow" gives "APM app flow database error : insert new app flow".
     */
    private final void logError(Throwable th, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("APM app flow database error ");
        if (str != null) {
            str = ": " + str;
        }
        sb.append((Object) str);
        String obj = sb.toString();
        this.logger.logError(obj, th);
        IBGDiagnostics.reportNonFatal(th, obj);
    }

    /**
     * Holds no members; it exists only to provide the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private no-argument constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker onpulldistance) {
            this();
        }
    }
}
