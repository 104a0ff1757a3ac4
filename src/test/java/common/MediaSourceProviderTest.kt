/*
 * Checks how the media source provider turns a VideoSource into a player media source and reports
 * progress through its callback. A plain source is built from its URL by stream type. An
 * IMA_DAI_CORE source first asks its AdsRequester for a stream address and adds the source's query
 * params, and it ends in an error callback when no address comes back. A DAI source of another SDK
 * type is built from its own URL when the DAI manager is supplied. In each case the callbacks
 * arrive as prepare, then ready or error.
 */
package common

import android.widget.FrameLayout
import androidx.media3.common.AdOverlayInfo
import androidx.media3.common.AdViewProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager
import com.alneren.video.base.DAI
import com.alneren.video.base.DAISDKType
import com.alneren.video.base.VideoSource
import o.EventPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaSourceProviderTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Records callback names in call order, so each test can assert the exact sequence.
     */
    private class Steps : MediaSourceProvider.Callback {
        val seen = mutableListOf<String>()
        override fun onSourceReady() { seen += "ready" }
        override fun onPrepare() { seen += "prepare" }
        override fun onError() { seen += "error" }
    }

    /** Answers a DAI stream request with the given address, or fails without one. */
    private class Requester(private val url: String?) : AdsRequester {
        override fun requestDaiUrl(source: VideoSource, callback: AdsRequester.DaiUrlCallback) {
            if (url != null) callback.onDaiUrl(url) else callback.onFailed()
        }
    }

    private fun daiSource() = VideoSource().apply {
        // Enabled DAI with the core SDK type, so prepare goes through the requester; the query
        // params are what the test expects on the stream address.
        ssai = DAI().apply { isEnabled = true; sdkType = DAISDKType.IMA_DAI_CORE; queryParams = "ppid=7" }
    }

    @Test
    fun aPlainSourceIsBuiltByItsTypeAndADaiStreamPlaysTheRequestedAddressWithItsAdParams() {
        val plain = VideoSource().apply { parseUrl("https://video.test/vod/master.m3u8") }
        val plainSteps = Steps()
        // No DAI manager and no requester, since a non-DAI source needs neither.
        val plainProvider = MediaSourceProvider(context, null, null)
        plainProvider.prepare(plain, plainSteps)
        assertEquals(listOf("prepare", "ready"), plainSteps.seen)
        assertTrue(plainProvider.mediaSource is HlsMediaSource)

        // IMA_DAI_CORE asks for the stitched stream first; it plays with the source's ad params.
        val dai = daiSource()
        val daiSteps = Steps()
        val daiProvider = MediaSourceProvider(context, null, Requester("https://dai.test/stream.m3u8"))
        daiProvider.prepare(dai, daiSteps)
        assertEquals(listOf("prepare", "ready"), daiSteps.seen)
        // The media item's URI is the requester's address joined to the params by '?'.
        assertEquals("https://dai.test/stream.m3u8?ppid=7",
            daiProvider.mediaSource!!.mediaItem.localConfiguration!!.uri.toString())

        // No stream from the ad server: the source fails to prepare.
        val failedSteps = Steps()
        MediaSourceProvider(context, null, Requester(null)).prepare(daiSource(), failedSteps)
        assertEquals(listOf("prepare", "error"), failedSteps.seen)
    }

    @Test
    fun aDaiSourceWithoutAnImaIntegrationIsBuiltByItsOwnFactoryBesideThePlayersDaiManager() {
        // Ad view provider for the manager, giving a fresh empty FrameLayout and no overlays.
        val adViews = object : AdViewProvider {
            override fun getAdViewGroup() = FrameLayout(context)
            override fun getAdOverlayInfos() = emptyList<AdOverlayInfo>()
        }
        // As the player makes it for every DAI source; NO_SDK plays the source's own stream.
        val manager = GoogleDAIExtensionManager(context, adViews, EventPlayerView(context), true, false)
        val source = VideoSource().apply { parseUrl("https://video.test/live/master.m3u8"); ssai = DAI().apply { isEnabled = true } }
        val steps = Steps()
        // The same manager serves as both the DAI manager and the requester.
        val provider = MediaSourceProvider(context, manager, manager)
        provider.prepare(source, steps)
        assertEquals(listOf("prepare", "ready"), steps.seen)
        assertEquals("https://video.test/live/master.m3u8", provider.mediaSource!!.mediaItem.localConfiguration!!.uri.toString())
    }
}
