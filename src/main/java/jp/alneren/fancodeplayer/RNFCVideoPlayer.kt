package jp.alneren.fancodeplayer

import app.Converters
import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.VideoSource
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import core.EventTracker
import core.PlayerManager
import app.VideoSessionManager
import o.PlayerEvent

/**
 * The player view React shows (view manager jp.alneren.FCPlayerManager): the player's events go
 * to the script under their names, on this view, while a React instance runs.
 */
class RNFCVideoPlayer(
    themedReactContext: ThemedReactContext,
    private val reactContext: ReactApplicationContext,
) : FCVideoPlayer(themedReactContext) {

    private val analyticsContext = HashMap<String, Any>()

    /** The view is on screen: playback may start, with the source it has or gets. */
    fun onVisible() = playFromStart()

    /** React dropped the view: its player and session callbacks go. */
    fun release() {
        closePlayer()
        onHostDestroy()
    }

    fun getName(): String = NAME

    fun seekTo(positionMs: Int) = seek(positionMs)

    fun seekToLive() = resumeSession()

    fun updateAnalyticsContext(context: HashMap<String, Any>) {
        analyticsContext.putAll(context)
        addContext(context)
    }

    /** Reports the script's ad click to analytics, with the view's analytics context. */
    fun reportAdClick() {
        PlayerManager.getInstance().initAnalytics()
        EventTracker.trackEvent("ad_clicked", analyticsContext)
    }

    fun stopPlayback(videoSource: VideoSource) = PlayerManager.getInstance().stopPlayback(videoSource)

    override fun onVideoEvent(event: PlayerEvent) {
        super.onVideoEvent(event)
        if (reactContext.hasActiveReactInstance()) {
            reactContext.getJSModule(RCTEventEmitter::class.java)
                .receiveEvent(id, event.name, Converters.convertMap(event.data))
        }
    }

    companion object {
        const val NAME = "RNFCVideoPlayer"

        /** Stops and forgets the session of the source, whichever view plays it. */
        @JvmStatic
        fun clearVideoSession(videoSource: VideoSource) = VideoSessionManager.releaseVideoSession(videoSource)
    }
}
