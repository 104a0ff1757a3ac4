package com.alneren.video.players.alneren

import android.os.Looper
import com.alneren.video.base.VMAX
import com.alneren.video.base.VMAXVastTag
import com.alneren.video.base.VideoSource
import app.VideoSessionManager
import com.alneren.video.FCVideoPlayer
import o.PlayerEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlneRenExoPlayerViewTest {

    @Test
    fun aVmaxPreRollIsAskedForBeforeTheContentAndTheContentResumesAfterIt() {
        val context = RuntimeEnvironment.getApplication()
        val source = VideoSource().apply {
            parseUrl("https://video.test/vod.m3u8")
            csai = VMAX().apply {
                isEnabled = true
                isPreRollEnabled = true
                preRollTimeout = 1
                preRollMaxDuration = 10
                preRollVastTags = listOf(VMAXVastTag("preroll-1", "VAST"))
            }
        }
        // The app's session manager makes the source's player view (the ExoPlayer view) in the player.
        val session = VideoSessionManager.createVideoSession(source, FCVideoPlayer(context)).getPlaybackSession()
        val player = session.getPlayerView() as AlneRenExoPlayerView
        val events = mutableListOf<String>()
        player.addEventListener(PlayerEventListener { events += it.eventName })
        player.setBuffers(2500, 50000)
        session.startSession()
        shadowOf(Looper.getMainLooper()).idle()

        // The tree's media source builder (common.MediaSourceProvider) made the content's source.
        assertTrue(events.containsAll(listOf("UrlPrepareStart", "UrlPrepared")))
        // The pre-roll is asked for before playback: the content is silenced while it loads.
        assertTrue(events.contains("preroll_loading_start"))
        assertTrue(player.isAdPlaying())
        assertEquals(0f, player.volume, 0f)

        // No ad arrives (the ad SDK is not started) within the 1 s timeout: the content resumes.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("preroll_loading_end", events.last { it.startsWith("preroll") })
        assertFalse(player.isAdPlaying())
        assertEquals(1f, player.volume, 0f)
        assertTrue(player.getExoPlayer().playWhenReady)
        VideoSessionManager.releaseVideoSession(source)
    }
}
