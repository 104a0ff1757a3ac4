/*
 * Drives CSLSessionHandler against a MockWebServer whose URL becomes the session's base address.
 * The test reads the requests the handler sends and the session id it keeps in the
 * USER_SESSION_PREF shared preferences. Building the handler is enough to start its network calls.
 * Each test waits on takeRequest with a 5 s limit, then sleeps briefly so the handler's
 * asynchronous work can end before the preferences or the player's events are checked.
 * RecordingPlayer stands in for the player view and keeps each event as its name, errorCode and
 * retryType.
 */
package com.alneren.video.drm

import android.content.Context
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import org.robolectric.RuntimeEnvironment
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.csl.SessionDetails
import com.alneren.video.models.PlayerType
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import o.PlayerEventListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CSLSessionHandlerTest {
  private val context: Context = RuntimeEnvironment.getApplication()
  /**
   * JUnit makes a new instance for each test, so each test gets its own server, and tearDown shuts
   * it down afterwards.
   */
  private val server = MockWebServer()
  /**
   * This is the same file and SESSION_ID_KEY the handler reads and writes, which lets the test
   * seed the stored id and check it later.
   */
  private val prefs = context.getSharedPreferences("USER_SESSION_PREF", Context.MODE_PRIVATE)

  @After
  fun tearDown() = server.shutdown()

  /**
   * trimEnd('/') drops the trailing slash of server.url("/"), leaving a bare base address for the
   * handler's paths. The first test passes a ttl of 3600 and only checks the DELETE; the second
   * passes 0 and sees PUT requests.
   */
  private fun source(ttl: Int) = VideoSource(
      extraData = hashMapOf("appName" to "app"),
      sessionDetails = SessionDetails(server.url("/").toString().trimEnd('/'), "new", ttl))

  @Test
  fun staleSessionIsDeletedAndTheNewOneKeptWhileTheServerExtendsIt() {
    // commit() writes synchronously, so the stale id "old" is stored before the handler is built.
    prefs.edit().putString("SESSION_ID_KEY", "old").commit()
    // Three 200 replies cover the DELETE and any later calls, so none fails and no event reaches
    // the player.
    repeat(3) { server.enqueue(MockResponse().setResponseCode(200)) }
    val player = RecordingPlayer(context)
    CSLSessionHandler("u1", source(ttl = 3600), player)

    // The first request removes the stale session: its JSON body carries the old id, the user id
    // given to the handler and the appName from extraData.
    val delete = server.takeRequest(5, TimeUnit.SECONDS)!!
    assertEquals("DELETE /sessionmanagement/sessions/", "${delete.method} ${delete.path}")
    val body = JSONObject(delete.body.readUtf8())
    assertEquals("old|u1|app", "${body["sessionId"]}|${body["userId"]}|${body["appName"]}")
    // The pause gives the handler time to store the source's session id "new" in place of "old"
    // before the read below.
    Thread.sleep(300)
    assertEquals("new", prefs.getString("SESSION_ID_KEY", null))
    assertEquals(emptyList<String>(), player.events)
  }

  @Test
  fun threeRefusedExtensionsEndTheSessionWithAnError() {
    // Four 460 replies cover three PUT attempts and the DELETE that follows them.
    repeat(4) { server.enqueue(MockResponse().setResponseCode(460)) }
    val player = RecordingPlayer(context)
    CSLSessionHandler("u1", source(ttl = 0), player)

    // Three refused PUTs in a row end the session, and the handler then sends a DELETE.
    repeat(3) { assertEquals("PUT", server.takeRequest(5, TimeUnit.SECONDS)!!.method) }
    assertEquals("DELETE", server.takeRequest(5, TimeUnit.SECONDS)!!.method)
    Thread.sleep(300)
    // Idling the main looper runs whatever the handler posted to it, so any event sent from there
    // has reached the player before the check.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf("onError INVALID_SESSION CSL_DEFAULT_RETRY_ERROR"), player.events)
    // Ending the session after refused extensions also clears the stored id.
    assertNull(prefs.getString("SESSION_ID_KEY", null))
  }

  /** A player that records the events the handler sends it. */
  private class RecordingPlayer(context: Context) : PlayerView(context) {
    val events = mutableListOf<String>()
    override fun sendEvent(eventName: String, eventData: Map<String, Any?>) {
      // Only these three parts are kept, and a missing key prints as null in the string.
      events += "$eventName ${eventData["errorCode"]} ${eventData["retryType"]}"
    }
    override val primaryInstance: Any get() = this
    override val extraInfo: Map<String?, Any?> get() = emptyMap()
    override val currentTime = 0L
    override val isSeekable = false
    override val isPlayingAd = false
    override val isPlaying = false
    override val isReadyForSeek = false
    override var volume = 1f
    override val playerType = PlayerType.ALNEREN
    /**
     * A call to getExoPlayer would throw and fail the test; every other member is an inert stub.
     */
    override fun getExoPlayer(): ExoPlayer = throw UnsupportedOperationException()
    override fun setBuffers(minimumBufferMs: Long, maximumBufferMs: Long) {}
    override fun play() {}
    override fun pause() {}
    override fun seekTo(positionMs: Long) {}
    override fun seekToLive() {}
    override fun retry() {}
    override fun close() {}
    override fun destroy() {}
    override fun getCurrentPosition() = 0L
    override fun getDuration() = 0L
    override fun getBufferedPosition() = 0L
    override fun getVideoSource(): VideoSource? = null
    override fun setVideoSource(videoSource: VideoSource) {}
    override fun setSource(source: VideoSource) {}
    override fun setResizeMode(resizeMode: Int) {}
    override fun setScalingMode(scaleMode: Int) {}
    override fun setRepeatMode(repeatMode: Int) {}
    override fun setPlayBackRate(value: Float) {}
    override fun setBitRateRange(min: Int, max: Int) {}
    override fun updateBitRate(maxVideoBitrate: Int) {}
    override fun setSelectedVideoTrack(type: String?, value: Any?) {}
    override fun setSelectedAudioTrack(type: String?, value: Any?) {}
    override fun setSelectedTextTrack(type: String?, value: Any?) {}
    override fun setTextTracks(vttTrackInfo: ArrayList<Map<String, Any?>>) {}
    override fun releaseSurface() {}
    override fun attachedToSurface() {}
    override fun releaseAdManager() {}
    override fun isAdPlaying() = false
    override fun isFeatureEnabled() = false
    override fun addEventListener(eventListener: PlayerEventListener) {}
    override fun removeEventListener(eventListener: PlayerEventListener) {}
  }
}
