/*
 * Handles attribution payloads from the AppsFlyer tracker. It subscribes on the io scheduler and
 * stores each payload as the shared appsFlyerData, which is also handed to appFeature. It then
 * routes any deep link the payload carries and records analytics events. Payloads with a
 * "data_type" key only have their install source tracked as UTM values; other payloads are tracked
 * as a postback, an attribution event and an install event. Game links in the ad set can also
 * update appFeature's site id asynchronously.
 */
package app

import com.app.dream11.dream11.UTMParams
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import o.AnalyticsService
import o.AppFeature
import o.BlockRunner as TaskRunner
import o.Optional

class AppsFlyerAttributionHandler(val appFeature: AppFeature, private val loginFeature: LoginFeature, val deepLinkingFeature: DeepLinkingFeature) {
    private val deepLinkParser: DeepLinkParser = DeepLinkParser()
    /**
     * Stays false until the first payload without "data_type" finishes tracking. While it is
     * false, postback and attribution events include time_since_launch.
     */
    private var attributionSent: Boolean = false
    /**
     * Fallback returned by the getters below when the matching field of appsFlyerData is missing.
     */
    private val defaultValue: String = ""
    private val lazyUserData = lazy { appFeature.getAnalyticsService() }
    private val analyticsService: AnalyticsService get() = lazyUserData.value
    /**
     * Starts with an empty payload. Reading analyticsService here forces the lazy lookup during
     * construction. handleDeepLink replaces this value with each new payload.
     */
    var appsFlyerData: AppsFlyerData = AppsFlyerData(HashMap<String, String>(), analyticsService.getTrackerId(EventTracker.APPSFLYER), analyticsService.getInstallData(EventTracker.APPSFLYER))
        private set

    init {
        // Publishes the empty-payload data, so appFeature holds an instance before any attribution
        // arrives.
        appFeature.setAppsFlyerData(appsFlyerData)
    }

    val installTime: String
        get() = if (appsFlyerData.installTime != null) appsFlyerData.installTime else defaultValue

    fun handleAttribution() {
        // Nothing is processed until this is called. Each emitted map is handled in the
        // subscriber, which writes the shared fields.
        analyticsService.attributionData(EventTracker.APPSFLYER)
                .subscribeOn(Schedulers.io())
                .subscribe { attributionData: Map<String, String> ->
                    if (attributionData.containsKey("data_type")) {
                        if (appFeature.isDeepLinkHandlingEnabled()) {
                            handleDeepLink(attributionData)
                        } else {
                            val adSet = attributionData["af_adset"]
                            // When deep-link handling is disabled, only payloads whose af_adset
                            // contains this fixed path are routed. Others go straight to
                            // install-source tracking.
                            if (adSet != null && adSet.contains("alneren/offers")) {
                                handleDeepLink(attributionData)
                            }
                        }
                        trackInstallSource(attributionData)
                    } else {
                        // Payloads without "data_type" are a first launch's conversion data: the
                        // deep link is handled before the tracking calls so appsFlyerData holds
                        // this payload's values when they read it.
                        handleDeepLink(attributionData)
                        trackPostbackWithLaunchTime(attributionData, analyticsService.getLaunchTime(EventTracker.APPSFLYER))
                        trackAttribution(analyticsService.getLaunchTime(EventTracker.APPSFLYER))
                        sendInstallEvent()
                        attributionSent = true
                    }
                }
    }

    private fun trackInstallSource(data: Map<String, String>) {
        var finalAttributionData = data
        // When the payload has neither pid nor media_source, it is replaced entirely by the map
        // LinkUtils.getQueryParams derives from its "link" value.
        if (!finalAttributionData.containsKey("pid") && !finalAttributionData.containsKey("media_source")) {
            finalAttributionData = LinkUtils.getQueryParams(finalAttributionData["link"])
        }
        // pid takes precedence over media_source. af_adset, c, af_ad and af_siteid become medium,
        // campaign, content and term.
        trackUtm(if (finalAttributionData.containsKey("pid"))
            finalAttributionData["pid"]
        else
            finalAttributionData["media_source"], finalAttributionData["af_adset"],
                finalAttributionData["c"], finalAttributionData["af_ad"], finalAttributionData["af_siteid"])
    }

    private fun trackPostbackWithLaunchTime(data: Map<String, String>, launchTime: Long) {
        try {
            // Every payload entry is added as a property after User Registered and metaData.
            val builder = NewEvents("Appsflyer Postback Call", EventCategory.`$UNKNOWN`).addProperty("User Registered", UserRegistrationCheck().invoke())
                    .addProperty("metaData", appsFlyerData.metaData)
            for ((key, value) in data) {
                builder.addProperty(key, value)
            }
            if (!attributionSent)
                // For example, a launch time of 1000 ms and a current time of 1600 ms give 600.
                builder.addProperty("time_since_launch", System.currentTimeMillis() - launchTime)
            deepLinkingFeature.trackEvent(builder, EventTracker.IN_HOUSE)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    private fun trackAttribution(launchTime: Long) {
        // Requires attribution in appsFlyerData and an unset sent flag in appFeature. The flag is
        // set after sending to every tracker, so later payloads skip this event while the flag
        // stays true.
        if (appsFlyerData.hasAttribution() && !appFeature.isAttributionEventSent()) {
            val builder = NewEvents("AppsFlyer Attribution Data Received", EventCategory.`$UNKNOWN`)
                    .addProperty("User Registered", UserRegistrationCheck().invoke())
                    .addProperty("metaData", appsFlyerData.metaData)
            if (!attributionSent)
                builder.addProperty("time_since_launch", System.currentTimeMillis() - launchTime)
            deepLinkingFeature.trackEvent(builder, *EventTracker.values())
            appFeature.setAttributionEventSent(true)
        }
    }

    private fun sendInstallEvent() {
        try {
            // The getters supply the fallback for missing fields, and false is passed as the api
            // property.
            if (appsFlyerData.shouldTrackInstall()) {
                launchInstallSourceEvent(mediaSource, adSet, campaign, adId, installTime, false)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    private fun launchInstallSourceEvent(source: String, medium: String, campaign: String, content: String, installTime: String, isFromApi: Boolean) {
        // Tracking runs inside TaskRunner.runBlock, and appsFlyerId is read when that block
        // executes.
        TaskRunner.runBlock {
            deepLinkingFeature.trackEvent(NewEvents("AppInstallSource", EventCategory.`$UNKNOWN`)
                    .addProperty("install_source", source)
                    .addProperty("install_medium", medium)
                    .addProperty("install_campaign", campaign)
                    .addProperty("install_content", content)
                    .addProperty("installTime", installTime)
                    .addProperty("api", isFromApi)
                    .addProperty("AppsFlyerID", appsFlyerData.appsFlyerId), *EventTracker.values())
        }
    }

    private fun trackUtm(source: String?, medium: String?, campaign: String?, content: String?, term: String?) {
        // Null arguments become empty strings, so every UTM property is set.
        TaskRunner.runBlock { deepLinkingFeature.trackEvent(UtmEvent(campaign = UtmProperty.Campaign(campaign ?: ""), content = UtmProperty.Content(content ?: ""), medium = UtmProperty.Medium(medium ?: ""),
                source = UtmSource(source ?: ""), term = UtmProperty.Term(term ?: ""))) }

    }

    private fun handleDeepLink(attributionData: Map<String, String>) {
        // Replaces the shared data first, so buildUtmParams and openDeepLink read this payload's
        // values.
        appsFlyerData = AppsFlyerData(attributionData, analyticsService.getTrackerId(EventTracker.APPSFLYER), analyticsService.getInstallData(EventTracker.APPSFLYER))
        appFeature.setAppsFlyerData(appsFlyerData)
        val path = DeepLinkParser.getDeepLinkUrlFromAppsFlyer(attributionData)
        // The first branch only stores a non-empty path as UTM params. The second checks the ad
        // set for a game link, records the deep-link update and dispatches a non-blank path.
        if (!isDirectDeepLinkEnabled() && (!deepLinkParser.isPreLoginDeepLink(path) || isLoggedIn())) {
            if (path.isNotEmpty()) {
                appFeature.getUtmParamsStore().save(buildUtmParams(path, appFeature.getSchemeUpdateId()))
            }
        } else {
            openDeepLink(appsFlyerData.adSet)
            trackEvent(DeepLinkUpdate(path, true))
            if (path.isNotBlank()) {
                DeepLinkHandler.handle(path)
            }
        }
    }

    fun buildUtmParams(path: String, schemeUpdateId: String): UTMParams {
        // Carries the current appsFlyerData, so the result reflects the last payload stored by
        // handleDeepLink.
        return UTMParams(path, null, schemeUpdateId, appsFlyerData)
    }

    private fun trackEvent(deepLinkUpdate: DeepLinkUpdate) {
        deepLinkingFeature.updateDeepLink(deepLinkUpdate)
    }

    private fun openDeepLink(url: String?) {
        try {
            // The lowercased copy is used only for the game-link check; the original string is
            // parsed for the id. The chain resolves the game id to a site id and passes it to
            // appFeature.updateSiteId.
            if (url != null && deepLinkParser.isGameLink(url.lowercase())) {
                getGameIdFromAdSet(url)
                        .subscribeOn(Schedulers.io())
                        .flatMap { executeForSiteId(it) }
                        .doOnNext { wlsId: String -> appFeature.updateSiteId(wlsId) }
                        .subscribe()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun executeForSiteId(gameId: Optional<String>): Observable<String> {
        // With no game id, the result falls back to siteId. An unknown game id is saved to
        // appFeature and also falls back, while a known game yields its wlsId.
        return if (gameId.isEmpty()) {
            Observable.just(siteId)
        } else getGameById(gameId.get())
                .doOnNext {
                    if (it.isEmpty())
                        appFeature.saveGameId(gameId.get())
                }
                .map { if (it.isEmpty()) siteId else it.get().wlsId }
    }

    private fun getGameById(gameId: String): Observable<Optional<GameConfig>> {
        // The lookup runs when this method is called, not on subscription, because Observable.just
        // receives an already computed value.
        return Observable.just(Optional(deepLinkingFeature.getGameByGameId(gameId)))
    }

    private fun getGameIdFromAdSet(adSet: String): Observable<Optional<String>> {
        if (adSet.indexOf("gameid_") >= 0) {
            // For example, "promo_gameid_42" becomes "gameid_42", splits into [gameid, 42] and
            // gives id "42". "gameid_7_b" would give "b", since the last segment is taken.
            val gameId = adSet.substring(adSet.indexOf("gameid_")).split("_".toRegex()).toTypedArray()
            return Observable.just(Optional(gameId[gameId.size - 1]))
        }
        // An empty Optional tells executeForSiteId that no game id was found.
        return Observable.just(Optional(null as String?))
    }

    private val mediaSource: String
        get() = if (appsFlyerData.media != null) appsFlyerData.media else defaultValue

    private val adSet: String
        get() = if (appsFlyerData.adSet != null) appsFlyerData.adSet else defaultValue

    private val campaign: String
        get() = if (appsFlyerData.campaign != null) appsFlyerData.campaign else defaultValue

    private val adId: String
        get() = if (!LinkUtils.isEmpty(appsFlyerData.ad)) {
            appsFlyerData.ad
        } else defaultValue


    private val siteId: String
        get() {
            if (appFeature.siteId != null) {
                // A null, empty or "0" site id falls back to "1", while a value such as "5" is
                // returned unchanged.
                if (!appFeature.siteId.isEmpty() && !"0".equals(appFeature.siteId, ignoreCase = true)) {
                    return appFeature.siteId
                }
            }
            return "1"
        }

    fun isLoggedIn(): Boolean {
        return loginFeature.isUserLoggedIn()
    }

    // Always true, so attribution deep links are opened right away instead of being stored as UTM params.
    private fun isDirectDeepLinkEnabled(): Boolean {
        return true
    }
}
