/*
 * Installs a native JSI storage binding into the JavaScript runtime and backs it with the device
 * preferences. The companion loads the native library, and installStorageJSIModule passes the
 * runtime pointer to nativeInstall. getValue, setValue, removeKey and removeAll read and write
 * preferences, with a type string choosing how each value is converted. Only
 * installStorageJSIModule carries @ReactMethod.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = D11ReactStorageJSIModuleImpl.NAME)
class D11ReactStorageJSIModuleImpl(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    companion object {
        const val NAME = "D11StorageJSIModule"

        // This is used to load the native library into memory.
        init {
            try {
                // A load failure is swallowed; if the library is missing, a later nativeInstall
                // call raises UnsatisfiedLinkError.
                System.loadLibrary("d11androidcpp")
            } catch (exception: Throwable) {
            }
        }
    }

    private external fun nativeInstall(jsContext: Long)

    /**
     * The preferences are fetched on first access, not at construction.
     */
    val storage by lazy {
        com.app.dream11.dream11.DreamApplication.getInstance().device.preferences.get()
    }

    override fun getName(): String {
        return NAME
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installStorageJSIModule(): Boolean {
        val contextHolder = reactApplicationContext.javaScriptContextHolder ?: return false
        if (contextHolder.get() != 0L) {
            nativeInstall(contextHolder.get())
            return true
        }
        return false
    }

    fun getValue(key: String, type: String, defaultValue: String): Any? {
        val value = defaultValue
        when (type) {
            "number" -> {
                try {
                    // Numbers come back as strings, while "boolean" returns a Boolean and unknown
                    // types return the default unchanged.
                    return storage[key, value.toInt()].toString()
                } catch (e: Exception) {
                    try {
                        return storage[key, value.toLong()].toString()
                    } catch (e2: Exception) {
                    }
                }
            }
            "string" -> return storage.getString(key, value)
            "boolean" -> return storage[key, value.toBoolean()]
            else -> return value
        }
        return value
    }

    @Suppress("TooGenericExceptionCaught")
    fun setValue(key: String, type: String, value: String) {
        when (type) {
            "number" -> {
                // A non-numeric value such as "abc" makes toInt throw, so nothing is stored.
                // Unknown types are ignored.
                try {
                    // Only values outside the Int range are stored as Long. For example,
                    // "3000000000" and "-3000000000" are stored as Long and "42" as Int.
                    if (isLong(value)) storage.put(key, value.toLong())
                    else storage.put(key, value.toInt())
                } catch (e: Exception) {
                    e.message
                }
            }
            "string" -> storage.put(key, value)
            "boolean" -> storage.put(key, value.toBoolean())
        }
    }

    @Suppress("SwallowedException", "TooGenericExceptionCaught")
    private fun isLong(value: String): Boolean {
        try {
            // "42" gives false and "3000000000" gives true. Text that is not a number, or that
            // overflows Long, throws NumberFormatException and gives false.
            if (value.toLong() !in Int.MIN_VALUE..Int.MAX_VALUE) return true
        } catch (nfe: NumberFormatException) {
            return false
        }
        return false
    }

    fun removeKey(key: String) {
        storage.remove(key)
    }

    fun removeAll() {
        storage.clear()
    }
}
