package com.instabug.library.logscollection

/**
 * The watchers of the SDK's collected logs (the data hub): products that still read the logs
 * kept so far add themselves, and consent once done; the logs may be cleansed only when every
 * watcher has consented (or none watches).
 */
class DataWatcher {
    private val watchers = linkedMapOf<Int, Boolean>()

    @Synchronized
    fun addWatcher(watcherId: Int) {
        watchers[watcherId] = false
    }

    @Synchronized
    fun removeWatcher(watcherId: Int) {
        watchers.remove(watcherId)
    }

    @Synchronized
    fun consentOnCleansing(watcherId: Int) {
        if (watcherId in watchers) watchers[watcherId] = true
    }

    @Synchronized
    fun canCleanse(): Boolean = watchers.values.all { it }
}
