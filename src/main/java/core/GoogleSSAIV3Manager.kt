/*
 * Connects an ExoPlayer-backed player view to Google IMA dynamic ad insertion for live streams. At
 * construction it builds a stream display container around an adapter that maps IMA's
 * VideoStreamPlayer calls onto the ExoPlayer, registers overlay views as friendly obstructions,
 * and forwards in-stream metadata to IMA callbacks. loadStream then sends a live stream request
 * through the ads loader. When IMA answers, onAdsManagerLoaded starts the stream manager, and IMA
 * hands the stitched URL back through loadUrl to the caller's ContentCallback. Ad events and
 * errors are turned into player events, and release tears down the loader, the manager and the
 * metadata listener.
 */
package core

import android.content.Context
import android.util.Log
import android.view.View
import androidx.media3.common.AdOverlayInfo
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import com.alneren.video.base.DAI
import com.alneren.video.base.VideoSource
import com.alneren.video.models.VideoType
import com.alneren.video.players.FCBaseExoPlayerView
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer
import com.google.ads.interactivemedia.v3.api.StreamManager
import com.google.ads.interactivemedia.v3.api.StreamRequest
import com.google.ads.interactivemedia.v3.api.StreamRequest.StreamFormat
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer.VideoStreamPlayerCallback

/**
 * The enabled flag is passed unchanged to AdEventMapper.resolveVisibility each time an ad event
 * arrives.
 */
class GoogleSSAIV3Manager(
    private val context: Context,
    private val adViewProvider: AdViewProvider,
    private val player: FCBaseExoPlayerView,
    private val enabled: Boolean
) : AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {

    /**
     * onUrlReady receives the URL that IMA passes to loadUrl. onComplete is called only after an
     * ad error has been reported to the player.
     */
    interface ContentCallback {
        fun onUrlReady(url: String)
        fun onComplete()
    }

    private val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()
    /**
     * May be null. Pause, resume and seek then do nothing, the metadata listener is never
     * attached, and progress is reported as not ready.
     */
    private val exoPlayer: ExoPlayer? = player.type

    private var adsLoader: AdsLoader? = null
    private var streamManager: StreamManager? = null
    private var displayContainer: StreamDisplayContainer? = null

    private var videoSource: VideoSource? = null
    private var callback: ContentCallback? = null
    /**
     * Filled by IMA through addCallback and removeCallback. Every entry gets metadata text, and
     * pause or resume notices.
     */
    private val callbacks = mutableListOf<VideoStreamPlayerCallback>()
    private var metadataListener: Player.Listener? = null

    var active = false
        private set

    init {
        val settings = sdkFactory.createImaSdkSettings()
        settings.playerType = "FCVideoPlayer"

        val streamPlayer = createStreamPlayer()
        // Throws if the provider has no ad view group, so construction needs one to exist.
        val adContainer = adViewProvider.adViewGroup!!
        displayContainer = ImaSdkFactory.createStreamDisplayContainer(adContainer, streamPlayer)

        // Each overlay the provider lists is registered with its purpose mapped by purposeOf. An
        // overlay with no reason detail gets "Unknown reason".
        for (i in 0 until adViewProvider.adOverlayInfos.size) {
            val overlay = adViewProvider.adOverlayInfos[i]
            displayContainer?.registerFriendlyObstruction(
                sdkFactory.createFriendlyObstruction(
                    overlay.view, purposeOf(overlay.purpose),
                    overlay.reasonDetail ?: "Unknown reason"
                )
            )
        }

        // The player's qmView, when present, is also registered as a friendly obstruction with
        // purpose OTHER.
        if (player.qmView != null) {
            displayContainer?.registerFriendlyObstruction(
                sdkFactory.createFriendlyObstruction(
                    player.qmView!!, FriendlyObstructionPurpose.OTHER,
                    "Watermarking overlay"
                )
            )
        }

        metadataListener = object : Player.Listener {
            override fun onMetadata(metadata: Metadata) {
                for (i in 0 until metadata.length()) {
                    val entry = metadata[i]
                    log(Log.INFO, "onMetadata", entry.toString())
                    // Only ID3 TXXX frames, which pass their value, and emsg events, whose raw
                    // bytes are decoded as UTF-8, reach the IMA callbacks. All other entries are
                    // only logged.
                    if (entry is TextInformationFrame && "TXXX" == entry.id) {
                        for (callback in callbacks) {
                            callback.onUserTextReceived(entry.value)
                        }
                    } else if (entry is EventMessage) {
                        val message = String(entry.messageData, Charsets.UTF_8)
                        for (callback in callbacks) {
                            callback.onUserTextReceived(message)
                        }
                    }
                }
            }
        }.also { exoPlayer?.addListener(it) }

        // displayContainer was assigned above, so the non-null assertion holds here. The loader is
        // built after every obstruction and the listener are in place.
        adsLoader = sdkFactory.createAdsLoader(context, settings, displayContainer!!)
    }

    fun loadStream(vSource: VideoSource, callback: ContentCallback) {
        videoSource = vSource
        val hiddenViewRef = vSource.obsView
        // When get() yields null, no hidden-view obstruction is registered and the stream request
        // goes ahead anyway.
        val hiddenView = hiddenViewRef?.get() as View?
        if (hiddenView != null) {
            // The view is read again through videoSource, which holds vSource since the assignment
            // above, so it is the same view that was just checked. The value 4 goes through the
            // same purposeOf mapping as the overlays.
            val obstruction = sdkFactory.createFriendlyObstruction(
                (videoSource?.obsView?.get() as View?)!!,
                purposeOf(4),
                "Hidden view"
            )
            displayContainer?.registerFriendlyObstruction(obstruction)
        }

        this.callback = callback
        // The listeners are attached before requestStream, so the loaded or error result reaches
        // this instance.
        adsLoader?.addAdErrorListener(this)
        adsLoader?.addAdsLoadedListener(this)

        val request = createStreamRequest(vSource)
        adsLoader?.requestStream(request)
    }

    private fun createStreamRequest(source: VideoSource): StreamRequest {
        // assetKey must be non-null, or the assertion throws. The second argument to
        // createLiveStreamRequest is passed as null.
        val liveStreamRequestBuilder: StreamRequest = sdkFactory.createLiveStreamRequest(
            source.assetKey!!, null
        )
        // Throws ClassCastException unless ssai is a DAI. Only a String-valued "cust_params" entry
        // is forwarded. For {"cust_params":"a=1","x":"y"} the request gets just
        // {"cust_params":"a=1"}, and a non-String cust_params is dropped.
        val dynamicAdInsertion = source.ssai as DAI
        if (dynamicAdInsertion.adTagParams.containsKey("cust_params")) {
            val params = dynamicAdInsertion.adTagParams.getValue("cust_params")
            if (params != null && params is String) {
                liveStreamRequestBuilder.adTagParameters = mapOf("cust_params" to params)
            }
        }

        // Any video type other than HLS, including unknown ones, is requested as DASH.
        liveStreamRequestBuilder.format = if (source.videoType == VideoType.HLS) {
            StreamFormat.HLS
        } else {
            StreamFormat.DASH
        }
        return liveStreamRequestBuilder
    }

    private fun createStreamPlayer(): VideoStreamPlayer {
        return object : VideoStreamPlayer {
            /**
             * IMA calls this once the stream is ready. Subtitles are ignored, and the URL goes
             * only to the callback stored by loadStream.
             */
            override fun loadUrl(url: String, subtitles: List<HashMap<String, String>>) {
                log(Log.INFO, "loadUrl", "")
                callback?.onUrlReady(url)
            }

            override fun pause() {
                exoPlayer?.pause()
            }

            override fun resume() {
                exoPlayer?.play()
            }

            override fun seek(position: Long) {
                log(Log.INFO, "seek", "")
                exoPlayer?.seekTo(position)
            }

            override fun addCallback(videoStreamPlayerCallback: VideoStreamPlayerCallback) {
                callbacks.add(videoStreamPlayerCallback)
            }

            override fun removeCallback(videoStreamPlayerCallback: VideoStreamPlayerCallback) {
                callbacks.remove(videoStreamPlayerCallback)
            }

            override fun onAdBreakStarted() {
                log(Log.INFO, "onAdBreakStarted", "")
            }

            override fun onAdBreakEnded() {
                // Only logs, and only when an ExoPlayer exists.
                exoPlayer?.run { log(Log.INFO, "onAdBreakEnded", "") }
            }

            override fun onAdPeriodStarted() {
                log(Log.INFO, "onAdPeriodStarted", "")
            }

            override fun onAdPeriodEnded() {
                log(Log.INFO, "onAdPeriodEnded", "")
            }

            override fun getContentProgress(): VideoProgressUpdate {
                return if (exoPlayer == null) {
                    VideoProgressUpdate.VIDEO_TIME_NOT_READY
                } else {
                    // Position and duration come from the player view, not from the ExoPlayer,
                    // even though the null check is on the ExoPlayer.
                    VideoProgressUpdate(player.getCurrentPosition(), player.getDuration())
                }
            }

            /**
             * A fixed volume of 100 is reported no matter what the player's actual volume is.
             */
            override fun getVolume(): Int = 100
        }
    }

    override fun onAdEvent(adEvent: AdEvent) {
        log(Log.INFO, "onAdEvent", "event $adEvent")
        // A null result from the mapper means no event is sent. Otherwise its state and message
        // are forwarded to the player.
        AdEventMapper.resolveVisibility(adEvent, adViewProvider, enabled)?.run {
            player.sendEvent(state, message)
        }
    }

    override fun onAdError(adError: AdErrorEvent) {
        // Every map value is null when the event carries no error, but the event is still sent and
        // onComplete still runs.
        log(Log.INFO, "onAdError", "$adError \\n ${adError.error?.message}\"")
        val errorMap = HashMap<String, Any?>()
        errorMap["errorCode"] = adError.error?.errorCode?.name
        errorMap["errorMessage"] = adError.error?.localizedMessage
        errorMap["stackTrace"] = adError.error?.let { it.stackTraceToString() }
        player.sendEvent("liveStreamAdLoadError", errorMap)
        callback?.onComplete()
    }

    /**
     * The stream manager reports to this instance for both errors and events. After init(), IMA
     * drives playback through the stream player adapter, starting with loadUrl.
     */
    override fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        player.sendEvent("SSAILoaded", HashMap())
        streamManager = event.streamManager
        streamManager?.run {
            addAdErrorListener(this@GoogleSSAIV3Manager)
            addAdEventListener(this@GoogleSSAIV3Manager)
            init()
        }
    }

    /**
     * Ad listeners and entries in callbacks are not cleared here; displayContainer stays set, so this
     * instance is not meant to load another stream afterwards.
     */
    fun release() {
        active = false
        adsLoader?.release()
        adsLoader = null
        streamManager?.destroy()
        streamManager = null
        // Removes the metadata listener from the ExoPlayer, so in-stream metadata stops reaching
        // the IMA callbacks.
        metadataListener?.let { exoPlayer?.removeListener(it) }
        metadataListener = null
    }

    fun notifyPause() {
        // Forwards a pause to each IMA callback currently registered. Nothing is sent if IMA has
        // added none.
        callbacks.forEach { it.onPause() }
    }

    fun notifyResume() {
        callbacks.forEach { it.onResume() }
    }

    companion object {
        @JvmStatic
        fun log(level: Int, methodName: String, s: String) {
            // Every line is tagged "GoogleSSAIV3Manager" and prefixed with the method name.
            PlayerManager.getInstance().logger.log(level, "GoogleSSAIV3Manager", "$methodName $s")
        }

        @JvmStatic
        fun purposeOf(type: Int): FriendlyObstructionPurpose {
            // Values outside the four listed constants fall back to OTHER, the same as
            // PURPOSE_OTHER.
            return when (type) {
                AdOverlayInfo.PURPOSE_CONTROLS -> FriendlyObstructionPurpose.VIDEO_CONTROLS
                AdOverlayInfo.PURPOSE_CLOSE_AD -> FriendlyObstructionPurpose.CLOSE_AD
                AdOverlayInfo.PURPOSE_NOT_VISIBLE -> FriendlyObstructionPurpose.NOT_VISIBLE
                AdOverlayInfo.PURPOSE_OTHER -> FriendlyObstructionPurpose.OTHER
                else -> FriendlyObstructionPurpose.OTHER
            }
        }
    }
}
