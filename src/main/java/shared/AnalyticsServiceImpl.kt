package shared

import android.app.Application
import android.provider.Settings
import android.util.Log
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import com.app.dream11.core.factory.ServiceFactory
import com.appsflyer.AppsFlyerLib
import com.dream.sports.events.di.EventsModule
import com.dream.sports.pluggermodule.base.CoreClient
import common.BatchingConfig
import common.EventsConfig
import common.FlushInterval
import io.reactivex.Observable
import o.AnalyticsReporter
import o.AnalyticsService
import o.AnalyticsTracker
import o.AppInfoProvider
import o.AppDataProvider
import o.AppService
import o.AppsFlyerTracker
import o.BlobModel
import o.CleverTapTracker
import o.CrashlyticsEventForwarder
import o.ErrorLogger
import o.EventBuilder
import o.FullyDrawnReporter
import o.HttpClient
import o.PluggerEventHelper
import o.PrefsEditor
import o.TrackingConfig
import o.Transport
import o.UserSession
import java.util.EnumMap
import java.util.UUID

/**
 * The analytics service of the graph: the app version, the user and a session per tracker, and the
 * events handed on the dispatcher's thread, in the order tracked, to the tracker each names: the
 * in-house pipeline, CleverTap, AppsFlyer, Firebase Analytics and Crashlytics.
 */
class AnalyticsServiceImpl(
    private val context: Application,
    private val uiListener: FullyDrawnReporter,
    private val deviceProvider: () -> Device,
    private val appService: AppService,
    private val httpClient: HttpClient
) : AnalyticsService {
    private val eventDispatcher = EventDispatcher(::init)
    private val trackers = EnumMap<EventTracker, (NewEvents) -> Boolean>(EventTracker::class.java)
    private val userIds = EnumMap<EventTracker, String>(EventTracker::class.java)
    private val sessionIds = EnumMap<EventTracker, String>(EventTracker::class.java)
    private val timestamps = EnumMap<EventTracker, Long>(EventTracker::class.java)
    private val clock = SystemClock()
    private var version: String = ""
    private var optOut = false
    private val launchTime = System.currentTimeMillis()
    private lateinit var appsFlyer: AppsFlyerTracker

    /** Makes and starts each tracker once; their analytics switch is this service's tracking state. */
    @Synchronized
    override fun init() {
        if (trackers.isNotEmpty()) {
            return
        }
        // The in-house tracker reads its events address from the experiments the last fetch stored.
        ServiceFactory.getInstance().experimentServices.get().flagService.refresh()
        val trackingActive = AppInfoProvider { isTrackingActive() }
        val providers = linkedMapOf(
            EventTracker.IN_HOUSE to AnalyticsTracker(context, uiListener, appService, trackingActive),
            EventTracker.CLEVERTAP to CleverTapTracker(context, uiListener, cleverTapData(trackingActive)),
            EventTracker.FIREBASE to AnalyticsReporter(context, uiListener, trackingActive),
            EventTracker.FIREBASE_CRASHLYTICS to CrashlyticsEventForwarder(context, uiListener, trackingActive)
        )
        for ((tracker, provider) in providers) {
            start(provider::initialize)
            trackers[tracker] = provider::logEvent
        }
        appsFlyer = AppsFlyerTracker(context, object : TrackingConfig {}, object : UserSession {
            override fun getImei(): String? = deviceProvider().deviceId()

            override fun getPrefs() = javax.inject.Provider {
                PrefsEditor(context.getSharedPreferences(context.packageName + "_preferences", Application.MODE_PRIVATE))
            }
        })
        start(appsFlyer::initialize)
        trackers[EventTracker.APPSFLYER] = appsFlyer::logEvent
        start(::startEventsModule)
    }

    /**
     * The events module (the in-house destination of the events' migration copy), made by its module
     * when the run stored the events server's address ("events_url" in the app's preferences; the
     * code's own address is not part of this source); without one the copies are dropped. It batches
     * as the in-house tracker does (its settings, else 10 events or 3 s) and keeps its queue every 30 s
     * (guessed: no file gives the module's own settings).
     */
    private fun startEventsModule() {
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Application.MODE_PRIVATE)
        val address = preferences.getString("events_url", null) ?: return
        val settings = appService.config
        val batchSize = settings.getLong("analytics_events_batching_size").toInt().takeIf { it > 0 } ?: 10
        val batchSeconds = settings.getLong("analytics_events_batching_duration").takeIf { it > 0 } ?: 3L
        val module = EventsModule(
            CoreClient(context, context.packageName, address),
            EventsConfig(false, true, BatchingConfig(batchSize, batchSeconds * 1000), true, FlushInterval(30_000L))
        )
        val provider = module.provideModuleProvider()
        val source = module.provideDrsDataSource(provider)
        val mediator = module.provideEventsMediator(source, provider, module.provideEventsGlobalPropsManager(source))
        PluggerEventHelper.mediator = module.provideMediatorWrapper(mediator).getMediator()
    }

    /** What the CleverTap tracker reads: remote settings, the device and guest ids, the app's preferences. */
    private fun cleverTapData(trackingActive: AppInfoProvider) = object : AppDataProvider {
        override fun getInfo(): Boolean = trackingActive.info

        override fun getValue(key: String): String? = appService.config.getString(key).takeIf { it.isNotEmpty() }

        override fun getDeviceId(): String? = deviceProvider().deviceId()

        override fun getGuestId(): String? = deviceProvider().database.storage.guestSessionId

        override fun getStorage() = object : AppDataProvider.Storage {
            override fun getPreferences() = context.getSharedPreferences(context.packageName + "_preferences", Application.MODE_PRIVATE)
        }
    }

    /** A tracker whose SDK fails to start is logged and does not stop the app's start. */
    private fun start(initialize: () -> Unit) {
        try {
            initialize()
        } catch (t: Throwable) {
            ErrorLogger.log(t)
        }
    }

    override fun setAppVersion(version: String) {
        this.version = version
    }

    override fun getAppVersion(): String = version

    /** Events are tracked while the user has not opted out; the dispatcher holds them until it starts. */
    @Synchronized
    override fun isTrackingActive(): Boolean = !optOut

    /** Starts a new session on every tracker. */
    @Synchronized
    override fun refresh() {
        sessionIds.clear()
    }

    @Synchronized
    override fun setUserId(userId: String) {
        for (tracker in EventTracker.values()) {
            userIds[tracker] = userId
        }
    }

    @Synchronized
    override fun getUserId(eventType: EventTracker): String? = userIds[eventType]

    @Synchronized
    override fun getSessionId(trackerType: EventTracker): String =
        sessionIds.getOrPut(trackerType) { UUID.randomUUID().toString() }

    /** When the tracker last took an event; 0 before its first. */
    @Synchronized
    override fun getTimestamp(trackerType: EventTracker): Long = timestamps[trackerType] ?: 0L

    override fun getDeviceId(): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    override fun getTrackerId(eventTracker: EventTracker): String? =
        if (eventTracker == EventTracker.APPSFLYER) AppsFlyerLib.getInstance().getAppsFlyerUID(context) else getDeviceId()

    override fun getInstallData(eventTracker: EventTracker): String =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime.toString()

    override fun getLaunchTime(eventTracker: EventTracker): Long = launchTime

    /**
     * What the AppsFlyer tracker's conversion listener publishes (a first launch's conversion data,
     * and app-open attribution marked by a "data_type" entry), once init() has made and started the
     * tracker (its start gives the listener's stream); other trackers report none.
     */
    override fun attributionData(eventTracker: EventTracker): Observable<Map<String, String>> {
        if (eventTracker != EventTracker.APPSFLYER) {
            return Observable.never()
        }
        init()
        return appsFlyer.conversionData
    }

    /** Forgets the user and every tracker's session, as at a logout. */
    @Synchronized
    override fun reset() {
        userIds.clear()
        clearSession()
    }

    override fun onAuthenticated(authResponse: AuthResponse) {
        setUserId(authResponse.userId.toString())
    }

    @Synchronized
    override fun clearSession() {
        sessionIds.clear()
        timestamps.clear()
    }

    /** Sends what the in-house pipeline holds now. */
    override fun flush() {
        Transport.flush()
    }

    @Synchronized
    override fun setOptedOut(optedOut: Boolean) {
        optOut = optedOut
    }

    override fun logMapInfo() {
        Log.d(TAG, "users $userIds sessions $sessionIds")
    }

    override fun trackEvent(eventTracker: EventTracker, eventName: String) {
        trackNewEvent(eventTracker, NewEvents(eventName))
    }

    /** Stamps the event with the tracker's user and session and hands it on; dropped while the user has opted out. */
    override fun trackNewEvent(eventTracker: EventTracker, newAnalyticEvent: NewEvents) {
        synchronized(this) {
            if (!isTrackingActive()) {
                return
            }
            timestamps[eventTracker] = clock.now()
            newAnalyticEvent.addProperty("session_id", getSessionId(eventTracker))
            userIds[eventTracker]?.let { newAnalyticEvent.addProperty("user_id", it) }
        }
        eventDispatcher.dispatch {
            Log.d(TAG, "$eventTracker ${newAnalyticEvent.eventName} ${newAnalyticEvent.propertiesMap}")
            trackers[eventTracker]?.invoke(newAnalyticEvent)
        }
    }

    override fun sendLogo(blobModel: BlobModel) {
    }

    override fun createStringEvent(event: String): EventBuilder<String> = object : EventBuilder<String> {}

    override fun <T> createEventBuilder(eventTracker: EventTracker): EventBuilder<T> = object : EventBuilder<T> {}

    override fun getEventDispatcher(): EventDispatcher = eventDispatcher

    private companion object {
        const val TAG = "AnalyticsService"
    }
}
