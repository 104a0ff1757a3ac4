/*
 * Holds one user's session key and the services it covers, and persists it through the given
 * prefs. A synchronized setter keeps the current key when its services' summed weight is higher,
 * and otherwise stores and saves the new one; the companion rebuilds a session from the stored
 * key.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger

internal data class Session(private val userId: String, private var sessionKeyInfo: SessionKeyInfo?, val sessionKeyPrefs: SessionKeyPrefs) {
    internal val sessionKey: String?
        get() = sessionKeyInfo?.sessionKey

    internal val services: List<Service>
        get() = sessionKeyInfo?.services ?: emptyList()

    fun setSessionKey(sessionKeyInfo: SessionKeyInfo): Boolean = synchronized(this) {
        Logger.d(">> Session::setSessionKey(), current service=${this.sessionKeyInfo?.services}, new service=${sessionKeyInfo.services}")

        // Compare service priority with weight value
        this.sessionKeyInfo?.run {
            // Ties replace: current weights summing to 3 are replaced by new ones summing to 3,
            // but kept against new ones summing to 2.
            if (services.sumOf { it.weight } > sessionKeyInfo.services.sumOf { it.weight }) {
                Logger.d("Current service priority is higher than new one. Skip setting session key.")
                return false
            }
        }
        this.sessionKeyInfo = sessionKeyInfo
        sessionKeyPrefs.saveSessionKey(userId, sessionKeyInfo)
        return true
    }

    /**
     * True only when exactly one service is listed and it is Feed.
     */
    internal fun isFeedSession() = sessionKeyInfo?.services?.let { it.singleOrNull() } == Service.Feed

    companion object {
        internal fun loadFromCache(userId: String, sessionKeyPrefs: SessionKeyPrefs): Session {
            val sessionKeyInfo = sessionKeyPrefs.decryptedSessionKey(userId)?.let { SessionKeyInfo(it.sessionKey, it.services) }
            return Session(userId, sessionKeyInfo, sessionKeyPrefs)
        }
    }
}
