package common

/** A store of settings by key. */
interface KeyValueStorage {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun getString(key: String, defaultValue: String): String
    fun putString(key: String, value: String)
    fun getLong(key: String, defaultValue: Long): Long
    fun remove(key: String)
    /** Every key stored, or null when the store can't list them. */
    fun getAllKeys(): Array<String>?
}
