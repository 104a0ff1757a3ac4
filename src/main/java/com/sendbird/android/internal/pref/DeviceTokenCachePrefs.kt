/*
 * Caches push device tokens in private shared preferences as one string set per PushTokenType,
 * keyed by the type's value, alongside a last-deleted timestamp; edits read, change and write back
 * a set under a lock on this object.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.push.PushTokenType

internal class DeviceTokenCachePrefs(context: Context) {

    /**
     * Sums every type's set, so two tokens under one type and one under another give 3.
     */
    internal val deviceTokenCount: Int
        get() = PushTokenType.values().sumOf { getDeviceTokens(it).count() }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("com.sendbird.sdk.messaging.device_token_cache_preference", Context.MODE_PRIVATE)
    }

    /**
     * Reads 0 until a value has been set.
     */
    internal var deviceTokenLastDeletedAt: Long
        get() = preferences.getLong("device_token_last_deleted_at", 0)
        set(value) = preferences.edit().putLong("device_token_last_deleted_at", value).apply()

    internal fun getDeviceTokens(pushTokenType: PushTokenType): Set<String> {
        // toSet copies the stored set, and a missing key yields an empty set.
        return preferences.getStringSet(pushTokenType.value, mutableSetOf())?.toSet() ?: setOf()
    }

    internal fun appendDeviceTokens(pushTokenType: PushTokenType, tokens: Collection<String>) {
        synchronized(this) {
            val deviceTokens = getDeviceTokens(pushTokenType)
            // Set union drops duplicates: stored {a, b} plus [b, c] gives {a, b, c}.
            val updatedDeviceTokenSet = deviceTokens.plus(tokens)
            preferences.edit().putStringSet(pushTokenType.value, updatedDeviceTokenSet).apply()
        }
    }

    internal fun removeDeviceTokens(pushTokenType: PushTokenType, tokens: Collection<String>) {
        synchronized(this) {
            val deviceTokens = getDeviceTokens(pushTokenType)
            val updatedDeviceTokenSet = deviceTokens.minus(tokens.toSet())
            preferences.edit().putStringSet(pushTokenType.value, updatedDeviceTokenSet).apply()
        }
    }

    /**
     * Removes only the token keys, so deviceTokenLastDeletedAt survives, unlike with clearAll.
     */
    internal fun removeAllDeviceTokens() {
        synchronized(this) {
            preferences.edit().apply {
                PushTokenType.values().forEach {
                    remove(it.value)
                }
            }.apply()
        }
    }

    internal fun clearAll() {
        synchronized(this) {
            preferences.edit().clear().apply()
        }
    }
}
