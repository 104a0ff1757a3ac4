package com.instabug.anr.cache

import com.instabug.anr.model.Anr
import com.instabug.commons.caching.IncidentsFileStore
import com.instabug.commons.logging.logError

/** The ANRs kept until they are sent (at most [LIMIT], the oldest dropped first). */
object AnrCache {
    const val LIMIT = 100
    private val store = IncidentsFileStore("anrs")

    @JvmStatic
    fun store(anr: Anr): Boolean = store.save(anr.id, anr.toJson()).also { store.trimToLimit(LIMIT) }

    @JvmStatic
    fun getAll(): List<Anr> = store.all().mapNotNull { json ->
        runCatching { Anr.fromJson(json) }.onFailure { logError("Couldn't read a kept ANR", it) }.getOrNull()
    }

    @JvmStatic
    fun delete(anr: Anr) = store.delete(anr.id)

    /** How many ANRs are kept. */
    @JvmStatic
    fun getCount(): Int = store.count()
}
