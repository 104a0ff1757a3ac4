package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept in shared preferences under one key, read with the type of its default value.
 * Writes are cached in memory so later reads do not go back to the preferences.
 */
abstract class PreferencesProperty<T>(val key: String, val defaultValue: T) : ReadWriteProperty<Any?, T> {
    private var cachedValue: Any? = null

    /** Null while the preferences can't be had yet; reads then give the default and writes are dropped. */
    abstract val pref: SharedPreferences?

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        (cachedValue ?: readPersistedValue()) as T

    @Synchronized
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cachedValue = value
        persistValue(value)
    }

    /** Only resettable properties forget their value; others keep it. */
    open fun clear() {}

    @Synchronized
    protected fun clearPersistedValue() {
        cachedValue = null
        pref?.edit()?.remove(key)?.apply()
    }

    protected open fun readPersistedValue(): Any? {
        val preferences = pref ?: return defaultValue
        return DefaultReadWriteStrategy().read(preferences, key, defaultValue)
    }

    protected open fun persistValue(value: Any?) {
        val preferences = pref ?: return
        DefaultReadWriteStrategy().write(preferences.edit(), key, value).apply()
    }
}

/** A property that reads and writes its value through a strategy of its own (a value stored as JSON, say). */
abstract class ReadWriteStrategyProperty<T>(
    key: String,
    defaultValue: T,
    private val strategy: ReadWriteStrategy
) : PreferencesProperty<T>(key, defaultValue) {

    interface ReadWriteStrategy {
        fun read(preferences: SharedPreferences, key: String, defaultValue: Any?): Any?
        fun write(editor: SharedPreferences.Editor, key: String, value: Any?): SharedPreferences.Editor
    }

    override fun readPersistedValue(): Any? {
        val preferences = pref ?: return defaultValue
        return strategy.read(preferences, key, defaultValue)
    }

    override fun persistValue(value: Any?) {
        val preferences = pref ?: return
        strategy.write(preferences.edit(), key, value).apply()
    }
}

/** Reads with the getter of the default value's type and writes with the putter of the value's; null removes the key. */
class DefaultReadWriteStrategy : ReadWriteStrategyProperty.ReadWriteStrategy {
    @Suppress("UNCHECKED_CAST")
    override fun read(preferences: SharedPreferences, key: String, defaultValue: Any?): Any? =
        when (defaultValue) {
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            is Set<*> -> preferences.getStringSet(key, defaultValue as Set<String>)
            else -> defaultValue
        }

    @Suppress("UNCHECKED_CAST")
    override fun write(editor: SharedPreferences.Editor, key: String, value: Any?): SharedPreferences.Editor =
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            null -> editor.remove(key)
            else -> editor
        }
}

/** Makes properties kept in one preferences store. */
interface PreferencesPropertyFactory {
    fun <T> getProperty(key: String, defaultValue: T): PreferencesProperty<T>
}
