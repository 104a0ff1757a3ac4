package com.instabug.library.sessionV3.sync

/**
 * Which of the finished v3 sessions (by id) are ready to be sent once a feature's data for them
 * is ready: all of them, or none yet.
 */
typealias SessionBatchingFilter = (List<String>) -> List<String>

@JvmField
val allFilter: SessionBatchingFilter = { it }

@JvmField
val noneFilter: SessionBatchingFilter? = { emptyList() }

/** The filter the features last told the v3 sessions' sync (all sessions until one tells otherwise). */
object SessionDataReadiness {
    @Volatile
    var filter: SessionBatchingFilter = allFilter
}
