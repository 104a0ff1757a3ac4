/*
 * Opens its own MMKV instance with a caller-chosen ID and optional encryption key, one per
 * constructed object, with no shared singleton. Ints are stored as strings and parsed back by
 * ValueType, while booleans and strings use MMKV's native types; the class is open for
 * subclassing.
 */
package o

import android.content.Context
import com.app.dream11.core.device.store.database.ValueType
import com.tencent.mmkv.MMKV

open class MmkvStorage @JvmOverloads constructor(
    context: Context,
    storageId: String,
    encryptionKey: String? = null
) {

    private val mmkv: MMKV

    init {
        MMKV.initialize(context)
        mmkv = MMKV.mmkvWithID(storageId, MMKV.SINGLE_PROCESS_MODE, encryptionKey)
    }

    fun getInt(key: String, defaultValue: Int, valueType: ValueType): Int {
        return getValue(key, defaultValue, valueType)
    }

    fun getString(key: String, defaultValue: String, valueType: ValueType): String {
        return getValue(key, defaultValue, valueType)
    }

    fun getBoolean(key: String, defaultValue: Boolean, valueType: ValueType): Boolean {
        return getValue(key, defaultValue, valueType)
    }

    fun putInt(key: String, value: Int) {
        // The int goes in as a string, which getValue's INT branch parses back.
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

    /**
     * FLOAT and LONG branches are handled even though this class only exposes int, string and
     * boolean getters. For a missing key the stringified default is parsed back, and a null read
     * falls back to defaultValue.
     */
    private fun <T> getValue(key: String, defaultValue: T, valueType: ValueType): T {
        val value = when(valueType) {
            ValueType.BOOLEAN -> {
                mmkv.getBoolean(key, defaultValue as Boolean)
            }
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
        }

        @Suppress("UNCHECKED_CAST")
        return (value ?: defaultValue) as T
    }
}
