package core

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import com.alneren.video.base.VideoSource
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager

/**
 * Makes the media source a player view plays: a DAI source's stitched stream from the DAI manager
 * (its own URL when DAI gives none), any other source's URL or Uri, fetched with the source's
 * request headers. Once the media is ready the client-side ad manager requests the source's ads.
 */
class MediaSourceLoader(
    private val context: Context,
    private val daiManager: GoogleDAIExtensionManager?,
    private val adManager: CsaiAdManager?,
) {
    interface Listener {
        fun onPrepareStart()
        fun onPrepared()
        fun onError()
    }

    private var mediaSource: MediaSource? = null
    private var factory: DefaultMediaSourceFactory? = null

    fun getMediaSource(): MediaSource? = mediaSource

    fun prepare(source: VideoSource, listener: Listener) {
        listener.onPrepareStart()
        factory = createFactory(source)
        val dai = daiManager
        if (dai != null && source.isDai()) {
            dai.loadStream(source, object : GoogleSSAIV3Manager.ContentCallback {
                override fun onUrlReady(url: String) {
                    finish(source, Uri.parse(url), listener)
                }

                override fun onComplete() {
                    finish(source, ownUri(source), listener)
                }
            })
        } else {
            finish(source, ownUri(source), listener)
        }
    }

    /** The other URLs are played after the main source, as one timeline. */
    fun mergeSources(main: MediaSource, extraSources: List<String>): MediaSource {
        val sourceFactory = factory ?: DefaultMediaSourceFactory(context)
        val extras = extraSources.map { sourceFactory.createMediaSource(MediaItem.fromUri(it)) }
        return ConcatenatingMediaSource(main, *extras.toTypedArray())
    }

    private fun finish(source: VideoSource, uri: Uri?, listener: Listener) {
        val sourceFactory = factory
        if (uri == null || sourceFactory == null) {
            mediaSource = null
            listener.onError()
            return
        }
        mediaSource = sourceFactory.createMediaSource(MediaItem.fromUri(uri))
        listener.onPrepared()
        adManager?.requestAds(source)
    }

    private fun ownUri(source: VideoSource): Uri? = when {
        source.hasValidUrl() -> Uri.parse(source.getValidUrl())
        source.hasUri() -> source.uri
        else -> null
    }

    private fun createFactory(source: VideoSource): DefaultMediaSourceFactory {
        val httpFactory = DefaultHttpDataSource.Factory()
            .setDefaultRequestProperties(source.requestHeaders)
        return DefaultMediaSourceFactory(DefaultDataSource.Factory(context, httpFactory))
    }
}
