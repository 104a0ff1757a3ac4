/*
 * Routes analytics events through one pipeline: record React Native screen state, add device,
 * session, user and UTM metadata, optionally tag or copy the event for the in-house migration
 * destination, then deliver it to each tracker that its feature flag allows. The public entry
 * points share this pipeline in different amounts: trackEvent runs every step, trackTrackable
 * skips the screen-state step, and sendTrackable and trackCodeGenEvent only enrich and dispatch.
 * Slow device statistics live in volatile fields. A background refresh at most every five seconds
 * updates them, and later events read those values rather than the current ones.
 */
package o

import app.AnalyticsEvent
import app.Database as AppDatabase
import app.UtmParamsHelper
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.UTMParams
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.model.NewEvents
import com.app.dream11.utils.NameValuePair
import com.dream.sports.events.filters.EventDestinations
import common.EventData as MigrationEvent
import common.StringCipherState as CipherState
import java.io.Serializable
import shared.Device as DeviceInfo

/**
 * Implementation of [EventTrackingService] that enriches events with device and session metadata,
 * keeps track of the active screen and hands the events to [AnalyticsService] for each tracker.
 */
class EventTrackingManager(
    private val device: DeviceInfo,
    eventDataProvider: IEventDataProvider,
    private val appService: AppService,
    private val platformService: PlatformService,
    private val eventServicesManager: AnalyticsService,
    private val database: AppDatabase,
) : EventTrackingService {

    /**
     * getEventDataHolder and getAppsFlyerMetaData read from this holder, taken from the
     * DataHolderFactory singleton.
     */
    private val eventDataHolder = DataHolderFactory.getInstance().provider.eventData
    /**
     * Written only by trackScreenView and returned by getCurrentScreenName.
     */
    private var currentScreen: String = ""
    /**
     * Both caches stay empty until first read, and an empty result is looked up again on the next
     * call.
     */
    private var screenResolution: String = ""
    private var networkOperator: String = ""
    /**
     * These three fields hold the last ScreenLoaded state and are changed only inside the
     * synchronized updateScreenState.
     */
    private var isReactScreen: Boolean = false
    private var reactScreenName: String = ""
    private var lastScreenName: String = ""
    /**
     * The four volatile fields are written by collectDeviceData, possibly on a background thread,
     * and read by enrichEvent on the caller's thread. They stay empty or null until the first
     * collection finishes.
     */
    @Volatile private var totalMemoryMB: String = ""
    @Volatile private var freeMemoryMB: String = ""
    @Volatile private var powerSavingEnabled: Boolean? = null
    @Volatile private var isNetworkConnected: Boolean? = null
    /**
     * Screen name set from outside, used by enrichEvent when the event carries no non-blank
     * ActiveScreenName.
     */
    private var activeScreenNameRn: String = ""
    private val cloneAppName: String = "com.example.plugger-cloned"
    /**
     * Starts at zero, so the first scheduleFlush always collects.
     */
    @Volatile private var lastFlushTime: Long = 0L

    override fun track(event: NewEvents, activeGame: GameConfig?, vararg eventTypeList: EventTracker) {
        trackEvent(event, activeGame, listOf(*eventTypeList))
    }

    override fun trackEvent(event: NewEvents, activeGame: GameConfig?, eventTypeList: List<EventTracker>?) {
        updateScreenState(event)
        processEvent(event, eventTypeList, activeGame)
    }

    private fun processEvent(event: NewEvents, trackers: List<EventTracker>?, activeGame: GameConfig?) {
        enrichEvent(event, activeGame)

        // Both checks need the remote plugger_event_enabled switch, then read the
        // isEventMigrationEnabled feature flag or its addMigrationId experiment value, which
        // defaults to false.
        val shouldEnforceMigration =
            appService.isEnabled("plugger_event_enabled") &&
                ServiceFactory.getInstance().experimentServices.get().flagService
                    .isFeatureEnabled("isEventMigrationEnabled")
        val shouldAddMigrationId =
            appService.isEnabled("plugger_event_enabled") &&
                ServiceFactory.getInstance().experimentServices.get().flagService
                    .getExperimentValue("isEventMigrationEnabled", "addMigrationId", false)
        // Events already marked as migrated are never copied again. When migration is not
        // enforced, the event may still get just the migration id below.
        if (!PluggerEventHelper.isMigratedEvent(event) && shouldEnforceMigration) {
            // A copy of the event also goes to the in-house destination
            event.addProperty("_pluggerMigrationId", PluggerEventHelper.createMigrationId(getUserId().toString()))
            val pluggerBreakdownForEvent = if (shouldEnforceMigration) "" else "Clone"
            event.addProperty("app_name", if (shouldEnforceMigration) device.appName else cloneAppName)
            // The cast throws if propertiesMap is not a HashMap. The enclosing try is absent here,
            // so the exception reaches the caller.
            val eventProps = event.propertiesMap as HashMap<String, Any>
            val modEvent = MigrationEvent(event.eventName + pluggerBreakdownForEvent, eventProps, listOf(
                EventDestinations.IN_HOUSE), false)
            PluggerEventHelper.sendEvent(modEvent)
        } else if (shouldAddMigrationId) {
            event.addProperty("_pluggerMigrationId", PluggerEventHelper.createMigrationId(getUserId().toString()))
        }
        // Trackers get the same event object, so they also see the migration properties added
        // above.
        dispatchToTrackers(event, trackers)
    }

    override fun sendTrackable(trackable: AnalyticsEvent, activeGame: GameConfig?, trackers: List<EventTracker>?) {
        // Throws if eventName is missing or not a String. The name is not copied into the
        // properties by the loop below.
        val eventName = trackable.properties["eventName"] as String
        val newEvents = NewEvents(eventName)
        for ((key, value) in trackable.properties) {
            if (key == "eventName") continue
            // Any property value that is not Serializable makes the cast throw, and the event is
            // then not sent.
            newEvents.addProperty(key, value as Serializable)
        }
        enrichEvent(newEvents, activeGame)
        dispatchToTrackers(newEvents, trackers)
    }

    override fun trackTrackable(trackable: AnalyticsEvent, activeGame: GameConfig?, trackers: List<EventTracker>?) {
        val eventName = trackable.properties["eventName"] as String
        val newEvents = NewEvents(eventName)
        for ((key, value) in trackable.properties) {
            if (key == "eventName") continue
            newEvents.addProperty(key, value as Serializable)
        }
        processEvent(newEvents, trackers, activeGame)
    }

    override fun trackCodeGenEvent(
        event: NewEvents,
        activeGame: GameConfig?,
        trackers: List<EventTracker>?,
    ) {
        event.addProperty("isCodeGenEvent", true)
        enrichEvent(event, activeGame)
        dispatchToTrackers(event, trackers)
    }

    /**
     * Enriches a blank-named event with no game and returns its properties, so callers get the
     * same metadata that tracked events carry. This can also trigger a device-stats refresh.
     */
    override fun getContextData(): Map<String, Any?> = NewEvents("").also { enrichEvent(it, null) }.propertiesMap

    override fun getPlatformScreenName(): String {
        return platformService.activeScreenName
    }

    @Synchronized
    private fun updateScreenState(event: NewEvents) {
        when (event.eventName.toString()) {
            "AppBackgroundCompleted", "AppBackgroundInitiated" -> {
                // Background events are tagged with the React Native screen only when the last
                // ScreenLoaded came from React Native.
                if (isReactScreen) {
                    event.addProperty("is_from_rn", true)
                    event.addProperty("ActiveScreenName", reactScreenName)
                }
            }

            "ScreenLoaded" -> {
                val previousScreenName = lastScreenName
                // Only the presence of is_from_rn counts, not its value. A missing
                // ActiveScreenName is stored as the string "null".
                if (event.propertiesMap.containsKey("is_from_rn")) {
                    isReactScreen = true
                    reactScreenName = event.propertiesMap["ActiveScreenName"].toString()
                    lastScreenName = reactScreenName
                } else {
                    isReactScreen = false
                    // Native screens take their name from the platform service at the time the
                    // event arrives.
                    lastScreenName = platformService.activeScreenName
                }
                previousScreenName == lastScreenName
            }
        }
    }

    private fun dispatchToTrackers(event: NewEvents, trackers: List<EventTracker>?) {
        // A null or empty list falls through to the loop below, so emptyList() sends to every
        // enabled tracker.
        if (trackers != null && trackers.isNotEmpty()) {
            for (tracker in trackers) {
                val featureFlag = tracker.featureFlag
                // Trackers without a feature flag are always called. Those with one are called
                // only while the flag is enabled.
                if (featureFlag != null && !appService.isEnabled(featureFlag)) continue
                eventServicesManager.trackNewEvent(tracker, event)
            }
            return
        }
        // No trackers given: send to every tracker whose feature flag allows it
        for (tracker in EventTracker.values()) {
            val featureFlag = tracker.featureFlag
            if (featureFlag == null || appService.isEnabled(featureFlag)) {
                eventServicesManager.trackNewEvent(tracker, event)
            }
        }
    }

    override fun flush(triggerType: String) {
        eventServicesManager.flush()
    }

    override fun getAppsFlyerMetaData(): String {
        return eventDataHolder.appsFlyerData.metaData
    }

    override fun getEventDataHolder(): IEventDataProvider {
        return eventDataHolder
    }

    /**
     * Unlike dispatchToTrackers, this loop ignores feature flags and notifies every tracker before
     * recording the screen.
     */
    override fun trackScreenView(screenName: String) {
        // Notify all trackers of screen view
        for (tracker in EventTracker.values()) {
            eventServicesManager.trackEvent(tracker, screenName)
        }
        currentScreen = screenName
    }

    override fun getCurrentScreenName(): String {
        return currentScreen
    }

    override fun setActiveScreenName(activeScreenName: String) {
        activeScreenNameRn = activeScreenName
    }

    /**
     * Caches the height pixels followed directly by the width pixels on the first call.
     */
    private fun getScreenResolution(context: Context): String {
        if (EventPropsUtils.isEmpty(screenResolution)) {
            val dm: DisplayMetrics = context.resources.displayMetrics
            screenResolution = dm.heightPixels.toString() + "" + dm.widthPixels
        }
        return screenResolution
    }

    /**
     * The operator name is queried once and cached, but an empty name is queried again on the next
     * call.
     */
    private fun getNetworkOperator(context: Context): String {
        if (EventPropsUtils.isEmpty(networkOperator)) {
            val telephonyService =
                context.getSystemService(Context.TELEPHONY_SERVICE)
                    as TelephonyManager
            networkOperator = telephonyService.networkOperatorName
        }
        return networkOperator
    }

    private fun enrichEvent(
        event: NewEvents,
        activeGame: GameConfig?,
    ) {
        // Any exception stops enrichment partway. Properties added before it stay on the event,
        // and the event is still dispatched.
        try {
            // Screen name from the event, else the one set explicitly, else the platform's
            val activeScreenName =
                if (event.containsKey("ActiveScreenName") &&
                    !event.propertiesMap["ActiveScreenName"].toString().isBlank()
                ) {
                    event.propertiesMap["ActiveScreenName"].toString()
                } else if (activeScreenNameRn.isBlank()) {
                    platformService.activeScreenName
                } else {
                    activeScreenNameRn
                }

            // Frame rendering stats
            val frames = FrameMetricsTracker.getFrameCounts()

            // FrameMetricsTracker's array is read as total at index 0, frozen at 1 and slow at 2.
            event.addProperty("frozenFrameCount", frames[1])
            event.addProperty("totalFrameCount", frames[0])
            event.addProperty("slowFrameCount", frames[2])
            // Overwrites any incoming ActiveScreenName with the resolved one, so it is always
            // present after enrichment.
            event.addProperty("ActiveScreenName", activeScreenName)

            // Collect meta data
            event.addProperty("advertiserId", device.advertiserId())
            event.addProperty("app_name", device.appName)
            event.addProperty("app_version", device.appVersion())
            event.addProperty("deviceId", device.deviceId())
            event.addProperty("device_name", device.deviceName())
            // Wall-clock epoch milliseconds at enrichment time, as a string.
            event.addProperty("eventTime", System.currentTimeMillis().toString())
            event.addProperty("mobile", device.mobileNumber())
            event.addProperty("model", device.model())
            event.addProperty("network_provider", getNetworkOperator(device.context))
            event.addProperty("onboardingFlag", shouldShowOnboarding())
            event.addProperty("", "Android")
            event.addProperty("os_version", device.osVersion())
            event.addProperty(
                "platform",
                decodeString(charArrayOf(), TextUtils.indexOf("", '0') + 12).intern(),
            )
            event.addProperty("screen_resolution", getScreenResolution(device.context))
            event.addProperty("sportName", EventPropsUtils.getSportName(activeGame))
            event.addProperty("state", "")
            event.addProperty("teamName", "")
            event.addProperty(
                "userId",
                getUserId(),
            )

            // UTM keys are first set to empty values, then addUtmParams adds any stored UTM
            // name-value pairs.
            event.addProperty("utmFullString", "")
            event.addProperty("utm_campaign", "")
            event.addProperty("utm_content", "")
            event.addProperty("utm_medium", "")
            event.addProperty("", "")
            event.addProperty("utm_source", "")
            event.addProperty("utm_source", "")
            event.addProperty("", "")

            // These values come from the previous collection, so an event sent right after startup
            // carries empty strings here.
            event.addProperty("totalMemoryMB", totalMemoryMB)
            event.addProperty("freeMemoryMB", freeMemoryMB)
            event.addProperty("isPowerSavingEnabled", powerSavingEnabled ?: "")
            event.addProperty("isNetworkConnected", isNetworkConnected ?: "")
            // Defaults is_from_rn to false only when absent, so a React Native origin set earlier
            // is kept.
            if (!event.containsKey(
                    "is_from_rn",
                )
            ) {
                event.addProperty("is_from_rn", false)
            }
            if (DreamApplication.isFromFCDeeplink) {
                event.addProperty("", 1)
            }
            addUtmParams(event)
            // The refresh affects later events only, because this event's device-stats properties
            // were set above.
            scheduleFlush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shouldShowOnboarding(): Boolean {
        // The disable_onboarding switch forces false. Otherwise the stored flag is used,
        // defaulting to true when unset.
        return if (!appService.isEnabled("disable_onboarding")) {
            database.storage.getBoolean(
                "shouldShowOnboarding",
                true,
            )
        } else {
            false
        }
    }

    // Refreshes the device stats at most once every 5 seconds, off the main thread
    private fun scheduleFlush() {
        // Example: last collection at 10,000 ms and now 14,000 ms gives 4,000 < 5,000, so nothing
        // runs. At 15,000 ms it proceeds.
        if (System.currentTimeMillis() - lastFlushTime < 5000) return
        val isMainThread = Looper.myLooper() == Looper.getMainLooper()
        // On the main thread, collection moves to BackgroundExecutor, and lastFlushTime is set
        // only once that task has run.
        if (isMainThread) BackgroundExecutor.enqueue { collectDeviceData();lastFlushTime = System.currentTimeMillis() }
        else {
            collectDeviceData()
            lastFlushTime = System.currentTimeMillis()
        }
    }

    private fun collectDeviceData() {
        totalMemoryMB = device.totalMemoryMb().toString()
        freeMemoryMB = device.freeMemoryMb().toString()
        powerSavingEnabled = device.powerSavingEnabled
        isNetworkConnected = device.networkConnected
        // Also passes the device to PluggerEventHelper so the migration path has the same device
        // info.
        PluggerEventHelper.updateDeviceInfo(device)
    }

    private fun addUtmParams(event: NewEvents) {
        // A null UTMParams adds nothing. Otherwise each stored name-value pair is added to the
        // event as it is.
        val params: UTMParams? = UtmParamsHelper().info.utmParams
        if (params != null) {
            for (pair: NameValuePair in params.namedValuePair) {
                pair.name
                pair.value
                event.addProperty(pair)
            }
        }
    }

    /**
     * Read from app storage under user_id. processEvent also uses it, as a string, to build the
     * migration id.
     */
    fun getUserId(): Int {
        return database.storage.getInt("user_id")
    }

    // Decrypts pairs of chars with 16 rounds of a TEA-style cipher
    private fun decodeString(encoded: CharArray, length: Int): String {
        // An empty input returns an empty string without taking the lock.
        if (encoded.isEmpty()) return ""
        // The loop counter lives in shared CipherState, so the lock keeps concurrent decodes from
        // moving each other's index.
        synchronized(CipherState.lock) {
            val cmark = CharArray(encoded.size)
            CipherState.index = 0
            val bytecode = CharArray(2)
            // Input is consumed two chars at a time, so its length must be even or the second read
            // goes out of bounds.
            while (CipherState.index < encoded.size) {
                bytecode[0] = encoded[CipherState.index]
                bytecode[1] = encoded[CipherState.index + 1]
                var DEFAULT_KEY = 58224
                repeat(16) {
                    bytecode[1] = (bytecode[1].code -
                        ((bytecode[0].code + DEFAULT_KEY) xor ((bytecode[0].code shl 4) + keyA.code) xor ((bytecode[0].code ushr 5) + keyB.code))).toChar()
                    bytecode[0] = (bytecode[0].code -
                        ((bytecode[1].code + DEFAULT_KEY) xor ((bytecode[1].code shl 4) + keyC.code) xor ((bytecode[1].code ushr 5) + keyD.code))).toChar()
                    DEFAULT_KEY -= 40503
                }
                cmark[CipherState.index] = bytecode[0]
                cmark[CipherState.index + 1] = bytecode[1]
                CipherState.index += 2
            }
            // Only the first length decoded chars are returned, so length must not exceed the
            // input size.
            return String(cmark, 0, length)
        }
    }

    /**
     * Four fixed key chars that decodeString mixes into every round.
     */
    companion object {
        private const val keyA = '\u2f0b'

        private const val keyB = '\u4b88'

        private const val keyC = '\ufcff'

        private const val keyD = '\ua3d9'
    }
}
