/*
 * Gives Crashlytics the user ID and email as crash context. It relays to Firebase Analytics, under
 * the single event name "crashlytics", only those events whose names appear in
 * CrashlyticsEvents.EVENTS. The other AnalyticsProvider hooks are empty.
 */
package o

import android.app.Application
import android.os.Bundle
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable

open class CrashlyticsEventForwarder(application: Application?, fullyDrawnReporter: FullyDrawnReporter?, infoProvider: AppInfoProvider?) :
    AnalyticsProvider(application, fullyDrawnReporter, infoProvider) {
    override fun setUserProperties(user: UserProfile?) {
        val allStorage = FirebaseCrashlytics.getInstance()
        // A null user throws here and nothing in this method catches it.
        allStorage.setUserId(java.lang.Long.toString(user!!.getUserId()))
        allStorage.setCustomKey("Email", user.getEmail())
    }

    override fun onAuthResponse(authResponse: AuthResponse?) {
    }

    override fun initialize() {
    }

    override fun setEventKey(keys: AppConstants.EventKeys?, value: Any?) {
    }

    override fun getEventKey(keys: AppConstants.EventKeys?): Any? {
        return null
    }

    override fun <T : Any?> getAction(): Observable<T>? {
        return null
    }

    override fun logEvent(events: NewEvents?): Boolean {
        val bundle = Bundle()
        // The return value tells whether the event was relayed; any other name returns false and
        // logs nothing.
        if (CrashlyticsEvents.EVENTS.contains(events!!.eventName)) {
            for ((key, `object`) in events.propertiesMap!!.entries) {
                // Null property values are skipped and every other value is sent as its toString
                // text.
                if (`object` != null) bundle.putString(key, `object`.toString())
            }
            FirebaseAnalytics.getInstance(DreamApplication.getInstance()).logEvent("crashlytics", bundle)
            return true
        }
        return false
    }
}
