/*
 * Forwards user properties, screen names and events to Firebase Analytics through the
 * AnalyticsProvider contract, and keeps the Firebase app instance ID in the preference store under
 * "user_pseudo_id". initialize must run first, because it assigns the static analytics instance
 * that every other working method reads. A call before that fails on the uninitialized property,
 * and setUserProperties and logEvent catch and log that failure. The key, action and auth hooks do
 * nothing here.
 */
package o

import android.app.Application
import android.os.Bundle
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.CommonUtils
import shared.PreferenceStore

open class AnalyticsReporter(application: Application?, fullyDrawnReporter: FullyDrawnReporter?, infoProvider: AppInfoProvider?) :
    AnalyticsProvider(application, fullyDrawnReporter, infoProvider) {
    companion object {
        /**
         * Lives in the companion, so all instances share whichever instance the last initialize
         * call assigned.
         */
        private lateinit var analytics: FirebaseAnalytics

        @JvmStatic
        internal fun storePseudoId(models: PreferenceStore, task: Task<*>) {
            if (task.isSuccessful) {
                models.putString("user_pseudo_id", task.result as String? ?: "")
            }
        }
    }


    override fun setUserProperties(user: UserProfile?) {
        try {
            for ((key, value) in user!!.getProperties().entries) {
                var logVal = java.lang.String.valueOf(value)
                // Numbers are logged in the CommonUtils.formatNumber form. Other values use
                // String.valueOf, so a null value is sent as the text "null".
                if (value is Number) {
                    logVal = CommonUtils.formatNumber(value as Number?)
                }
                analytics.setUserProperty(key, logVal)
            }
            // The user ID is set only after every property succeeds; one failing property aborts
            // the loop into the catch and the ID is not set.
            analytics.setUserId(java.lang.Long.toString(user.getUserId()))
        } catch (e: Exception) {
            errorLogger.log(e)
        }
    }

    override fun onAuthResponse(authResponse: AuthResponse?) {
    }

    override fun setScreen(screenName: String?) {
        // The Firebase call runs on the main thread through this Observable. A missing activity or
        // null screen name throws inside the callable and reaches the error consumer, which logs
        // only Exception instances.
        Observable.fromCallable {
            analytics.setCurrentScreen(activityTracker.activity!!, screenName!!,
                null /* class override */
            )
            true
        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe({ }, { e -> if (e is Exception) errorLogger.log(e) })
    }

    override fun initialize() {
        // Must precede syncPseudoId and setCleverTapUserProperty, which both read analytics.
        analytics = FirebaseAnalytics.getInstance(context)
        syncPseudoId()
        setCleverTapUserProperty()
    }

    private fun setCleverTapUserProperty() {
        // Records the CleverTap ID as a Firebase user property so the two tools can be linked; it
        // is skipped when no default CleverTap instance exists.
        val api = CleverTapAPI.getDefaultInstance(context)
        if (api != null) {
            analytics.setUserProperty("ct_objectId",
                api.cleverTapID
            )
        }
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
        try {
            // When AppUtils.isEnabled reports false, the event is dropped but still reported as
            // handled.
            if (!AppUtils.isEnabled(appInfoProvider.info)) return true
            var eventName = events!!.eventName
            if (events.eventName != null) {
                // Spaces are stripped from the name, so "Match Joined" is logged as "MatchJoined".
                eventName = events.eventName.replace(" ", "")
            }
            // Adds a "category" property to the caller's event object itself, unless the category
            // is the $UNKNOWN placeholder.
            if (events.category != EventCategory.`$UNKNOWN`)
                events.addProperty("category", events.category.getName())
            analytics.logEvent(eventName, CommonUtils.toBundle(events.propertiesMap, Bundle()))
            return true
        } catch (e: Exception) {
            errorLogger.log(e)
        }
        // Failures are logged and true is still returned, so callers cannot tell a dropped event
        // from a logged one.
        return true
    }

    override fun refreshPseudoId() {
        syncPseudoId()
    }

    private fun syncPseudoId() {
        val store = DreamApplication.getInstance().getPreferenceStore()
        val userPseudoId = store.getString("user_pseudo_id", "")
        // A stored non-empty ID skips the asynchronous Firebase lookup, so refreshPseudoId also
        // does nothing once an ID is stored.
        if (userPseudoId.isNotEmpty()) return
        analytics.appInstanceId.addOnCompleteListener { task -> storePseudoId(store, task) }
    }
}
