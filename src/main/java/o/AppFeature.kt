/*
 * Gives callers one facade over app-wide state held by DreamApplication's appFeature. Nearly every
 * property and method forwards to nonUiContext, while feature flags, device info, React Native
 * config and the click handler are resolved lazily on first use. The getters re-read the context
 * on each access, but the lazy fields keep the first object they find. The companion check reads
 * storage through the application's device database instead.
 */
package o

import app.AnalyticsEvent
import app.AppsFlyerData
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents

class AppFeature {
    /**
     * Resolved on first access and cached for this object's lifetime, so a later replacement of
     * the application's appFeature is not picked up here.
     */
    private val nonUiContext by lazy { DreamApplication.getInstance().appFeature.nonUiContext }
    private val rnConfig by lazy { DreamApplication.getInstance().appFeature.rnConfig }
    val featureFlags by lazy { DreamApplication.getInstance().appFeature.featureFlags }
    private val deviceInfo by lazy { DreamApplication.getInstance().appFeature.deviceInfo }
    val itemClickHandler by lazy { DreamApplication.getInstance().appFeature.itemClickHandler }
    /**
     * Initialised at construction, which forces nonUiContext at once, so DreamApplication's
     * instance must be ready before an AppFeature is built. attributionData returns this value as
     * captured then, not a fresh read.
     */
    private val resourceStrings = nonUiContext.deviceId
    val storage get() = nonUiContext.storage
    val appInitObservable get() = nonUiContext.appInitObservable
    val isLocalisationEnabled get() = nonUiContext.isLocalisationEnabled
    val isRNBottomTabsEnabled get() = nonUiContext.isRNBottomTabsEnabled
    fun refreshFeatureFlags() {
        featureFlags.refresh()
    }

    val isOnboardingOrVerified
        get() = nonUiContext.isOnBoarding ||  nonUiContext.isProfileComplete()
    val session get() = nonUiContext.session
    val isOnBoarding get() = nonUiContext.isOnBoarding

    /** A user on the install's first launch, as the attribution's install data marked it ("first_launch"). */
    fun isNewUser(): Boolean = storage.getBoolean("first_launch", false)
    val gamesObservable get() = nonUiContext.gamesObservable
    fun setActiveGame(wlsId: String?) = nonUiContext.setActiveGame(wlsId)
    fun getGameByWlsId(wlsId: String?) = nonUiContext.getGameByWlsId(wlsId)
    val activeGameConfig get() = nonUiContext.activeGameConfig
    val appQueryParams get() = nonUiContext.appQueryParams
    fun setOnboarding(state: Boolean) {
        nonUiContext.setOnboarding(state)
    }

    /**
     * Falls back to "Cricket" whenever the chain yields null, for example when there is no active
     * game config.
     */
    val activeGameWlsId get() = nonUiContext.activeGameConfig?.gameName ?: "Cricket"
    fun refreshDeviceInfo() {
        deviceInfo.refresh()
    }

    val userId get() = nonUiContext.userId
    val userName get() = nonUiContext.userName
    val floatCount get() = nonUiContext.floatCount
    val siteId get() = nonUiContext.defaultFlag
    fun mapError(throwable: Throwable?) = nonUiContext.mapError(throwable)
    val hasLongKey get() = storage.hasLongKey
    fun dispatch() {
        // The value dispatcher(...) returns for the default dispatcher is invoked straight away,
        // not handed back to the caller.
        nonUiContext.dispatcher(DispatcherProvider.defaultDispatcher()).invoke()
    }

    val attributionData get() = resourceStrings
    fun trackEvent(newEvents: NewEvents?, vararg eventType: EventTracker) {
        nonUiContext.trackEvent(newEvents, *eventType)
    }

    /** A line of the crash reports' log (what the scripts mark before a crash). */
    fun track(value: String) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(value)
    }

    fun trackEvent(trackable: AnalyticsEvent) {
        nonUiContext.trackEvent(trackable)
    }

    fun setHolderValue(value: String?) {
        nonUiContext.setHolderValue(value)
    }

    fun setSessionToken(value: String?) {
        nonUiContext.setSessionToken(value)
    }

    val appsFlyerDataStream get() = nonUiContext.appsFlyerParams
    val games get() = nonUiContext.games
    /**
     * An empty serial yields "control", so callers never receive an empty string here.
     */
    val deviceSerialOrControl get() = nonUiContext.deviceSerial.takeIf { it.isNotEmpty() } ?: "control"
    val context get() = nonUiContext
    fun resetMapValueType() {
        nonUiContext.resetMapValueType()
    }

    fun getAnalyticsService() = nonUiContext.serviceProvider.analyticsService()

    fun setAppsFlyerData(appsFlyerData: AppsFlyerData) {
        nonUiContext.setAppsFlyerData(appsFlyerData)
    }

    fun isDeepLinkHandlingEnabled() = nonUiContext.isDeepLinkHandlingEnabled()

    fun isAttributionEventSent() = nonUiContext.isAttributionEventSent()

    fun setAttributionEventSent(sent: Boolean) {
        nonUiContext.setAttributionEventSent(sent)
    }

    fun getUtmParamsStore() = nonUiContext.utmParamsStore

    fun getSchemeUpdateId() = nonUiContext.schemeUpdateId

    /** The site is the active game's wls id, so a new site makes that game active. */
    fun updateSiteId(wlsId: String) = nonUiContext.setActiveGame(wlsId)

    fun saveGameId(gameId: String) {
        nonUiContext.saveGameId(gameId)
    }

    fun isRnHomePrefetchingEnabled() = rnConfig.isRnHomePrefetchingEnabled()

    fun isRnEnabled() = rnConfig.isRnEnabled()

    val isEnabled
        get() = nonUiContext.isEnabled

    companion object {
        @JvmStatic
        fun isMobileNumberPhoneVerified(): Boolean {
            // Reads through the application's device database rather than nonUiContext. @JvmStatic
            // lets Java call it without an AppFeature instance, which also skips the
            // construction-time read above.
            return DreamApplication.getInstance().device.database.storage.getBoolean(
                "is_mobile_number_phone_verified"
            )
        }
    }
}
