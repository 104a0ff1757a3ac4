package o

import androidx.media3.exoplayer.ExoPlayer
import com.alneren.video.base.CSAI
import com.alneren.video.base.IMA
import com.alneren.video.base.PlayerView
import com.alneren.video.base.SSAI
import com.alneren.video.base.VideoSource
import com.alneren.video.drm.DRMDetails

// The video SDK's classes under the names o.VideoAnalyticsTracker reads them by.

/** The player the view plays on. */
val PlayerView.exoPlayer: ExoPlayer
    get() = getExoPlayer()

/** The source's context (the analytics metadata the app sets), written through by the tracker. */
@Suppress("UNCHECKED_CAST")
val VideoSource.metadata: MutableMap<String, Any>
    get() = contextParams as MutableMap<String, Any>

/** The source's client-side ads. */
val VideoSource.adsProvider: CSAI
    get() = csai

/** The source's server-side ads. */
val VideoSource.ssaiProvider: SSAI
    get() = ssai

/** The stream's address without its query ("" when it is unset or blocked). */
val VideoSource.validPathUrl: String
    get() = getValidPathUrl()

/** The stream's whole address ("" when it is unset or blocked). */
val VideoSource.completeUrl: String
    get() = getValidUrl()

/** Client-side ads play through IMA. */
fun VideoSource.hasIma(): Boolean = csai is IMA && isCsai()

/** Server-side ads are stitched by Google DAI. */
fun VideoSource.hasDai(): Boolean = hasDaiAds()

/** The ads' provider. */
val CSAI.name: String?
    get() = provider

val SSAI.name: String?
    get() = provider

val DRMDetails.licenseUrl: String?
    get() = licenceUrl
