/*
 * Provides property delegates backed by the core "instabug" SharedPreferences file. The
 * preferences are resolved lazily from the application context, and every delegate made here reads
 * them through corePreferences on each access instead of keeping its own reference. The factory
 * picks a read/write strategy from the type of the default value.
 */
package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.percentagefeatures.PercentageFeature
import com.instabug.library.percentagefeatures.PercentageFeatureConverter
import com.instabug.library.util.nullRetryLazy
import kotlin.properties.ReadWriteProperty

/**
 * Core shared preferences property delegate
 */

const val IBG_CORE_PREF_FILE = "instabug"

/**
 * Yields null while Instabug has no application context, so delegates must handle a null pref.
 */
private val corePreferencesDelegate: Lazy<SharedPreferences?> = nullRetryLazy {
    Instabug.getApplicationContext()?.let {
        CoreServiceLocator.getInstabugSharedPreferences(it, IBG_CORE_PREF_FILE)
    }
}

fun <T> corePref(key: String, defaultValue: T): ReadWriteProperty<Any?, T> =
    object : PreferencesProperty<T>(key, defaultValue) {
        override val pref: SharedPreferences?
            get() = corePreferences
    }

/**
 * Returns a new [PreferencesPropertyFactory] backed by the core preferences
 *
 * @return [PreferencesPropertyFactory]
 */
fun corePrefFactory(): PreferencesPropertyFactory = object : PreferencesPropertyFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> getProperty(key: String, defaultValue: T): PreferencesProperty<T> {
        return when (defaultValue) {
            // A null default goes down the converter branch too, so it gets
            // PercentageFeatureConverter rather than the default strategy; the cast only retypes
            // the result to T.
            null, is PercentageFeature -> coreReadWriteStrategyPreferencesProperty(
                key,
                defaultValue,
                PercentageFeatureConverter()
            ) as PreferencesProperty<T>
            else -> coreReadWriteStrategyPreferencesProperty(key, defaultValue)
        }
    }
}

private fun <T> coreReadWriteStrategyPreferencesProperty(
    key: String,
    defaultValue: T,
    strategy: ReadWriteStrategyProperty.ReadWriteStrategy = DefaultReadWriteStrategy()
): PreferencesProperty<T> = object : ReadWriteStrategyProperty<T>(key, defaultValue, strategy) {
    override val pref: SharedPreferences?
        get() = corePreferences
}

/**
 * Read through the delegate on every access, so every property created above shares this one
 * lazily resolved instance.
 */
val corePreferences: SharedPreferences? by corePreferencesDelegate

fun <T> corePref(keyValue: Pair<String, T>): ReadWriteProperty<Any?, T> =
    corePref(keyValue.first, keyValue.second)
