package com.instabug.library.model.v3Session

import com.instabug.library.model.common.Session

/** A v3 session of this process: its id, its start (wall clock, microseconds) and its rating dialog's data. */
class IBGInMemorySession(private val sessionId: String, val startTimeMicros: Long) : Session {
    /** The rating dialog's data as JSON; null while no dialog was shown. */
    @Volatile
    var ratingDialogData: String? = null

    override fun getId(): String = sessionId
}
