/*
 * Turns a VideoSource into a media3 MediaSource and reports progress through Callback. prepare
 * fires onPrepare and then either builds at once or, for IMA_DAI_CORE streams, waits for
 * AdsRequester to return a stream URL before building. prepareSource must run before any build,
 * because it fills the lateinit uri, mediaItem and both factories that later steps read. For
 * client-side IMA ads, the local DefaultMediaSourceFactory is handed to GoogleDAIExtensionManager
 * once per source hash code, tracked in a set shared by all instances. withFollowups chains extra
 * URLs after a built source.
 */
package common

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.alneren.video.base.CSAI
import com.alneren.video.base.DAI
import com.alneren.video.base.DAISDKType
import com.alneren.video.base.IMA
import com.alneren.video.base.SSAI
import com.alneren.video.base.VideoSource
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager
import core.PlayerManager as PlayerEnvironment

class MediaSourceProvider(
    private val context: Context,
    private val extensionManager: GoogleDAIExtensionManager?,
    private val adsRequester: AdsRequester?
) {
    private lateinit var uri: Uri
    /**
     * Assigned only after a build succeeds, so it stays null until the first success and keeps the
     * previous source when a later DAI URL request fails.
     */
    var mediaSource: MediaSource? = null
        private set

    /**
     * Passed to LoadErrorPolicyFactory.errorPolicy for every factory type that
     * buildMediaSourceFactory returns.
     */
    private val retryCount = 3

    private lateinit var mediaItem: MediaItem
    private lateinit var mediaDataSourceFactory: DataSource.Factory
    private lateinit var mediaSourceFactory: MediaSource.Factory

    /**
     * onPrepare fires first on every route. Ad-free or ad-less sources build synchronously,
     * IMA_DAI_CORE streams build asynchronously, and all other ad setups go through
     * prepareAdsSource.
     */
    fun prepare(videoSource: VideoSource, mediaSourceCallback: Callback) {
        mediaSourceCallback.onPrepare()

        if (videoSource.isAdFree() || isPlainSource(videoSource)) {
            prepareSource(videoSource)
            buildMediaSource(mediaSourceCallback)
        } else if (videoSource.isDaiStream()) {
            val dai = videoSource.getServerSideAds() as DAI

            if (dai.getSdkType() == DAISDKType.IMA_DAI_CORE) {
                requestDaiUrl(videoSource, mediaSourceCallback)
            } else {
                prepareAdsSource(videoSource, mediaSourceCallback)
            }
        } else {
            prepareAdsSource(videoSource, mediaSourceCallback)
        }
    }

    /**
     * True only when both the server-side and the client-side ads are disabled.
     */
    private fun isPlainSource(source: VideoSource): Boolean {
        return !source.getServerSideAds().isEnabled() && !source.getClientSideAds().isEnabled()
    }

    private fun prepareSource(source: VideoSource) {
        mediaDataSourceFactory = createDataSourceFactory(source)
        uri = resolveUri(source)
        mediaItem = buildMediaItem(uri, source)
        mediaSourceFactory = buildMediaSourceFactory(uri, source)
    }

    private fun buildMediaSource(callback: Callback) {
        mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
        callback.onSourceReady()
    }

    /**
     * For SSAI DAI with IMA_DAI_EXTENSION, defaultFactory()!! needs the local factory to be a
     * DefaultMediaSourceFactory. buildMediaSourceFactory returns that type whenever the source is
     * a DAI stream or has client-side ads.
     */
    private fun prepareAdsSource(source: VideoSource, callback: Callback) {
        prepareSource(source)
        maybeRegisterDaiExtension(source)

        if (source.getServerSideAds().isEnabled() && source.getServerSideAds().getAdsType() == SSAI.getDaiAdsType()) {
            val dai = source.getServerSideAds() as DAI
            if (dai.getSdkType() == DAISDKType.IMA_DAI_EXTENSION) {
                extensionManager?.setMediaSourceFactory(defaultFactory()!!)
                // Recorded as false when there is no extension manager.
                source.getServerSideAds().setDaiExtensionActive(extensionManager?.isDaiEnabled() ?: false)
            }
        }

        // With server-side ads on and an extension manager that holds a factory, the item is
        // built by the extension manager's factory, not the local one.
        mediaSource = if (source.getServerSideAds().isEnabled() && extensionManager?.getMediaSourceFactory() != null) {
            extensionManager?.getMediaSourceFactory()!!
                .createMediaSource(mediaItem)
        } else {
            mediaSourceFactory.createMediaSource(mediaItem)
        }

        callback.onSourceReady()
    }

    /**
     * A returned URL U with ad params P is stored as the stream URL "U?P". With no AdsRequester,
     * nothing runs and no callback follows onPrepare.
     */
    private fun requestDaiUrl(source: VideoSource, callback: Callback) {
        adsRequester?.requestDaiUrl(source, object : AdsRequester.DaiUrlCallback {
            override fun onDaiUrl(daiUrl: String) {
                log(
                    Log.INFO,
                    "playUrl","player call back $daiUrl"
                )

                (source.getServerSideAds() as DAI).setStreamUrl(
                    "${daiUrl}?${(source.getServerSideAds() as DAI).getAdParams()}"
                )
                // Must rerun after setStreamUrl so that resolveUri, the media item and the factory
                // pick up the new stream URI.
                prepareSource(source)
                maybeRegisterDaiExtension(source)
                buildMediaSource(callback)
            }

            override fun onFailed() {
                log(
                    Log.INFO,
                    "onAdFailed","player call back"
                )
                // The failure path leaves mediaSource untouched and calls only onError.
                callback.onError()
            }
        })
    }

    /**
     * Attaches the factory only when client-side IMA ads are enabled, the ad tag URL is non-empty,
     * the source's hash code is new and the app status code is not 3. The hash is recorded before
     * attaching, so any later source with an equal hash code is skipped in every provider
     * instance.
     */
    private fun maybeRegisterDaiExtension(source: VideoSource) {
        if (!source.getClientSideAds().isEnabled()
            || source.getClientSideAds().getAdsType() != CSAI.getImaAdsType()) {
            return
        }

        val ima = source.getClientSideAds() as IMA
        if (TextUtils.isEmpty(ima.adTagUrl())) return

        if (handledSources.contains(source.hashCode()) || PlayerEnvironment.getInstance().getAppState().getStatus().getCode() == 3) return

        handledSources.add(source.hashCode())
        extensionManager?.attachMediaSourceFactory(defaultFactory()!!)
    }

    /**
     * A DAI stream whose DAI is enabled plays its stream URI. Otherwise the explicit source.uri
     * wins, and the parsed getValidUrl() is the fallback.
     */
    private fun resolveUri(source: VideoSource): Uri {
        if (source.isDaiStream()) {
            val dai = source.getServerSideAds() as DAI
            if (dai.isDaiEnabled()) {
                return (source.getServerSideAds() as DAI).getStreamUri()
            }
        }
        return source.uri ?: Uri.parse(source.getValidUrl())
    }

    /**
     * Null when prepareSource has not yet run, or when the local factory is a format-specific one
     * such as HLS or DASH.
     */
    private fun defaultFactory(): DefaultMediaSourceFactory? =
        if (::mediaSourceFactory.isInitialized) {
            (mediaSourceFactory as? DefaultMediaSourceFactory)
        } else {
            null
        }

    private fun createDataSourceFactory(source: VideoSource): DataSource.Factory =
        PlayerEnvironment.getInstance()
            .getDataSourceProvider()
            .create(context, source.getDataSourceConfig(), source.getDataSourceExtras(), source.requestHeaders)

    /**
     * If building the IMA ads configuration throws, the exception is printed and the item is built
     * without ads. Any drmDetails yields a multi-session Widevine config and forces the MPD MIME
     * type, with null headers replaced by an empty map.
     */
    private fun buildMediaItem(uri: Uri, source: VideoSource): MediaItem {
        val builder = MediaItem.Builder().setUri(uri)

        if (source.getClientSideAds().isEnabled() &&
            source.getClientSideAds().getAdsType() == CSAI.getImaAdsType()) {

            try {
                val ads = source.getClientSideAds() as IMA
                builder.setAdsConfiguration(
                    MediaItem.AdsConfiguration.Builder(
                        Uri.parse(ads.adTagUrl())
                    ).build()
                )
            } catch (e : Exception){
                e.printStackTrace()
            }
        }

        if (source.drmDetails != null) {
            builder
                .setDrmConfiguration(
                    MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                        .setLicenseUri(source.drmDetails?.getLicenceUrl())
                        .setLicenseRequestHeaders(source.drmDetails?.getHeaders() ?: mutableMapOf())
                        .setMultiSession(true)
                        .build()
                )
                .setMimeType(MimeTypes.APPLICATION_MPD)
        }

        return builder.build()
    }

    /**
     * Reads the mediaDataSourceFactory field, so createDataSourceFactory must already have run.
     * Ad-bearing sources get a DefaultMediaSourceFactory, which infers the type per item.
     * Otherwise the last path segment, or else the "format" query parameter, is used:
     * "stream.m3u8" maps to HLS and "clip.mp4" maps to OTHER (progressive).
     */
    private fun buildMediaSourceFactory(uri: Uri, source: VideoSource): MediaSource.Factory {
        val contentType = uri.lastPathSegment ?: uri.getQueryParameter("format")

        if (source.isDaiStream() || source.getClientSideAds().isEnabled()) {
            return DefaultMediaSourceFactory(mediaDataSourceFactory).apply {
                setLoadErrorHandlingPolicy(
                    LoadErrorPolicyFactory.errorPolicy(retryCount)
                )
            }
        }

        // Without a path segment or format parameter the type falls through to "unsupported"
        return when (val type = if (!contentType.isNullOrEmpty()) Util.inferContentType(contentType) else 5) {
            C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(mediaDataSourceFactory), mediaDataSourceFactory
            ).apply {
                setLoadErrorHandlingPolicy(
                    LoadErrorPolicyFactory.errorPolicy(retryCount)
                )
            }

            // Chunkless preparation lets HLS prepare from the playlist alone, without loading
            // media chunks first.
            C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(mediaDataSourceFactory)
                .setAllowChunklessPreparation(true)
                .apply {
                    setLoadErrorHandlingPolicy(
                        LoadErrorPolicyFactory.errorPolicy(retryCount)
                    )
                }

            C.CONTENT_TYPE_OTHER -> ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                .apply {
                    setLoadErrorHandlingPolicy(
                        LoadErrorPolicyFactory.errorPolicy(retryCount)
                    )
                }

            C.CONTENT_TYPE_SS -> SsMediaSource.Factory(
                DefaultSsChunkSource.Factory(mediaDataSourceFactory), mediaDataSourceFactory
            ).apply {
                setLoadErrorHandlingPolicy(
                    LoadErrorPolicyFactory.errorPolicy(retryCount)
                )
            }

            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }

    /**
     * The original source plays first, then each follow-up in list order. An empty list yields a
     * concatenation holding only the original.
     */
    fun withFollowups(mediaSource: MediaSource, followupUrls: List<String>): MediaSource {
        val concatenatingMediaSource = ConcatenatingMediaSource()
        concatenatingMediaSource.addMediaSource(mediaSource)
        followupUrls.forEach {
            val newMediaSource = createSimpleSource(createFollowupSource(it))
            concatenatingMediaSource.addMediaSource(newMediaSource)
        }

        return concatenatingMediaSource
    }

    private fun createFollowupSource(it: String): VideoSource = VideoSource().apply {
        parseUrl(it)
    }

    /**
     * Reuses the data source factory from the last prepareSource call, so prepare must have run
     * before withFollowups. It leaves the instance's uri, mediaItem and factory fields unchanged.
     */
    private fun createSimpleSource(source: VideoSource): MediaSource {
        val uri: Uri = resolveUri(source)
        val mediaItem = buildMediaItem(uri, source)
        val mediaSourceFactory = buildMediaSourceFactory(uri, source)
        return mediaSourceFactory.createMediaSource(mediaItem)
    }

    /**
     * onPrepare starts each prepare call, onSourceReady follows once mediaSource is set, and
     * onError is raised only when the DAI URL request fails.
     */
    interface Callback {
        fun onSourceReady()
        fun onPrepare()
        fun onError()
    }

    companion object {
        // Hash codes of sources whose factory was already attached to the extension manager
        private val handledSources = HashSet<Int>()

        /**
         * Logs under the tag "SSAI" with the message "methodName / extraString".
         */
        @JvmStatic
        fun log(priority: Int, methodName : String, extraString : String) {
            PlayerEnvironment.getInstance().getLogger()
                .log(
                    priority,
                    "SSAI",
                    "$methodName / $extraString"
                )
        }
    }
}
