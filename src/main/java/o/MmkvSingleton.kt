/*
 * Wraps one process-wide MMKV instance, created under a fixed ID in single-process mode with the
 * given encryption key. getInstance uses double-checked locking on a volatile field, so only the
 * first call builds the instance. Ints, longs and floats are saved as strings and parsed back
 * according to ValueType, while booleans and strings use MMKV's native types.
 */
package o

import android.content.Context
import com.app.dream11.core.device.store.database.ValueType
import com.tencent.mmkv.MMKV

/**
 * The constructor is private, so instances come only from getInstance.
 */
class MmkvSingleton private constructor(
    context: Context,
    encryptionKey: String?
) {

    private val mmkv: MMKV

    init {
        // MMKV.initialize must run before mmkvWithID; since the constructor runs once, this
        // happens once per process here.
        MMKV.initialize(context)
        mmkv = MMKV.mmkvWithID("d11-app", MMKV.SINGLE_PROCESS_MODE, encryptionKey)
    }

    companion object {
        @Volatile
        private var INSTANCE: MmkvSingleton? = null

        /**
         * The first caller's context and key are used; keys passed on later calls are ignored.
         */
        fun getInstance(context: Context, encryptionKey: String): MmkvSingleton {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: MmkvSingleton(context, encryptionKey).also { INSTANCE = it }
            }
        }
    }

    fun getInt(key: String, defaultValue: Int, valueType: ValueType): Int {
        return getValue(key, defaultValue, valueType)
    }

    fun getLong(key: String, defaultValue: Long, valueType: ValueType): Long {
        return getValue(key, defaultValue, valueType)
    }

    fun getFloat(key: String, defaultValue: Float, valueType: ValueType): Float {
        return getValue(key, defaultValue, valueType)
    }

    fun getString(key: String, defaultValue: String, valueType: ValueType): String {
        return getValue(key, defaultValue, valueType)
    }

    fun getBoolean(key: String, defaultValue: Boolean, valueType: ValueType): Boolean {
        return getValue(key, defaultValue, valueType)
    }

    fun putInt(key: String, value: Int) {
        // Stored as a string, for example 42 becomes "42", which is why getValue parses strings
        // for INT, LONG and FLOAT.
        mmkv.encode(key, value.toString())
    }

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value.toString())
    }

    fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value.toString())
    }

    fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun clearAll() {
        mmkv.clearAll()
    }

    fun remove(key: String) {
        mmkv.remove(key)
    }

    fun contains(key: String?): Boolean = mmkv.contains(key)

    fun allKeys(): Array<String>? = mmkv.allKeys()

    /**
     * Example: putInt("n", 42) stores "42", and getInt("n", 0, INT) reads "42" and parses it to
     * 42; for a missing key the default is turned into a string and parsed back. A null read falls
     * back to defaultValue.
     */
    private fun <T> getValue(key: String, defaultValue: T, valueType: ValueType): T {
        val value = when(valueType) {
            ValueType.FLOAT -> {
                mmkv.getString(key, defaultValue.toString())?.toFloat()
            }
            ValueType.LONG -> {
                mmkv.getString(key, defaultValue.toString())?.toLong()
            }
            ValueType.INT -> {
                mmkv.getString(key, defaultValue.toString())?.toInt()
            }
            ValueType.STRING -> {
                mmkv.getString(key, defaultValue.toString())
            }
            ValueType.BOOLEAN -> {
                // Booleans are read with MMKV's native getter, matching putBoolean.
                mmkv.getBoolean(key, defaultValue as Boolean)
            }
        }

        @Suppress("UNCHECKED_CAST")
        return (value ?: defaultValue) as T
    }


}
