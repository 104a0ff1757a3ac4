package com.instabug.apm.handler.session;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmSessionEntry;
import com.instabug.library.model.common.Session;

import java.util.UUID;

/**
 * APM's sessions, kept in the sessions table. A session starts with each start of the SDK; the
 * features told of it through {@link SessionObservers} link their records to its id.
 */
public final class SessionHandlerImpl implements SessionHandler2 {
    private final DatabaseManager databaseManager;
    private final InternalLogger logger;
    private volatile Session currentSession;
    private volatile String firstCoreSessionId;

    public SessionHandlerImpl(DatabaseManager databaseManager, InternalLogger logger) {
        this.databaseManager = databaseManager;
        this.logger = logger;
    }

    /**
     * Stores a new session linked to the given core session (null when not known), makes it the
     * running one and tells the observers, with the session it replaces.
     */
    public Session startNewSession(String coreSessionId) {
        final String id = UUID.randomUUID().toString();
        Session session = () -> id;
        ContentValues values = new ContentValues();
        values.put("session_id", id);
        values.put("core_session_id", coreSessionId);
        values.put("started_at", System.currentTimeMillis());
        try {
            databaseManager.openDatabase().insert(ApmSessionEntry.TABLE_NAME, null, values);
        } catch (RuntimeException e) {
            logger.logError("Error while storing APM session", e);
        }
        Session previous;
        synchronized (this) {
            previous = currentSession;
            currentSession = session;
            if (firstCoreSessionId == null) {
                firstCoreSessionId = coreSessionId;
            }
        }
        SessionObservers.notifyNewSession(session, previous);
        return session;
    }

    @Override
    public Session getCurrentSession() {
        return currentSession;
    }

    @Override
    public String getCoreSessionId(String apmSessionId) {
        try (Cursor cursor = databaseManager.openDatabase().query(ApmSessionEntry.TABLE_NAME,
                new String[]{"core_session_id"}, "session_id = ?", new String[]{apmSessionId},
                null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            logger.logError("Error while reading APM session", e);
            return null;
        }
    }

    @Override
    public String getFirstCoreSessionId() {
        return firstCoreSessionId;
    }
}
