/*
 * Keeps crashes as JSON files in the store's "crashes" directory until they are sent: insert saves
 * one and then trims to the limit, and getAll reads them oldest first, skipping any that fail to
 * parse.
 */
package com.instabug.crash.cache

import com.instabug.commons.caching.IncidentsFileStore
import com.instabug.commons.logging.logError
import com.instabug.crash.models.Crash

/** The crashes kept until they are sent (at most [LIMIT], the oldest dropped first). */
object CrashesCache {
    const val LIMIT = 100
    private val store = IncidentsFileStore("crashes")

    /**
     * Trimming runs even when the save failed; with 100 kept, the 101st save drops the oldest
     * file.
     */
    @JvmStatic
    fun insert(crash: Crash): Boolean = store.save(crash.id, crash.toJson()).also { store.trimToLimit(LIMIT) }

    @JvmStatic
    fun getAll(): List<Crash> = store.all().mapNotNull { json ->
        runCatching { Crash.fromJson(json) }.onFailure { logError("Couldn't read a kept crash", it) }.getOrNull()
    }

    @JvmStatic
    fun delete(crash: Crash) = store.delete(crash.id)

    @JvmStatic
    fun count(): Int = store.count()
}
