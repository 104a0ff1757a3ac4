package shared

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import io.reactivex.Observable
import o.AnalyticsService
import o.AppService
import o.BlobModel
import o.EventBuilder
import o.FullyDrawnReporter
import o.HttpClient
import java.util.EnumMap
import java.util.UUID

/**
 * The analytics service of the graph: the app version, the user and a session per tracker, and the
 * events handed on the dispatcher's thread in the order tracked. The trackers' own SDKs are not part
 * of the build, so a delivered event ends in the log.
 */
class AnalyticsServiceImpl(
    private val context: Context,
    private val uiListener: FullyDrawnReporter,
    private val deviceProvider: () -> Device,
    private val appService: AppService,
    private val httpClient: HttpClient
) : AnalyticsService {
    private val eventDispatcher = EventDispatcher()
    private val userIds = EnumMap<EventTracker, String>(EventTracker::class.java)
    private val sessionIds = EnumMap<EventTracker, String>(EventTracker::class.java)
    private val timestamps = EnumMap<EventTracker, Long>(EventTracker::class.java)
    private val clock = SystemClock()
    private var version: String = ""
    private var optOut = false
    private val launchTime = System.currentTimeMillis()

    /** The trackers' SDKs are not part of the build: there is nothing to set up. */
    override fun init() {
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
     * AppsFlyer's conversion data as it reports it, and its app-open attribution marked by a
     * "data_type" entry; other trackers report none.
     */
    override fun attributionData(eventTracker: EventTracker): Observable<Map<String, String>> {
        if (eventTracker != EventTracker.APPSFLYER) {
            return Observable.never()
        }
        return Observable.create { emitter ->
            AppsFlyerLib.getInstance().registerConversionListener(context, object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(data: MutableMap<String, Any?>?) {
                    emitter.onNext(data.orEmpty().mapValues { it.value?.toString() ?: "" })
                }

                override fun onConversionDataFail(error: String?) {
                    Log.w(TAG, "conversion data failed: $error")
                }

                override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
                    emitter.onNext(data.orEmpty() + ("data_type" to "app_open_attribution"))
                }

                override fun onAttributionFailure(error: String?) {
                    Log.w(TAG, "app open attribution failed: $error")
                }
            })
        }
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

    override fun flush() {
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
