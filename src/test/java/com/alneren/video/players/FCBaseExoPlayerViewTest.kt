/*
 * Exercises FCBaseExoPlayerView's error-recovery and audio-focus rules through RecordingView.
 * RecordingView is a subclass whose play, pause, retry and setSource only append to calls. A
 * PlayerEventListener appends each event name and its retryType to heard. Errors go straight into
 * onPlayerError as media3 PlaybackExceptions. Focus changes go through the listener that the
 * view's lifecycle registers with Robolectric's shadow AudioManager. JUnit builds a new instance
 * per test, so each test starts with a new view and empty lists.
 */
package com.alneren.video.players

import android.content.Context
import android.media.AudioManager
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import com.alneren.video.base.VideoSource
import com.alneren.video.models.PlayerType
import o.PlayerEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FCBaseExoPlayerViewTest {

    /** The base view with playback recorded: what its error and focus rules ask of a player. */
    private class RecordingView(context: Context) : FCBaseExoPlayerView(context) {
        val calls = mutableListOf<String>()
        /**
         * This backs isPlaying, so the base view's focus handling sees the state that play and
         * pause leave behind.
         */
        var playing = false
        override fun getType(): ExoPlayer? = null
        override val primaryInstance: Any get() = this
        override val extraInfo: Map<String?, Any?> get() = emptyMap()
        override val currentTime = 0L
        override val isSeekable = false
        override val isPlayingAd = false
        override val isPlaying get() = playing
        override val isReadyForSeek = false
        override var volume = 1f
        override val playerType = PlayerType.ALNEREN
        override fun getExoPlayer(): ExoPlayer = throw UnsupportedOperationException()
        override fun setBuffers(minimumBufferMs: Long, maximumBufferMs: Long) {}
        override fun play() { calls += "play"; playing = true }
        override fun pause() { calls += "pause"; playing = false }
        override fun seekTo(positionMs: Long) {}
        override fun seekToLive() {}
        override fun retry() { calls += "retry" }
        override fun close() {}
        override fun getCurrentPosition() = 0L
        override fun getDuration() = -1L
        override fun getBufferedPosition() = 0L
        override fun getVideoSource(): VideoSource? = null
        override fun setSource(source: VideoSource) { calls += "load" }
        override fun setResizeMode(resizeMode: Int) {}
        override fun setScalingMode(scaleMode: Int) {}
        override fun setRepeatMode(repeatMode: Int) {}
        override fun setBitRateRange(min: Int, max: Int) {}
        override fun releaseSurface() {}
        override fun attachedToSurface() {}
        override fun releaseAdManager() {}
        override fun isAdPlaying() = false
    }

    private val view = RecordingView(RuntimeEnvironment.getApplication())
    private val heard = mutableListOf<String>()

    init {
        // A missing retryType becomes an empty string, so an event without one is logged as
        // "name:".
        view.addEventListener(PlayerEventListener { heard += it.eventName + ":" + (it.data["retryType"] ?: "") })
    }

    /**
     * Builds a connection-failure PlaybackException with no cause and hands it to the view the way
     * the player's error callback would.
     */
    private fun networkError() = view.onPlayerError(
        PlaybackException("down", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED))

    @Test
    fun aLostConnectionIsRetriedOncePerPlay() {
        // Two failures in a row give one retry and one AUTO_RETRY event; the second failure is
        // neither retried nor reported.
        networkError()
        networkError()
        assertEquals(listOf("retry"), view.calls)
        assertEquals(listOf("onError:AUTO_RETRY"), heard)

        // Sending a play event through sendEvent allows the next connection failure to be retried
        // again.
        view.sendEvent("play", HashMap())
        networkError()
        assertEquals(listOf("retry", "retry"), view.calls)
    }

    @Test
    fun anUndecodableStreamIsLoadedAgainFromItsSavedSource() {
        val decodeError = PlaybackException("bad", null, PlaybackException.ERROR_CODE_DECODING_FAILED)
        // With no source saved yet, the first decoding failure only reports AUTO_RESTART, and
        // calls stays empty.
        view.onPlayerError(decodeError)
        assertEquals(listOf("onError:AUTO_RESTART"), heard)

        // Once a source is saved, the next decoding failure reloads it through setSource and sends
        // no further event, so heard keeps its single entry.
        view.setVideoSource(VideoSource())
        view.onPlayerError(decodeError)
        assertEquals(listOf("load"), view.calls)
        assertEquals(1, heard.size)
    }

    @Test
    fun focusLossPausesAndItsReturnResumesOnlyWhilePlaying() {
        // The host is resumed first; after the later onHostPause, focus loss is shown to be
        // ignored.
        view.onHostResume()
        view.play()
        val audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java))
        // Requesting focus through the view's lifecycle lets the shadow AudioManager capture the
        // focus listener, which the test then calls directly.
        view.lifecycle.requestAudioFocus()
        val focus = audio.lastAudioFocusRequest.listener
        // LOSS pauses the playing view and GAIN plays it again, giving play, pause, play.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(listOf("play", "pause", "play"), view.calls)

        // With the host paused, a loss leaves calls at three entries, even though playing is still
        // true.
        view.onHostPause()
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertEquals(3, view.calls.size)
    }

    @Test
    fun aVideoThatTheUserPausedStaysPausedWhenFocusReturnsAgain() {
        view.onHostResume()
        view.play()
        val audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java))
        view.lifecycle.requestAudioFocus()
        val focus = audio.lastAudioFocusRequest.listener
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        // The user pauses after focus came back, so the view is not playing when focus goes again.
        // The next LOSS adds no pause, and GAIN does not resume it.
        view.pause()
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(listOf("play", "pause", "play", "pause"), view.calls)
    }
}
