package com.instabug.commons.session

import com.instabug.commons.models.Incident
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager

/**
 * Links the v3 sessions to the incidents that happened in them, in the SDK database's
 * session_incident table: a session linked to a type with no incident (yet), or to an incident.
 */
class SessionLinker {
    /** The session is watched for incidents of the type (none so far). */
    fun linkSession(sessionId: String, type: Incident.Type) = insert(SessionIncident(sessionId, null, type, 0, System.currentTimeMillis()))

    /** The incident (or, with a null id, none) of the type happened in the session. */
    fun linkIncident(sessionId: String, incidentId: String?, type: Incident.Type) =
        insert(SessionIncident(sessionId, incidentId, type, if (incidentId != null) 1 else 0, System.currentTimeMillis()))

    /** The incidents linked to the sessions, in the order linked. */
    fun getSessionIncidents(sessionIds: List<String>): List<SessionIncident> {
        if (sessionIds.isEmpty()) return emptyList()
        val selection = "session_id IN (${sessionIds.joinToString { "?" }})"
        val args = sessionIds.map { com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg(it, true) }
        val result = mutableListOf<SessionIncident>()
        IBGDbManager.getInstance().query(TABLE, null, selection, args, null, null, "id", null).use { cursor ->
            while (cursor.moveToNext()) {
                result += SessionIncident(
                    cursor.getString(cursor.getColumnIndex("session_id")),
                    cursor.getString(cursor.getColumnIndex("incident_id")),
                    Incident.Type.valueOf(cursor.getString(cursor.getColumnIndex("incident_type"))),
                    cursor.getInt(cursor.getColumnIndex("validation_status")),
                    cursor.getLong(cursor.getColumnIndex("id")),
                )
            }
        }
        return result
    }

    private fun insert(incident: SessionIncident) {
        IBGDbManager.getInstance().execSQL(
            "INSERT INTO $TABLE (session_id, incident_id, incident_type, validation_status) VALUES (?, ?, ?, ?)",
            arrayOf(incident.sessionId, incident.incidentId, incident.incidentType.name, incident.validationStatus),
        )
    }

    companion object {
        const val TABLE = "session_incident"
    }
}
