package com.instabug.library

import java.io.File

/**
 * A cache directory of the SDK kept in spans (one subdirectory a session): the running span's
 * directory and the older ones.
 */
interface SpansCacheDirectory {
    val currentSpanDirectory: File?
    val oldSpansDirectories: List<File>
}

/**
 * A spans directory that several products read: each adds itself as a watcher (by its id) and
 * consents to its cleansing once done with the old spans; the old spans are deleted only when
 * every watcher has consented.
 */
interface WatchableSpansCacheDirectory : SpansCacheDirectory {
    fun addWatcher(watcherId: Int)
    fun removeWatcher(watcherId: Int)
    fun consentOnCleansing(watcherId: Int)
}

/**
 * The spans of [rootDirectory], the running one named by [currentSpanId].
 */
open class SessionSpansDirectory(
    private val rootDirectory: () -> File?,
    private val currentSpanId: () -> String?,
) : WatchableSpansCacheDirectory {
    private val watchers = linkedMapOf<Int, Boolean>()

    val spansRoot: File? get() = rootDirectory()

    override val currentSpanDirectory: File?
        get() {
            val root = rootDirectory() ?: return null
            val id = currentSpanId() ?: return null
            return File(root, id).apply { if (!exists()) mkdirs() }
        }

    override val oldSpansDirectories: List<File>
        get() {
            val current = currentSpanId()
            return rootDirectory()?.listFiles()?.filter { it.isDirectory && it.name != current }.orEmpty()
        }

    @Synchronized
    override fun addWatcher(watcherId: Int) {
        watchers[watcherId] = false
    }

    @Synchronized
    override fun removeWatcher(watcherId: Int) {
        watchers.remove(watcherId)
        cleanseIfConsented()
    }

    @Synchronized
    override fun consentOnCleansing(watcherId: Int) {
        if (watcherId !in watchers) return
        watchers[watcherId] = true
        cleanseIfConsented()
    }

    private fun cleanseIfConsented() {
        if (watchers.isEmpty() || watchers.values.any { !it }) return
        oldSpansDirectories.forEach(File::deleteRecursively)
        watchers.keys.forEach { watchers[it] = false }
    }
}
