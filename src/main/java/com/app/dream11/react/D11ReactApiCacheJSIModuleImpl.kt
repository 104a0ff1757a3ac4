/*
 * Bridges an API cache into React Native: a synchronous bridge call passes the JS runtime pointer
 * to native code via nativeInstall, using a library loaded once in the companion initializer, and
 * the Kotlin methods below forward reads and deletions to a lazily built ApiCache over the device
 * cache.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import shared.ApiCache
import shared.ModuleName

/**
 * Implementation of the API Cache JSI module for React Native
 * 
 * @param context The React application context
 */
@ModuleName(name = D11ReactApiCacheJSIModuleImpl.NAME)
class D11ReactApiCacheJSIModuleImpl(context: ReactApplicationContext) : 
    ReactContextBaseJavaModule(context) {

    companion object {
        const val NAME = "D11ApiCacheJSIModule"

        init {
            try {
                // Any Throwable from loading is caught, so class initialization still succeeds
                // here.
                System.loadLibrary("d11androidcpp")
            } catch (exception: Throwable) {
                // Library loading failed
            }
        }
    }

    /**
     * Built on the first call to getAll, getAllKeys, deleteByKeys or deleteAll, not when the
     * module is constructed.
     */
    private val apiCache: ApiCache by lazy {
        ApiCache(com.app.dream11.dream11.DreamApplication.getInstance().device.cache)
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installApiCacheJSIModule(): Boolean {
        val jsContext = reactApplicationContext.javaScriptContextHolder ?: return false
        // A zero pointer means no JS runtime is attached, so nothing is installed and JS gets
        // false.
        if (jsContext.get() != 0L) {
            nativeInstall(jsContext.get())
            return true
        } else {
            return false
        }
    }

    override fun getName(): String = NAME

    fun getAll(): HashMap<String, String> = apiCache.all()

    fun getAllKeys(): ArrayList<String> = apiCache.allKeys()

    fun deleteByKeys(keys: ArrayList<String>): Boolean? = apiCache.deleteByKeys(keys)

    fun deleteAll(): Boolean? = apiCache.deleteAll()

    private external fun nativeInstall(jsContextPointer: Long)
}
