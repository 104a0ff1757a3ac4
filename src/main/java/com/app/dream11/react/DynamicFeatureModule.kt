/*
 * Reports to the scripts which split APKs this install holds. It reads the application info's
 * split names afresh on each call, and both bridge methods resolve their promise from that one
 * list.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/** Tells the scripts which of the app's feature modules (its split APKs) this install holds. */
class DynamicFeatureModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName(): String = "DynamicFeatureModule"

    /**
     * splitNames is null when the install has no splits. That becomes an empty list, so
     * isModuleInstalled resolves false and getInstalledModules resolves an empty array.
     */
    private fun installedModules(): List<String> =
        reactApplicationContext.applicationInfo.splitNames?.toList() ?: emptyList()

    @ReactMethod
    fun isModuleInstalled(moduleName: String, promise: Promise) {
        // The name must match a split name exactly, case included.
        promise.resolve(moduleName in installedModules())
    }

    @ReactMethod
    fun getInstalledModules(promise: Promise) {
        promise.resolve(Arguments.fromList(installedModules()))
    }
}
