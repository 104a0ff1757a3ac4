/*
 * The attribution and analytics calls are declared here for a subclass to implement. The lookups
 * hand their answer back through the Promise named callback, while the tracking, set-up and logout
 * calls return nothing.
 */
package com.garmeza.react.bridge

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

/** What the scripts ask of the app's attribution and analytics (the app's module implements it). */
abstract class D11ReactNativeAttributionModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    /**
     * Each UTM getter, like the ID lookups below, settles its Promise with the value for the
     * script to await.
     */
    abstract fun utmSource(callback: Promise)
    abstract fun utmCampaign(callback: Promise)
    abstract fun utmContent(callback: Promise)
    abstract fun utmTerm(callback: Promise)
    abstract fun utmMedium(callback: Promise)
    abstract fun utmRetarget(callback: Promise)
    abstract fun utmRetargetContent(callback: Promise)
    /**
     * Only the array parameter is nullable here; name and properties are declared non-null.
     */
    abstract fun trackEvent(name: String, properties: ReadableMap, array: ReadableArray?)
    abstract fun performSetup()
    abstract fun performLogoutOn(services: ReadableArray)
    abstract fun appsFlyereferralLink(callback: Promise)
    abstract fun logScreenName(screenName: String, services: ReadableArray)
    abstract fun getUTMParamsdictionaryValue(callback: Promise)
    abstract fun getUTMParamsdictionaryValueForLogin(callback: Promise)
    abstract fun getAppsFlyerUID(callback: Promise)
    abstract fun uniqueDeviceID(callback: Promise)
}
