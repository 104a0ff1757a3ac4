package com.alneren.video.players.alneren

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.common.AdViewProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.alneren.video.base.VideoSource

/**
 * The ExoPlayer view's surface: media3's player view (no controls: the script draws them) with
 * the ad container over it, which ad managers fill and hide again.
 */
class ExoPlayerLayout(context: Context) : FrameLayout(context) {
    val exoPlayerView: PlayerView = PlayerView(context).apply { useController = false }

    /** The container ads are shown in; hidden while content plays. */
    val quickMarkView: FrameLayout = FrameLayout(context).apply { visibility = View.INVISIBLE }

    val adViewProvider: AdViewProvider = object : AdViewProvider {
        override fun getAdViewGroup(): ViewGroup = quickMarkView
    }

    private var player: ExoPlayer? = null
    private var videoSource: VideoSource? = null

    init {
        addView(exoPlayerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(quickMarkView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPlayer(player: ExoPlayer?) {
        this.player = player
        exoPlayerView.player = player
    }

    fun setVideoSource(videoSource: VideoSource) {
        this.videoSource = videoSource
    }

    /** One of media3's AspectRatioFrameLayout resize modes (fit, fixed width/height, fill, zoom). */
    fun setPlayerResizeMode(resizeMode: Int) {
        exoPlayerView.resizeMode = resizeMode
    }

    /** The surface is handed back: the player draws nowhere until attached again. */
    fun reset() {
        exoPlayerView.player = null
    }

    fun attach() {
        exoPlayerView.player = player
    }

    fun detach() {
        exoPlayerView.player = null
        player = null
    }
}
