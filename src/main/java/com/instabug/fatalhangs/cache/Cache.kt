package com.instabug.fatalhangs.cache

import com.instabug.commons.caching.IncidentsFileStore
import com.instabug.commons.logging.logError
import com.instabug.fatalhangs.di.FatalHangsLocator
import com.instabug.fatalhangs.model.FatalHang

/** The fatal hangs kept until they are sent. */
interface Cache {
    fun insert(fatalHang: FatalHang)

    fun getAll(): List<FatalHang>

    fun delete(fatalHang: FatalHang)
}

/** Kept as files, at most [FatalHangsLocator.getLimit] of them (the oldest dropped first). */
class DefaultCache(private val store: IncidentsFileStore = IncidentsFileStore("fatal_hangs")) : Cache {
    override fun insert(fatalHang: FatalHang) {
        store.save(fatalHang.id, fatalHang.toJson())
        store.trimToLimit(FatalHangsLocator.getLimit())
    }

    override fun getAll(): List<FatalHang> = store.all().mapNotNull { json ->
        runCatching { FatalHang.fromJson(json) }.onFailure { logError("Couldn't read a kept fatal hang", it) }.getOrNull()
    }

    override fun delete(fatalHang: FatalHang) = store.delete(fatalHang.id)
}
