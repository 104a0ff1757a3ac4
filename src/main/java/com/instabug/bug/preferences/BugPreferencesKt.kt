/*
 * Lazily opens the "instabug_bug_reporting" SharedPreferences and wraps key/value pairs as
 * property delegates that are bound to those preferences.
 */
@file:JvmName("BugPreferencesKt")
package com.instabug.bug.preferences

import android.content.SharedPreferences
import com.instabug.bug.preferences.BugPreferenceProperty as SharedPreferencesProperty
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.util.nullRetryLazy

// Retried until an application context is available to create the preferences.
private val preferencesLazy = nullRetryLazy {
    val context = Instabug.getApplicationContext()
    if (context != null) {
        CoreServiceLocator.getInstabugSharedPreferences(context, "instabug_bug_reporting")
    } else null
}

/**
 * The pair's type parameter fixes the type of the property delegated with `by`, such as Boolean or
 * Long.
 */
internal fun <T> toPreferenceEntry(keyValue: Pair<String, T>) =
    SharedPreferencesProperty(keyValue.first, keyValue.second)

/**
 * Returns null until an application context exists, and each call before then tries again to
 * create the preferences.
 */
internal fun getPreferences(): SharedPreferences? = preferencesLazy.value
