/*
 * Bridges JavaScript calls to the app's attribution and analytics code. The UTM getters read
 * values from DreamApplication's sharedHelper and resolve the caller's Promise, either one at a
 * time or bundled into a map. trackEvent and logScreenName send events or screens to each tracker
 * named in the array, using getEventTracker to turn the string into an EventTracker. The referral
 * link is resolved asynchronously from a ReferralService subscription. Each construction stores
 * its context in the companion's weak reference, which all instances share.
 */
package com.app.dream11.react

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.garmeza.react.bridge.D11ReactNativeAttributionModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import common.AnalyticsFactory
import common.ReferralService
import common.logEvent
import common.toMap
import java.lang.ref.WeakReference

@Suppress("UNCHECKED_CAST")
class D11ReactNativeAttributionModuleImpl(reactApplicationContext: ReactApplicationContext) :
    D11ReactNativeAttributionModule(reactApplicationContext) {

    companion object {
        const val name = "Dream11ReactAttributionBridge"
        const val TAG = "ATTRIBUTION "
        /**
         * Reading this before any instance has been constructed throws, because it is lateinit;
         * each new instance replaces the stored reference.
         */
        lateinit var reactApplication: WeakReference<ReactApplicationContext?>
    }

    init {
        reactApplication = WeakReference(reactApplicationContext)
        reactApplication.get()
    }

    override fun getName(): String {
        // JavaScript looks the module up by this string, not by the companion's name constant.
        return "D11AttributionModule"
    }

    @ReactMethod
    override fun utmSource(callback: Promise) {
        val utmSource = DreamApplication.instance.sharedHelper().info
        callback.resolve(utmSource)
    }

    @ReactMethod
    override fun utmCampaign(callback: Promise) {
        val utmSource = DreamApplication.instance.sharedHelper().campaign()
        callback.resolve(utmSource)
    }

    @ReactMethod
    override fun utmContent(callback: Promise) {
        val utmContent = DreamApplication.instance.sharedHelper().content()
        callback.resolve(utmContent)
    }

    @ReactMethod
    override fun utmTerm(callback: Promise) {
        val utmTerm = DreamApplication.instance.sharedHelper().term()
        callback.resolve(utmTerm)
    }

    @ReactMethod
    override fun utmMedium(callback: Promise) {
        val utmMedium = DreamApplication.instance.sharedHelper().medium()
        callback.resolve(utmMedium)
    }

    @ReactMethod
    override fun utmRetarget(callback: Promise) {
        // Resolves the same campaign() value as utmCampaign; getUTMParamsdictionaryValueForLogin
        // returns it under utm_retarget.
        val utmRetarget = DreamApplication.instance.sharedHelper().campaign()
        callback.resolve(utmRetarget)
    }

    @ReactMethod
    override fun utmRetargetContent(callback: Promise) {
        // Resolves the same content() value as utmContent.
        val utmRetargetContent = DreamApplication.instance.sharedHelper().content()
        callback.resolve(utmRetargetContent)
    }

    @ReactMethod
    override fun trackEvent(name: String, properties: ReadableMap, array: ReadableArray?) {
        // With a non-empty array, one event goes to each non-null tracker name; for example
        // ["firebase", "clevertap"] makes two trackEvent calls, each with its own NewEvents. An
        // empty or null array falls back to logEvent on the default analytics.
        if (array != null && array.size() > 0) {
            val trackNames = array.toArrayList()
            trackNames.forEach { trackName ->
                if (trackName != null) {
                    AnalyticsFactory.instance.analytics().analyticsService.trackEvent(
                        getEventTracker(trackName.toString()),
                        NewEvents(name).apply {
                            properties.entryIterator.forEach {
                                // Every value is stored as its toString form; JavaScript numbers
                                // arrive as Double, so 5 becomes "5.0".
                                addProperty(it.key, it.value.toString())
                            }
                        }
                    )
                }
            }
        } else
            AnalyticsFactory.instance.analytics()
                .logEvent(name, properties.toMap())
    }


    @ReactMethod
    override fun performSetup() {
        AnalyticsFactory.instance.analytics().analyticsService.setup()
    }

    @ReactMethod
    override fun performLogoutOn(services: ReadableArray) {
        // Logs out of the analytics service as a whole; the services argument is not read.
        AnalyticsFactory.instance.analytics().analyticsService.logout()
    }

    @ReactMethod
    override fun appsFlyereferralLink(callback: Promise) {
        val referralCode =
            DreamApplication.getInstance().device
                .preferences
                .get()
                .getString("referral_code", "")
        // When referralLink returns null nothing subscribes, so neither resolve nor reject runs.
        // Otherwise the first emitted link resolves the Promise and an error rejects it.
        ReferralService
            .instance
            .referralLink(referralCode)
            ?.subscribe({ link -> callback.resolve(link) }, { throwable -> callback.reject(throwable) })
    }

    @ReactMethod
    override fun logScreenName(screenName: String, services: ReadableArray) {
        // Unlike trackEvent, an empty services array logs nothing, because there is no fallback
        // path.
        services.takeIf { it.size() > 0 }?.toArrayList()?.let { trackNames ->
            trackNames.forEach { trackName ->
                if (trackName != null) {
                    AnalyticsFactory.instance.analytics().analyticsService.logScreen(
                        getEventTracker(trackName.toString()),
                        screenName
                    )
                }
            }
        }
    }

    @ReactMethod
    override fun getUTMParamsdictionaryValue(callback: Promise) {
        // Resolves a map with five keys, each holding the same value that the matching single
        // getter returns.
        val map: WritableMap = WritableNativeMap()
        map.putString(
            "utm_source",
            DreamApplication.instance.sharedHelper().info
        )
        map.putString(
            "utm_campaign",
            DreamApplication.instance.sharedHelper().campaign()
        )
        map.putString(
            "utm_content",
            DreamApplication.instance.sharedHelper().content()
        )
        map.putString(
            "utm_term",
            DreamApplication.instance.sharedHelper().term()
        )
        map.putString(
            "utm_medium",
            DreamApplication.instance.sharedHelper().medium()
        )
        callback.resolve(map)
    }

    @ReactMethod
    override fun getUTMParamsdictionaryValueForLogin(callback: Promise) {
        // Both keys reuse the campaign and content values, so they match utm_campaign and
        // utm_content.
        val map: WritableMap = WritableNativeMap()
        map.putString(
            "utm_retarget",
            DreamApplication.instance.sharedHelper().campaign()
        )
        map.putString(
            "utm_retarget_content",
            DreamApplication.instance.sharedHelper().content()
        )
        callback.resolve(map)
    }

    @ReactMethod
    override fun getAppsFlyerUID(callback: Promise) {
        val flyerId =
            AnalyticsFactory.instance.analytics().analyticsService.appsFlyerUid()
        callback.resolve(flyerId)
    }

    @ReactMethod
    override fun uniqueDeviceID(callback: Promise) {
        callback.resolve(AnalyticsFactory.instance.analytics().deviceId())
    }

    fun getEventTracker(trackName: String?): EventTracker {
        // Null and unrecognised names, for example "foo", fall back to APPSFLYER. "crashlytics"
        // maps to FIREBASE_CRASHLYTICS and "d11Analytics" maps to IN_HOUSE.
        return when (trackName) {
            "appsflyer" -> EventTracker.APPSFLYER
            "firebase" -> EventTracker.FIREBASE
            "crashlytics" -> EventTracker.FIREBASE_CRASHLYTICS
            "d11Analytics" -> EventTracker.IN_HOUSE
            "clevertap" -> EventTracker.CLEVERTAP
            else -> EventTracker.APPSFLYER
        }
    }
}
