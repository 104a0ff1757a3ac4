package app

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import io.reactivex.Single
import shared.PreferenceStore

/** The app's session state kept in the initializer's preference store, and the tracker its events go to. */
class SessionStore {

    private val preferences: PreferenceStore
        get() = AppInitializer.storage

    private val eventTracker = SessionEventTracker()

    fun getEventTracker(): SessionEventTracker = eventTracker

    fun logEvent(event: NewEvents) {
        eventTracker.trackEvent(event)
    }

    /** The conversion data AppsFlyer stored for this install; an error when none is stored yet. */
    fun getAppsFlyerData(): Single<Map<String, String>> = Single.fromCallable {
        val data = preferences.getString(PreferenceKeys.APPS_FLYER_DATA, "")
        check(data.isNotEmpty()) { "no conversion data yet" }
        mapOf("af_status" to data)
    }

    /** Feature updates are pushed to the registry's tracker from now on. */
    fun subscribeFeatureUpdates() {
        preferences.putBoolean(PreferenceKeys.FEATURE_UPDATES_SUBSCRIBED, true)
    }

    fun isSchedulingPaused(): Boolean = preferences.getBoolean(PreferenceKeys.SCHEDULING_PAUSED, false)

    fun isSchedulingAllowed(): Boolean = preferences.getBoolean(PreferenceKeys.SCHEDULING_ALLOWED, true)

    fun isExtendedSchedule(): Boolean = preferences.getBoolean(PreferenceKeys.EXTENDED_SCHEDULE, false)

    fun getAppInstallState(): Int = preferences.getInt(PreferenceKeys.APP_INSTALL_STATE, 0)

    fun getInstallEventCount(): Int = preferences.getInt(PreferenceKeys.INSTALL_EVENT_COUNT, 0)

    fun getAttributionMetadata(): String = preferences.getString(PreferenceKeys.ATTRIBUTION_METADATA, "")

    /** True while no install event has been counted. */
    fun isFirstInstall(): Boolean = getInstallEventCount() == 0

    /** Hands events to the app's event service for the in-house tracker. */
    class SessionEventTracker {
        private val trackers = listOf(EventTracker.IN_HOUSE)

        private val eventService
            get() = ServiceFactory.getInstance().getServiceProvider().eventServices().getEventService()

        fun trackEvent(event: NewEvents) {
            if (isTrackingEnabled()) {
                eventService.trackEvent(event, null, trackers)
            }
        }

        fun trackEvent(event: AnalyticsEvent) {
            if (isTrackingEnabled()) {
                eventService.trackAnalyticsEvent(event, null, trackers)
            }
        }

        fun isTrackingEnabled(): Boolean = !AppInitializer.storage
            .getBoolean(PreferenceKeys.TRACKING_DISABLED, false)

        /** Ready once the app's services are set up. */
        fun isReady(): Boolean = DreamApplication.isProviderLoaded()
    }
}
