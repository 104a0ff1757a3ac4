package common

import android.content.Context
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.appsflyer.share.ShareInviteHelper
import com.facebook.react.bridge.ReadableMap
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.core.Single
import o.AnalyticsService
import o.FeatureRegistry

/** The app's analytics as the React scripts reach it: the registry's analytics service. */
class AnalyticsFactory private constructor() {

    fun analytics(): ScriptAnalytics = ScriptAnalytics(ScriptAnalyticsService(FeatureRegistry.getInstance().deviceInfo))

    companion object {
        @JvmStatic
        val instance = AnalyticsFactory()
    }
}

class ScriptAnalytics(val analyticsService: ScriptAnalyticsService) {
    fun deviceId(): String? = analyticsService.service.deviceId
}

/** An event with no tracker named goes to the in-house tracker, its properties as text. */
fun ScriptAnalytics.logEvent(name: String, properties: Map<String, Any?>) {
    analyticsService.trackEvent(EventTracker.IN_HOUSE, NewEvents(name).apply {
        properties.forEach { (key, value) -> addProperty(key, value.toString()) }
    })
}

fun ReadableMap.toMap(): Map<String, Any?> = toHashMap()

/** The calls the scripts make on the analytics service, handed on to it. */
class ScriptAnalyticsService(val service: AnalyticsService) {
    fun trackEvent(tracker: EventTracker, event: NewEvents) = service.trackNewEvent(tracker, event)

    fun setup() = service.init()

    /** A logout ends the trackers' users and sessions. */
    fun logout() = service.reset()

    /** A screen is logged to [tracker] as the analytics' screen view event. */
    fun logScreen(tracker: EventTracker, screenName: String) = service.trackNewEvent(tracker,
        NewEvents(FirebaseAnalytics.Event.SCREEN_VIEW).apply { addProperty(FirebaseAnalytics.Param.SCREEN_NAME, screenName) })

    fun appsFlyerUid(): String? = service.getTrackerId(EventTracker.APPSFLYER)
}

/** The user's AppsFlyer invite link carrying [referralCode] (the app's OneLink settings). */
class ReferralService(private val context: Context) {
    fun referralLink(referralCode: String): Single<String>? =
        Single.fromCallable { ShareInviteHelper.generateInviteUrl(context).setReferrerCustomerId(referralCode).generateLink() }

    companion object {
        @JvmStatic
        val instance get() = ReferralService(DreamApplication.getInstance())
    }
}
