package o

import java.util.concurrent.ConcurrentHashMap

/**
 * The one storage of the process, in memory; every feature handed it sees the entries the others
 * put. Safe to use from several threads.
 */
object DefaultStorage : Storage<StorageEntry> {
    private val entries = ConcurrentHashMap<String, StorageEntry>()

    override fun get(key: String): StorageEntry? = entries[key]

    override fun put(key: String, value: StorageEntry) {
        entries[key] = value
    }

    override fun remove(key: String) {
        entries.remove(key)
    }
}
