package core

import android.content.Context
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import o.TrackHelper

/** Makes the ExoPlayer view's player: the SDK's buffer limits, the given start thresholds and the view's track selector. */
object PlayerFactory {
    @JvmStatic
    fun create(
        context: Context,
        bufferForPlaybackMs: Int,
        bufferForPlaybackAfterRebufferMs: Int,
        trackHelper: TrackHelper,
    ): ExoPlayer {
        val config = PlayerManager.getInstance().bufferConfig()
        val minBufferMs = config.getMinBufferMs().toInt()
        // The start thresholds can't exceed the buffer they wait for.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                minBufferMs,
                maxOf(config.getMaxBufferMs().toInt(), minBufferMs),
                minOf(bufferForPlaybackMs, minBufferMs),
                minOf(bufferForPlaybackAfterRebufferMs, minBufferMs),
            )
            .build()
        return ExoPlayer.Builder(context)
            .setLoadControl(loadControl)
            .setTrackSelector(trackHelper.getTrackSelector())
            .build()
    }
}
