package com.app.dream11.core.service.cache

/**
 * Keeps the session cookie that cached replies belong to: the REST client reports each new value
 * of the session cookie, and a change of session makes the replies cached before it stale.
 */
class CacheController {
    @Volatile
    var sessionKey: String? = null
        private set

    /** Records the session cookie of the last reply; true when it differs from the one before. */
    fun update(key: String): Boolean {
        val changed = key != sessionKey
        sessionKey = key
        return changed
    }
}
