/*
 * Connects one player session to the Conviva video and ad analytics objects and to an in-app
 * AnalyticsEventSink. The constructor builds both analytics objects, fills metadata maps through
 * populateMaps, reports the playback request, starts the sink's session and registers a player
 * callback. From then on each player event goes through onVideoEvent, which switches on the event
 * name to report playback state, bitrate, errors and the ad-break lifecycle. The flags inAdBreak,
 * adStartPending and firstFrameRendered and the last known bitrates carry state between events.
 * stopSession releases both analytics objects and drops both listeners, so the null-safe calls
 * made after it report nothing to them.
 */
package o

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import com.alneren.video.base.CSAI
import com.alneren.video.base.DAI
import com.alneren.video.base.IMA
import com.alneren.video.base.PlayerView
import com.alneren.video.base.SSAI
import com.alneren.video.base.VideoSource
import core.PlayerManager as AppContainer
import o.PlayerEvent as VideoEvent
import o.PlayerEventListener as PlayerEventCallback
import o.VideoSessionListener as PlayerEventListener

/**
 * All setup happens in init: context is used only to build the analytics objects, and videoPlayer
 * only to attach its player and register the event callback.
 */
class VideoAnalyticsTracker(
    context: Context,
    videoSource: VideoSource,
    videoPlayer: PlayerView
) {
    /**
     * Set by adBreakStarted or by handleAdPlayback, and cleared by adSkipped, adBreakEnded and
     * reportAdFailed; while it is true, onError also reports an ad failure and stopSession ends
     * the open ad first.
     */
    private var inAdBreak: Boolean = false
    /**
     * Set once handleAdPlayback has reported an ad break itself, which stops further main-thread
     * checks; nothing in this class clears it, so that detection fires at most once per tracker.
     */
    private var adStartPending: Boolean = false
    /**
     * Global listener read from AppContainer at construction; it receives the attached player and
     * playback failures and supplies trackerId to populateMaps, and stopSession sets it to null.
     */
    private var listener: PlayerEventListener? = AppContainer.sessionListener
    private var videoAnalytics: ConvivaVideoAnalytics? = null
    private var adAnalytics: ConvivaAdAnalytics? = null
    /**
     * Set by the onFirstFrameRendered event; after that, onVideoEvent no longer posts ad-playing
     * checks.
     */
    private var firstFrameRendered = false
    private val videoSource: VideoSource = videoSource
    /**
     * Its session id is written into the source metadata in init, so it travels inside every map
     * that populateMaps builds.
     */
    private var sessionListener: AnalyticsEventSink? = null
    /**
     * selectedBitrate and maxBitrate hold the values from the last reported video track selection
     * and are compared so that repeated selections are dropped.
     */
    private var selectedBitrate: Int = 0
    private var maxBitrate: Int = 0
    /**
     * Updated by both bandwidthReport and onTrackSelected, and re-sent as the bitrate metric
     * whenever an ad starts.
     */
    private var actualBitrate: Int = 0
    init {
        val callBack = PlayerEventCallback { event -> onVideoEvent(this, videoPlayer, event) }
        sessionListener = AnalyticsEventSink()
        // Written before populateMaps runs, so the ResourceStrings loop copies this id into both
        // maps instead of "NA".
        videoSource.metadata["fcVideoSessionId"] = sessionListener!!.getSessionId()

        videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
        // The ad analytics object is built from the video analytics object just created, so it
        // must come second.
        adAnalytics = ConvivaAnalytics.buildAdAnalytics(context, videoAnalytics)
        logInfo(Log.INFO, "setupAnalytics", videoSource.assetKey)
        videoAnalytics?.setPlayer(videoPlayer.exoPlayer)
        val eventMetadata = HashMap<String, Any?>()
        val allProperties = HashMap<String, Any?>()
        val hasUserId = hasUserId(videoSource.metadata)
        populateMaps(videoSource, eventMetadata, allProperties)
        // The SDK receives eventMetadata, whose keys are SDK names, while the sink below receives
        // allProperties, keyed by the original metadata names plus extra fields.
        videoAnalytics?.reportPlaybackRequested(eventMetadata)
        sessionListener?.startSession(hasUserId, allProperties, eventMetadata)
        // onPlayerAttached is called only when the view already holds a player instance at
        // construction.
        if (videoPlayer.exoPlayer != null) {
            listener?.onPlayerAttached(videoPlayer.exoPlayer!!, allProperties)
        }
        // Registered last, after both sessions have been started with the populated maps.
        videoPlayer.addEventCallback(callBack)
    }

    /**
     * Receives the tracker explicitly, which init always passes as this. Events whose names are
     * not listed in the when below are ignored, apart from the possible ad-playing check posted
     * first.
     */
    private fun onVideoEvent(
        videoAnalyticsManager: VideoAnalyticsTracker,
        videoPlayerView: PlayerView,
        event: VideoEvent
    ) {
        // Until the first frame is rendered, check on the main thread whether an ad break is already playing
        if (!videoAnalyticsManager.firstFrameRendered && !videoAnalyticsManager.adStartPending) {
            // Each qualifying event posts its own check, so several can be queued before the first
            // one runs; handleAdPlayback re-tests adStartPending so that only the first positive
            // check reports an ad break.
            Handler(Looper.getMainLooper()).post {
                videoAnalyticsManager.handleAdPlayback(
                    videoPlayerView,
                    videoAnalyticsManager,
                    event
                )
            }
        }
        // Names must match exactly, including case; for example, "Play" matches no branch and is
        // ignored.
        when (event.name()) {
            "onFirstFrameRendered" -> {
                firstFrameRendered = true
            }

            "play" -> {
                // Like every playback-state update in this method, this goes through reportMetric,
                // which sends it via the ad analytics object.
                videoAnalyticsManager.reportMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
            }

            "pause" -> {
                videoAnalyticsManager.reportMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PAUSED)
            }

            "end" -> {
                videoAnalyticsManager.reportMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.STOPPED)
                // stopSession releases the analytics objects, so the null-safe calls for later
                // events report nothing; it is passed the source given to the constructor.
                videoAnalyticsManager.stopSession(videoSource)
            }

            "buffering_started" -> {
                videoAnalyticsManager.reportMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.BUFFERING)
            }

            "buffering_completed" -> {
                // Always returns to PLAYING, whatever the state was before buffering began.
                videoAnalyticsManager.reportMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
            }

            "bandwidthReport" -> {
                // Only Int values are accepted; a missing value or one of another type leaves
                // actualBitrate unchanged and reports nothing.
                val abr = event.data()["actualBitrate"]
                if (abr is Int) {
                    actualBitrate = abr
                    videoAnalyticsManager.reportMetric(
                        "Conviva.playback_bitrate",
                        abr
                    )
                }
            }

            "onError" -> {
                // During an ad break, an error is first reported as an ad failure, which also
                // clears inAdBreak, and then as a playback failure.
                if (videoAnalyticsManager.inAdBreak) {
                    videoAnalyticsManager.reportAdFailed(event.data())
                }
                videoAnalyticsManager.reportPlaybackFailed(event)
            }

            "httpLoadError" -> {
                // The sink always receives the data, but the SDK gets a WARNING-severity error
                // only when errorCode is a String.
                videoAnalyticsManager.sessionListener?.onHttpLoadError(event.data())
                val httpError = event.data()["errorCode"]
                if (httpError is String) {
                    videoAnalyticsManager.videoAnalytics?.reportPlaybackError(
                        httpError,
                        ConvivaSdkConstants.ErrorSeverity.WARNING
                    );
                }
            }

            "adClicked" -> {
                // This branch and the SSAILoaded, UrlPrepareStart, UrlPrepared, onAdError and
                // CSAILoaded branches forward the name and data to the sink unchanged.
                videoAnalyticsManager.sessionListener?.onEvent(event.name(), event.data())
            }

            "SSAILoaded" -> {
                videoAnalyticsManager.sessionListener?.onEvent(event.name(), event.data())
            }

            "UrlPrepareStart" -> {
                videoAnalyticsManager.sessionListener?.onEvent(event.name(), event.data())
            }

            "UrlPrepared" -> {
                videoAnalyticsManager.sessionListener?.onEvent(event.name(), event.data())
            }

            "onAdError" -> {
                videoAnalyticsManager.sessionListener?.onEvent(event.name(), event.data())
            }

            "adBreakStarted" -> {
                // Marks the break before reporting it, so an error raised while the break is being
                // reported is already treated as an ad failure.
                videoAnalyticsManager.inAdBreak = true
                videoAnalyticsManager.startAdBreak(event.data())
            }

            "adStarted" -> {
                // Reports the ad with freshly built ad info, then sends BUFFERING followed by
                // PLAYING and the last known actualBitrate; for example, if the last
                // bandwidthReport carried 2500000, that value is reported for the ad.
                videoAnalyticsManager.reportAdStarted(event.data())
                videoAnalyticsManager.reportMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.BUFFERING)
                videoAnalyticsManager.reportMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
                videoAnalyticsManager.reportMetric(
                    "Conviva.playback_bitrate",
                    videoAnalyticsManager.actualBitrate
                )
            }

            "adSkipped" -> {
                // Clearing the flag means a later onError or stopSession no longer treats playback
                // as an ad.
                videoAnalyticsManager.inAdBreak = false
                videoAnalyticsManager.adAnalytics?.reportAdSkipped()
            }

            "adEnded" -> {
                // inAdBreak stays set here, because only adBreakEnded, adSkipped or an ad failure
                // clear it, and a break can hold several ads.
                videoAnalyticsManager.reportAdEnded()
            }

            "adBreakEnded" -> {
                videoAnalyticsManager.inAdBreak = false
                videoAnalyticsManager.reportAdBreakEnded()
            }

            "onWMError" -> {
                videoAnalyticsManager.reportWMError(event)
            }

            "onTrackSelected" -> {
                try {
                    // Only video track groups count. The values below are cast with as, so a
                    // missing or differently typed value throws and the catch below drops the
                    // event.
                    if (event.data()["trackGroupType"] == C.TRACK_TYPE_VIDEO) {
                        val actualBitrate = event.data()["actualBitrate"] as Int
                        val maxBitrate = event.data()["maxBitrate"] as Int
                        val selectedVideoTrack =
                            event.data()["selectedVideoTrack"] as MutableMap<*, *>
                        val bitrate = selectedVideoTrack["bitrate"] as Int
                        // For example, if the stored values are actual 800000, max 3000000 and
                        // selected 1200000 and the event brings the same three, the method returns
                        // without notifying; a change in any one of them stores all three and
                        // notifies the sink.
                        if ((videoAnalyticsManager.actualBitrate == actualBitrate) && (videoAnalyticsManager.maxBitrate == maxBitrate) && (videoAnalyticsManager.selectedBitrate == bitrate)) {
                            return
                        } else {
                            videoAnalyticsManager.actualBitrate = actualBitrate
                            videoAnalyticsManager.maxBitrate = maxBitrate
                            videoAnalyticsManager.selectedBitrate = bitrate
                            // The key selectedBitRate is spelled differently from the field, and
                            // the sink receives the keys exactly as written here.
                            val params: MutableMap<String, Any> = java.util.HashMap()
                            params["maxBitrate"] = videoAnalyticsManager.maxBitrate
                            params["actualBitrate"] = actualBitrate
                            params["selectedBitRate"] = videoAnalyticsManager.selectedBitrate
                            videoAnalyticsManager.sessionListener?.onBitrateChanged(params)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "liveStreamAdLoadError" -> {
                // Same pattern as httpLoadError, except that the data goes to the sink's
                // live-stream ad load handler.
                videoAnalyticsManager.sessionListener?.onLiveStreamAdLoadError(event.data())
                val httpError = event.data()["errorCode"]
                if (httpError is String) {
                    videoAnalyticsManager.videoAnalytics?.reportPlaybackError(
                        httpError,
                        ConvivaSdkConstants.ErrorSeverity.WARNING
                    );
                }
            }

            "CSAILoaded" -> {
                videoAnalyticsManager.sessionListener?.onEvent(event.name(), event.data())
            }
        }
    }

    /**
     * Reports an ad break when the player is an ExoPlayer that is playing the first ad (index 0)
     * of a group, the source has IMA, and the IMA provider's ad title is not empty.
     */
    private fun handleAdPlayback(
        videoPlayerView: PlayerView,
        videoAnalyticsManager: VideoAnalyticsTracker,
        event: VideoEvent
    ) {
        // The as? cast yields null for a player that is not an ExoPlayer, which makes playingAd
        // false and adIndex null.
        val playingAd = (videoPlayerView.exoPlayer as? ExoPlayer)?.isPlayingAd == true
        val adIndex = (videoPlayerView.exoPlayer as? ExoPlayer)?.currentAdIndexInAdGroup
        val isFirstAd = (
            videoPlayerView.exoPlayer != null && playingAd && adIndex == 0 &&
                videoAnalyticsManager.videoSource.hasIma()
            )
        var adBreakStarted = false
        if (isFirstAd) {
            // Relies on hasIma() meaning adsProvider is an IMA instance; otherwise this cast
            // throws.
            val adsProvider = videoAnalyticsManager.videoSource.adsProvider as IMA
            if (adsProvider.getAdTitle().isNotEmpty()
            ) {
                adBreakStarted = true
            }
        }
        // The second adStartPending test covers checks that were queued before the first positive
        // one ran.
        if (adBreakStarted && !videoAnalyticsManager.adStartPending) {
            videoAnalyticsManager.adStartPending = true
            videoAnalyticsManager.inAdBreak = true
            // The data comes from whatever event triggered the check, so prepareAdInfo usually
            // falls back to its defaults: without isPreRoll the type is SERVER_SIDE, and without
            // adBreakPosition the position is MIDROLL.
            videoAnalyticsManager.startAdBreak(event.data())
        }
    }

    /**
     * Every metric goes to the ad analytics object; after stopSession this call does nothing.
     */
    private fun reportMetric(metricName: String, value: Any) {
        adAnalytics?.reportAdMetric(metricName, value)
    }

    /**
     * Fills eventMetadata with SDK-named keys and allProperties with the original metadata names
     * for the sink. It also writes advertiserId into the source metadata. Any exception leaves
     * both maps partly filled and is only logged.
     */
    private fun populateMaps(
        videoSource: VideoSource,
        eventMetadata: MutableMap<String, Any?>,
        allProperties: MutableMap<String, Any?>
    ) {
        try {
            // Written before the loop so that the ResourceStrings entry copies the viewer id into
            // eventMetadata under clientId.
            videoSource.metadata["advertiserId"] = AppContainer.getInstance().viewerId
            // For example, contentName "Final" gives eventMetadata["Conviva.assetName"] = "Final"
            // and allProperties["contentName"] = "Final"; a key absent from the metadata gives
            // "NA" in both, while a key present with a null value copies null.
            for (key in ResourceStrings.keys) {
                if (videoSource.metadata.containsKey(key)) {
                    val value = ResourceStrings[key]!!
                    eventMetadata[value] = videoSource.metadata[key]
                    allProperties[key] = videoSource.metadata[key]
                    continue
                }
                val value = ResourceStrings[key]!!
                eventMetadata[value] = "NA"
                allProperties[key] = "NA"
            }
            val castStatus = AppContainer.getInstance().appState.status
            // Only status code 3 counts as casting. The isCast values from the loop are always
            // overwritten here, but castDevice keeps the loop's value when the code is different.
            if (castStatus.code == 3) {
                allProperties["isCast"] = true
                eventMetadata["isCast"] = true
                allProperties["castDevice"] = castStatus.device.name
                eventMetadata["castDevice"] = castStatus.device.name
            } else {
                allProperties["isCast"] = false
                eventMetadata["isCast"] = false
            }
            // Records the provider's name when the client-side ad provider is enabled, otherwise
            // "NA".
            if (videoSource.adsProvider.isEnabled()) {
                allProperties["csaiProvider"] = videoSource.adsProvider.name
                eventMetadata["csaiProvider"] = videoSource.adsProvider.name
            } else {
                allProperties["csaiProvider"] = "NA"
                eventMetadata["csaiProvider"] = "NA"
            }
            if (videoSource.ssaiProvider.isEnabled()) {
                allProperties["ssaiAssetKey"] = videoSource.assetKey
                allProperties["ssaiProvider"] = videoSource.ssaiProvider.name
                eventMetadata["ssaiAssetKey"] = videoSource.assetKey
                eventMetadata["ssaiProvider"] = videoSource.ssaiProvider.name
            } else {
                allProperties["ssaiAssetKey"] = "NA"
                allProperties["ssaiProvider"] = "NA"
                eventMetadata["ssaiAssetKey"] = "NA"
                eventMetadata["ssaiProvider"] = "NA"
            }

            if (videoSource.drmDetails != null) {
                allProperties["drmLicenseUrl"] = videoSource.drmDetails!!.licenseUrl
                eventMetadata["drmLicenseUrl"] = videoSource.drmDetails!!.licenseUrl
            } else {
                allProperties["drmLicenseUrl"] = "NA"
                eventMetadata["drmLicenseUrl"] = "NA"
            }
            // eventMetadata stores the valid path URL under Conviva.streamUrl; prepareAdInfo later
            // replaces it with completeUrl for ad reports.
            allProperties["streamUrl"] = videoSource.validPathUrl
            eventMetadata["Conviva.streamUrl"] = videoSource.validPathUrl
            allProperties["streamCompleteUrl"] = videoSource.completeUrl
            eventMetadata["streamCompleteUrl"] = videoSource.completeUrl
            // Becomes null once stopSession has cleared listener.
            allProperties["newRelicTrackerId"] = listener?.trackerId
            eventMetadata["newRelicTrackerId"] = listener?.trackerId
            if (videoSource.sessionDetails != null) {
                allProperties["cslSessionId"] = videoSource.sessionDetails?.sessionId
                eventMetadata["cslSessionId"] = videoSource.sessionDetails?.sessionId
            } else {
                allProperties["cslSessionId"] = "NA"
                eventMetadata["cslSessionId"] = "NA"
            }
            // The viewer id is the user id when one is set and nonzero, otherwise the app-wide
            // viewer id.
            val viewerId = getViewerId(videoSource.metadata)
            allProperties["viewerId"] = viewerId
            eventMetadata["Conviva.viewerId"] = viewerId
            // Written only for DAI sources; other sources get no daiSdkType key at all, rather
            // than "NA".
            if (videoSource.hasDai()) {
                allProperties["daiSdkType"] = (videoSource.ssaiProvider as DAI).sdkType.name
                eventMetadata["daiSdkType"] = (videoSource.ssaiProvider as DAI).sdkType.name
            }
            // Only the exact string "HTTP3" selects "Cronet"; any other value, including null or
            // "http3", gives "OkHttp3".
            allProperties["networkLibrary"] =
                if ("HTTP3" == videoSource.networkProtocol) "Cronet" else "OkHttp3"
            eventMetadata["networkLibrary"] =
                if ("HTTP3" == videoSource.networkProtocol) "Cronet" else "OkHttp3"
            val playerName = "${videoSource.playerType.name} Android"
            allProperties["playerName"] = playerName
            eventMetadata["Conviva.playerName"] = playerName
            eventMetadata["app_session_id"] = AppSessionManager.getInstance().sessionId
            // The two maps use differently cased keys, isLoggedIn and isloggedIn, and each
            // consumer reads its own spelling.
            allProperties["isLoggedIn"] = isUserLoggedIn(videoSource.metadata)
            eventMetadata["isloggedIn"] = isUserLoggedIn(videoSource.metadata)
            // Case-insensitive, so "live" and "Live" both give true. A non-String contentType
            // makes the cast throw, which skips the rest of this method.
            if (videoSource.metadata.containsKey("contentType")) {
                eventMetadata["Conviva.isLive"] =
                    "LIVE".equals(videoSource.metadata["contentType"] as String, ignoreCase = true)
            }
            allProperties["exoPlayerConfigId"] = AppContainer.getInstance().exoPlayerConfig.configId
            // Fixed "NA" placeholders; the tags value overwrites whatever the ResourceStrings loop
            // copied from the metadata.
            eventMetadata["c3.cm.brand"] = "NA"
            eventMetadata["c3.cm.affiliate"] = "NA"
            eventMetadata["c3.cm.genreList"] = "NA"
            eventMetadata["tags"] = "NA"
            eventMetadata["exoPlayerConfigId"] = AppContainer.getInstance().exoPlayerConfig.configId
            // Copy the remaining metadata entries unchanged
            for (key in videoSource.metadata.keys) {
                // Keys that were already set keep the values computed above, for example the
                // computed isCast rather than the raw metadata value.
                if (!allProperties.containsKey(key)) {
                    allProperties[key] = videoSource.metadata[key]
                }
            }
            // Comes last and replaces any raw userId copied above. A missing id becomes 0, and a
            // non-numeric string throws, which the catch logs, leaving the raw copy in place.
            allProperties["userId"] = getUserId(videoSource.metadata).toInt()
        } catch (e: Exception) {
            logInfo(Log.ERROR, "exception preparePropertiesMap", e.stackTraceToString())
        }
    }

    /**
     * Only a Boolean true under isPreRoll gives CLIENT_SIDE; a missing value, false, or the string
     * "true" give SERVER_SIDE.
     */
    private fun startAdBreak(data: Map<String, Any>) {
        val adType =
            if ((data["isPreRoll"] == true)) {
                ConvivaSdkConstants.AdType.CLIENT_SIDE
            } else {
                ConvivaSdkConstants.AdType.SERVER_SIDE
            }
        videoAnalytics?.reportAdBreakStarted(
            ConvivaSdkConstants.AdPlayer.CONTENT,
            adType,
            prepareAdInfo(data)
        )
    }

    /**
     * Layering order matters: the ad-technology defaults go in first, the metadata overrides them,
     * and the event's own fields override both. The map is returned even after an exception,
     * possibly partly filled.
     */
    private fun prepareAdInfo(data: Map<String, Any>): Map<String, Any?> {
        val adInfoMap = HashMap<String, Any?>()
        try {
            val eventMetadata = HashMap<String, Any?>()
            val allProperties = HashMap<String, Any?>()
            populateMaps(videoSource, eventMetadata, allProperties)
            adInfoMap.putAll(getAdTechnologyInfo())
            adInfoMap.putAll(eventMetadata)
            // Replaces the valid path URL copied from eventMetadata; a non-null streamUrl in the
            // event data replaces it again below.
            adInfoMap["Conviva.streamUrl"] = videoSource.completeUrl
            // "preroll" gives PREROLL and "postroll" gives POSTROLL; any other value, such as
            // "midroll", or no value at all gives MIDROLL.
            if (data.containsKey("adBreakPosition")) {
                var position = ConvivaSdkConstants.AdPosition.MIDROLL
                val adBreakPosition = data["adBreakPosition"]
                if (adBreakPosition == "preroll") {
                    position = ConvivaSdkConstants.AdPosition.PREROLL
                } else if (adBreakPosition == "postroll") {
                    position = ConvivaSdkConstants.AdPosition.POSTROLL
                }
                adInfoMap["c3.ad.position"] = position
            } else {
                adInfoMap["c3.ad.position"] = ConvivaSdkConstants.AdPosition.MIDROLL
            }
            if (data.containsKey("adDuration")) {
                adInfoMap["Conviva.duration"] = data["adDuration"]
            }
            if (data.containsKey("adId")) {
                // Overrides any c3.ad.id copied from the metadata's adBreakId through
                // ResourceStrings.
                adInfoMap["c3.ad.id"] = data["adId"]
            }
            if (data.containsKey("title")) {
                adInfoMap["Conviva.assetName"] = data["title"]
            }
            if (data.containsKey("adBreakDuration")) {
                adInfoMap["adBreakDuration"] = data["adBreakDuration"]
            }
            if (data.containsKey("adBreakId")) {
                adInfoMap["adBreakId"] = data["adBreakId"]
            }
            if (data.containsKey("streamUrl") && data["streamUrl"] != null) {
                adInfoMap["Conviva.streamUrl"] = data["streamUrl"]
            }
            // The Elvis operator turns both a missing key and a null value into "NA".
            adInfoMap["c3.ad.firstAdId"] = data["firstAdId"] ?: "NA"
            adInfoMap["c3.ad.firstAdSystem"] = data["firstAdSystem"] ?: "NA"
            adInfoMap["c3.ad.creativeId"] = data["creativeId"] ?: "NA"
            adInfoMap["c3.ad.firstCreativeId"] =
                data["firstCreativeId"] ?: "NA"
            adInfoMap["c3.ad.isSlate"] = "NA"
        } catch (e: Exception) {
            logInfo(Log.ERROR, "exception prepareAdInfoMap", e.stackTraceToString())
        }
        return adInfoMap
    }

    /**
     * Derives the stitcher, technology and system labels from the configured providers. Only the
     * client-side provider matched by vmaxProviderName() counts as ClientSide; every other
     * combination reports ServerSide.
     */
    private fun getAdTechnologyInfo(): Map<String, Any?> {
        val adTechnologyInfo = HashMap<String, Any?>()
        val adStitcher =
            if (videoSource.adsProvider.name == CSAI.vmaxProviderName()) {
                "VMAX"
            } else if (videoSource.ssaiProvider.name == SSAI.googleDaiProviderName()) {
                "Google DAI"
            } else {
                // When neither named provider matches, the SSAI provider's own name is used as the
                // stitcher.
                videoSource.ssaiProvider.name
            }
        adTechnologyInfo["c3.ad.adStitcher"] = adStitcher
        adTechnologyInfo["c3.ad.technology"] =
            if (videoSource.adsProvider.name == CSAI.vmaxProviderName()) "ClientSide" else "ServerSide"
        // Uses the client-side provider's name when it is enabled, otherwise the SSAI provider's
        // name.
        adTechnologyInfo["c3.ad.system"] =
            if (videoSource.adsProvider.isEnabled()) videoSource.adsProvider.name else videoSource.ssaiProvider.name
        adTechnologyInfo["c3.ad.position"] = ConvivaSdkConstants.AdPosition.MIDROLL
        adTechnologyInfo["c3.ad.mediaFileApiFramework"] = "NA"
        // Fixed framework strings, written as they stand rather than read from the player library.
        adTechnologyInfo["Conviva.framework"] = "ExoPlayerMedia3"
        adTechnologyInfo["Conviva.frameworkVersion"] = "1.1.1"
        return adTechnologyInfo
    }

    private fun reportAdStarted(data: Map<String, Any>) {
        // Each call rebuilds the ad info, which runs populateMaps again against the stored source.
        adAnalytics?.reportAdStarted(prepareAdInfo(data))
    }

    private fun reportAdEnded() {
        adAnalytics?.reportAdEnded()
    }

    private fun reportAdBreakEnded() {
        videoAnalytics?.reportAdBreakEnded()
    }

    /**
     * The inner check makes only the first failure in a break count, because it clears inAdBreak.
     * A missing or non-String errorMessage is reported as an empty string.
     */
    private fun reportAdFailed(data: Map<String, Any>) {
        if (inAdBreak) {
            adAnalytics?.reportAdFailed(data.get("errorMessage") as? String ?: "")
            inAdBreak = false
        }
    }

    /**
     * The event data is layered over the metadata for the SDK. The sink is notified first, then
     * the SDK, then the global listener; a missing or non-String errorCode makes the cast throw
     * before the last two calls.
     */
    private fun reportPlaybackFailed(event: VideoEvent) {
        val eventMetadata = HashMap<String, Any?>()
        val allProperties = HashMap<String, Any?>()
        populateMaps(videoSource, eventMetadata, allProperties)
        eventMetadata.putAll(event.data())
        sessionListener?.onError(event.data())
        videoAnalytics?.reportPlaybackFailed(event.data()["errorCode"] as String, eventMetadata)
        listener?.onPlaybackFailed(event.data())
    }

    /**
     * Forwards only the event's data to the sink's onWMError.
     */
    fun reportWMError(videoEvent: VideoEvent) {
        val allProperties = HashMap<String, Any?>()
        populateMaps(videoSource, HashMap(), allProperties)
        if (sessionListener != null) {
            sessionListener!!.onWMError(videoEvent.data())
        }
    }

    /**
     * Uses the source that is passed in rather than the stored one. The SDK gets the wait-started
     * event, and the sink gets the property map.
     */
    fun reportUserWaitStarted(videoSource: VideoSource) {
        val eventMetadata = HashMap<String, Any?>()
        val allProperties = HashMap<String, Any?>()
        populateMaps(videoSource, eventMetadata, allProperties)
        if (videoAnalytics != null) {
            videoAnalytics!!.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_STARTED.toString())
        }
        if (sessionListener != null) {
            sessionListener!!.onUserWaitStarted(allProperties)
        }
    }

    /**
     * An open ad is ended before playback itself. Both analytics objects are then released and
     * dropped, and the sink is told and cleared. A second call finds everything null and only
     * rebuilds the maps and logs.
     */
    fun stopSession(videoSource: VideoSource) {
        val eventMetadata = HashMap<String, Any?>()
        val allProperties = HashMap<String, Any?>()
        // Runs before listener is cleared, so trackerId is still included in the properties sent
        // to the sink.
        populateMaps(videoSource, eventMetadata, allProperties)
        AppContainer.getInstance().logger.log(Log.INFO, "VideoAnalyticsManager", "clearAnalyticsSession")
        if (videoAnalytics != null) {
            if (inAdBreak) {
                adAnalytics?.reportAdEnded()
            }
            videoAnalytics?.reportPlaybackEnded()
            videoAnalytics?.release()
            adAnalytics?.release()
            videoAnalytics = null
            adAnalytics = null
        }
        if (sessionListener != null) {
            sessionListener?.onSessionStopped(allProperties)
            sessionListener = null
        }
        listener = null
    }

    /**
     * Updates the content info of the running session without a new playback request. The stored
     * videoSource is not replaced, so later ad and failure reports still describe the original
     * source.
     */
    fun onSourceChanged(videoSource: VideoSource) {
        val eventMetadata = HashMap<String, Any?>()
        val allProperties = HashMap<String, Any?>()
        val hasUserId = hasUserId(videoSource.metadata)
        populateMaps(videoSource, eventMetadata, allProperties)
        videoAnalytics?.setContentInfo(eventMetadata)
        sessionListener?.onContentChanged(hasUserId, allProperties)
    }

    /**
     * Besides the wait-ended event, the SDK's content info is refreshed from the passed-in source.
     */
    fun reportUserWaitEnded(videoSource: VideoSource) {
        val eventMetadata = HashMap<String, Any?>()
        val allProperties = HashMap<String, Any?>()
        populateMaps(videoSource, eventMetadata, allProperties)
        if (videoAnalytics != null) {
            videoAnalytics!!.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_ENDED.toString())
            videoAnalytics!!.setContentInfo(eventMetadata)
        }
        if (sessionListener != null) {
            sessionListener!!.onUserWaitEnded(allProperties)
        }
    }

    /**
     * Worked cases: userId "1234" gives "1234"; "0", Int 0 or no userId give the app viewer id; a
     * userId of another type, such as a Long, goes to getUserId and gives "0".
     */
    private fun getViewerId(metadata: Map<String, Any>): String {
        if (hasUserId(metadata) && "0" != metadata["userId"]) {
            val userId = metadata["userId"]
            if (userId !is Int || userId != 0) {
                return getUserId(metadata)
            }
        }
        return AppContainer.getInstance().viewerId
    }

    companion object {
        /**
         * Maps metadata keys to the keys sent to the SDK; populateMaps uses it as its fixed key
         * list, and several entries map to the same name.
         */
        private val ResourceStrings: MutableMap<String, String> = HashMap()

        init {
            ResourceStrings["appName"] = "c3.cm.channel"
            ResourceStrings["appVersion"] = "c3.app.version"
            ResourceStrings["advertiserId"] = "clientId"
            ResourceStrings["authorName"] = "c3.cm.name"
            ResourceStrings["contentId"] = "c3.cm.id"
            ResourceStrings["contentLabel"] = "c3.cm.categoryType"
            ResourceStrings["contentName"] = "Conviva.assetName"
            ResourceStrings["contentType"] = "c3.cm.contentType"
            ResourceStrings["videoContentType"] = "c3.cm.genre"
            ResourceStrings["favourite"] = "favourite"
            ResourceStrings["tourId"] = "c3.cm.seasonNumber"
            ResourceStrings["tourName"] = "c3.cm.seriesName"
            ResourceStrings["matchName"] = "c3.cm.showTitle"
            ResourceStrings["matchId"] = "c3.cm.episodeNumber"
            ResourceStrings["videoTag"] = "videoTag"
            ResourceStrings["utm_campaign"] = "utmCampaign"
            ResourceStrings["utm_content"] = "utmContent"
            ResourceStrings["utm_medium"] = "utmMedium"
            ResourceStrings["utm_source"] = "utmSource"
            ResourceStrings["utm_term"] = "utmTerm"
            ResourceStrings["abTestUserId"] = "abtestUserId"
            ResourceStrings["abvariant"] = "abvariant"
            ResourceStrings["authorId"] = "authorId"
            ResourceStrings["isCast"] = "isCast"
            ResourceStrings["castDevice"] = "castDevice"
            ResourceStrings["commentaryType"] = "commentaryType"
            ResourceStrings["hashTag"] = "hashTag"
            ResourceStrings["tags"] = "tags"
            ResourceStrings["isAutoPlay"] = "isAutoPlay"
            ResourceStrings["participated"] = "participated"
            ResourceStrings["sectionTitle"] = "sectionTitle"
            ResourceStrings["slotPosition"] = "slotPosition"
            ResourceStrings["sectionPosition"] = "sectionPosition"
            ResourceStrings["screenName"] = "screenName"
            ResourceStrings["source"] = "source"
            ResourceStrings["sportName"] = "sportName"
            ResourceStrings["tourFormat"] = "tourFormat"
            ResourceStrings["fcVideoSessionId"] = "fcVideoSessionId"
            ResourceStrings["fcMediaSessionId"] = "fcMediaSessionId"
            ResourceStrings["utm_url"] = "c3.cm.utmTrackingUrl"
            ResourceStrings["adBreakId"] = "c3.ad.id"
            ResourceStrings["isFreeTrial"] = "isFreeTrial"
            ResourceStrings["isRTH"] = "isRTH"
        }

        private fun hasUserId(metadata: Map<String, Any>): Boolean {
            // A key that is present but holds null counts as having no user id.
            return metadata.containsKey("userId") && metadata["userId"] != null
        }

        /**
         * A String is returned as it is and an Int as its decimal text; any other type, or no id
         * at all, gives "0".
         */
        private fun getUserId(metadata: Map<String, Any>): String {
            if (hasUserId(metadata)) {
                if (metadata["userId"] is String) {
                    return metadata["userId"] as String
                }
                if (metadata["userId"] is Int) {
                    return (metadata["userId"] as Int).toString()
                }
            }
            return "0"
        }

        private fun isUserLoggedIn(metadata: Map<String, Any>): Boolean {
            // Only the String "0" counts as logged out; an Int 0 still counts as logged in.
            return hasUserId(metadata) && "0" != metadata["userId"]
        }

        /**
         * Logs under the tag VideoSessionManager, joining name and value with a space; a null
         * value is printed as "null".
         */
        private fun logInfo(logType: Int, logName: String, logValue: String?) {
            AppContainer.getInstance().logger.log(logType, "VideoSessionManager", "$logName $logValue")
        }
    }
}
