package com.alralin.commons.storage

import android.content.Context
import android.content.SharedPreferences

/** The payment SDK's own preferences file. */
class SharedPreferencesStorage(context: Context) {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Removes everything the SDK stored. */
    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "dpay_preferences"
    }
}
