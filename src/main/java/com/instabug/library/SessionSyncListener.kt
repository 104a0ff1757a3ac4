package com.instabug.library

import com.instabug.library.sessionreplay.model.SessionMetadata

/** The app's say, from a finished session's metadata, in whether the session's replay is synced. */
fun interface SessionSyncListener {
    fun shouldSync(metadata: SessionMetadata): Boolean
}
