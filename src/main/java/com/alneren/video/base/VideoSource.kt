/*
 * Describes one playable video for the player: where it is fetched from (URL, path URL or Uri),
 * its request headers and context, its DRM, session and watermark details, and which ad mode
 * applies. Callers set fields or call parseUrl, then ask canPlay or the ad checks. loadDynamicAds
 * runs canPlay before it hands the asset key and URL to the server-side ad object. Identity comes
 * from getUniqueId, which both equals and hashCode use, so sources built differently compare equal
 * when their key fields agree. The source can be sent through a Parcel, written and read in one
 * fixed field order.
 */
package com.alneren.video.base

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.alneren.video.csl.SessionDetails
import com.alneren.video.drm.DRMDetails
import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoType
import java.lang.ref.WeakReference
import java.net.URL
import app.Logger
import common.StringChecker

/**
 * Because equals and hashCode are written out below, the data class keeps them and generates only
 * copy, componentN and toString. A copy is shallow: it shares the same MutableMap instances and
 * the same ssai and csai objects.
 */
data class VideoSource constructor(

        var requestHeaders: MutableMap<String, String> = HashMap(),
        var contextParams: MutableMap<String, Any?> = HashMap(),
        var extraData: MutableMap<String, String> = HashMap(),
        var assetKey: String? = null,
        var contentId: String? = null,
        var title: String? = null,
        var description: String? = null,
        var posterUrl: String? = null,
        var drmDetails: DRMDetails? = null,
        var sessionDetails: SessionDetails? = null,
        var ssai: SSAI = SSAI(),
        var csai: CSAI = CSAI(),
        var networkProtocol: String = "HTTP/1.1",
        var pathUrl: String? = null,
        var uri: Uri? = null,
        var playerType: PlayerType = PlayerType.ALNEREN,
        var url: URL? = null,
        var videoType: VideoType = VideoType.HLS,
        var duration: Int? = 0,
        var subTitle: String? = null,
        var shouldCache: Boolean = false,
        var obsView: WeakReference<View>? = null,
        var wmDetails: WMDetails? = null,
        var videoHashKey: Int? = null,
        var followupUrls: List<String> = mutableListOf()

) : Parcelable {
        /**
         * The init block runs after every constructor call, including the one in createFromParcel,
         * so any value already stored under this lowercase key is replaced. A key that differs
         * only in case, such as Referer, stays beside it in the HashMap.
         */
        init {
                // Every request carries a referer header
                requestHeaders?.put("referer", "https://video.example/")
        }

        // Stores the URL and keeps its protocol, host and path as the path URL
        fun parseUrl(urlString: String){
                // URL throws MalformedURLException for text it cannot parse before url or pathUrl
                // is assigned, so a failed call leaves both fields as they were.
                val parsedUrl = URL(urlString)
                url = parsedUrl
                pathUrl = parsedUrl.protocol + "://" + parsedUrl.host + parsedUrl.path
        }

        /**
         * Returns the URL's text only when hasValidUrl passes and otherwise an empty string, never
         * null. loadDynamicAds passes this result to the DAI loader.
         */
        fun getValidUrl(): String{
                return if(hasValidUrl()) {
                        "$url"
                } else {
                        ""
                }
        }

        fun getValidPathUrl(): String{
                return if(hasValidPathUrl()) {
                        "$pathUrl"
                } else {
                        ""
                }
        }
        /**
         * A null pathUrl falls to the ?: true default and so counts as invalid; the path is valid
         * only when it is set and StringChecker.isBlocked returns false for it.
         */
        private fun hasValidPathUrl(): Boolean{
                return (pathUrl?.let { StringChecker.isBlocked(it) } ?: true).not()
        }

        /**
         * Same rule as hasValidPathUrl, applied to url's string form. It is public and is also
         * used by canPlay and getUniqueId.
         */
        fun hasValidUrl(): Boolean{
                return (url?.toString()?.let { StringChecker.isBlocked(it) }?: true).not()
        }

        fun hasUri(): Boolean{
                // True whenever uri is non-null; the Uri's content is not checked.
                return uri?.run { true }?:false
        }

        /**
         * A DAI stream can play from its asset key alone; otherwise a valid URL or any Uri is
         * needed. Example: assetKey set, ssai enabled with daiType and url null gives true, while
         * the same source with ssai off and no Uri gives false.
         */
        fun canPlay():Boolean{
                if((assetKey?.let { StringChecker.isBlocked(it) } ?: true).not()
                        && ssai.isEnabled()
                        && ssai.adType== SSAI.ServerSideAdsConstants.daiType){
                        return true
                }
                if(hasValidUrl() || hasUri()){
                        return true
                }
                return false
        }

        /**
         * Live only when the contentType entry equals the String LIVE exactly. A missing key, a
         * different case or a non-String value all mean not live.
         */
        fun isLive()= (contextParams.contains("contentType") && "LIVE" == contextParams["contentType"])

        fun loadDynamicAds(){
                if(canPlay()
                        && ssai.isEnabled()
                        && SSAI.ServerSideAdsConstants.daiType == ssai.adType){
                        // Requires ssai to be a DAI instance whenever its adType is daiType, since
                        // the cast throws ClassCastException otherwise. A null assetKey skips the
                        // load without any error.
                        assetKey?.run {
                                (ssai as DAI).load(this,getValidUrl(),videoType)
                        }
                }
        }

        fun getUniqueId(): String {

                // Joins the content id, then the valid URL or else the Uri, the asset key, DRM
                // key, session id and hash key, with each null taken as empty text. Example:
                // contentId abc, url blocked, uri null, assetKey k and videoHashKey 7 give abck7.
                // A source with none of these set yields an empty string.
                return ((contentId?:"")+(if (hasValidUrl()) "$url" else if(hasUri()) "$uri" else "") +(assetKey?:"")+(drmDetails?.key ?:"") + (sessionDetails?.sessionId?:"") + (videoHashKey?.toString() ?: ""))
        }

        fun hasPrimaryAds(): Boolean{
                // Both ad checks need csai enabled; adType then decides whether the ads count as
                // primary or secondary.
                if(csai.isEnabled() && csai.adType == CSAI.ClientSideAdsConstants.primaryType){
                        return true
                }
                return false
        }

        fun hasSecondaryAds(): Boolean{
                if(csai.isEnabled() && csai.adType == CSAI.ClientSideAdsConstants.secondaryType){
                        return true
                }
                return false
        }

        /**
         * Mid-roll ad breaks are placed in segmented streams (HLS, DASH) only.
         */
        fun isMidRollSupported(): Boolean = videoType == VideoType.HLS || videoType == VideoType.DASH

        /** Client-side ads through VMAX. */
        fun isVmax(): Boolean = hasSecondaryAds()

        /** Client-side ads through IMA. */
        fun isCsai(): Boolean = hasPrimaryAds()

        /** Server-side ads stitched by Google DAI. */
        fun isDai(): Boolean = hasDaiAds()

        fun isPlayable(): Boolean = canPlay()

        /** What names the source in the session logs: its unique id. */
        fun getId(): String = getUniqueId()

        /**
         * A computed property: it rebuilds the id on every read, so it follows later changes to
         * the id fields.
         */
        val videoId: String get() = getUniqueId()

        /** A live source with a window to seek back in (its duration). */
        fun hasDvrWindow(): Boolean = isLive() && (duration ?: 0) > 0

        /** The stream's server-side ads, which a live stream's ad load error turns off. */
        val adProvider: SSAI get() = ssai

        // As the media source builder (common.MediaSourceProvider) reads the source.
        fun getServerSideAds(): SSAI = ssai

        fun getClientSideAds(): CSAI = csai

        fun isDaiStream(): Boolean = isDai()

        /** No ads of either kind play with the source. */
        fun isAdFree(): Boolean = !ssai.isEnabled() && !csai.isEnabled()

        /** Whether the source's media is kept in the player's cache. */
        fun getDataSourceConfig(): Boolean = shouldCache

        /** Whether the source's requests are logged: the SDK's logging switch. */
        fun getDataSourceExtras(): Boolean = core.PlayerManager.getInstance().isLoggingEnabled()

        /** The URLs played after this source, in one timeline with it. */
        fun getExtraSources(): List<String> = followupUrls

        fun getName(): String? = title

        /** What identifies the source in the player's logs. */
        fun getDebugInfo(): String = "id=${getUniqueId()} type=$videoType live=${isLive()}"

        /**
         * Tests the same condition that canPlay and loadDynamicAds check inline; isDai and
         * isDaiStream both route here.
         */
        fun hasDaiAds():Boolean{
                if(ssai.isEnabled() && ssai.adType == SSAI.ServerSideAdsConstants.daiType){
                        return true
                }
                return false
        }

        /**
         * Identity rests on the unique id alone. Sources that differ only in title, headers or ad
         * settings are equal, and so are two sources whose id fields are all empty.
         */
        override fun equals(other: Any?): Boolean {
                if (other == null || other !is VideoSource) {
                        return false
                }
                val hostUniqueId: String = this@VideoSource.getUniqueId()
                val otherUniqueId: String = other.getUniqueId()
                // Every comparison writes both ids through Logger, so equals calls made during
                // collection lookups add log lines.
                Logger.logger.log(2, "VideoSource", "Host uniqueId$hostUniqueId otherUniqueId$otherUniqueId")
                return hostUniqueId == otherUniqueId
        }

        override fun hashCode(): Int {
                // An empty unique id hashes to 0, so sources that equals matches share a hash.
                var result = 0
                // The id is rebuilt on each call, so changing an id field after the source is
                // stored in a HashSet, or used as a HashMap key, leaves it in the wrong bucket.
                val hostUniqueId: String = this@VideoSource.getUniqueId()
                if (hostUniqueId.isNotEmpty()) result = hostUniqueId.hashCode()
                return result
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                // Each map is written as its size followed by key and value pairs.
                // createFromParcel reads the count first and loops that many times, so the write
                // order here must match the argument order there.
                out.writeInt(requestHeaders.size)
                for ((k, v) in requestHeaders) {
                        out.writeString(k)
                        out.writeString(v)
                }

                out.writeInt(contextParams.size)
                for ((k, v) in contextParams) {
                        out.writeString(k)
                        // writeValue handles only the types Parcel knows; a context value of any
                        // other type makes writeToParcel throw.
                        out.writeValue(v)
                }

                out.writeInt(extraData.size)
                for ((k, v) in extraData) {
                        out.writeString(k)
                        out.writeString(v)
                }

                out.writeString(assetKey)
                out.writeString(contentId)
                out.writeString(title)
                out.writeString(description)
                out.writeString(posterUrl)

                // Nullable objects are preceded by an int flag, 0 for null and 1 before their own
                // data. The reader checks the flag before it calls the matching CREATOR.
                if (drmDetails == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        drmDetails?.writeToParcel(out, flags)
                }

                if (sessionDetails == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        sessionDetails?.writeToParcel(out, flags)
                }
                // ssai and csai are written together with their class, and the reader requires
                // both to be non-null through !!.
                out.writeParcelable(ssai,flags)
                out.writeParcelable(csai,flags)
                out.writeString(networkProtocol)
                out.writeString(pathUrl)
                out.writeParcelable(uri,flags)
                // Enums are written as their name and restored with valueOf, which throws
                // IllegalArgumentException for a name the enum does not have.
                out.writeString(playerType.name)
                // java.net.URL is Serializable, so it goes through writeSerializable; a null url
                // is written and read back as null.
                out.writeSerializable(url)
                out.writeString(videoType.name)
                // duration and videoHashKey use the same 0/1 flag, so a null Int comes back as
                // null rather than as 0.
                if (duration == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        duration?.let {
                                out.writeInt(it)
                        }
                }

                out.writeString(subTitle)
                out.writeInt(if (shouldCache) 1 else 0)
                // The view reference is not written: null takes its slot and the reader's
                // readValue returns null, so a restored source has no obsView.
                out.writeValue(null)

                if (wmDetails == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        wmDetails?.writeToParcel(out, flags)
                }
                if (videoHashKey == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        videoHashKey?.let {
                                out.writeInt(it)
                        }
                }
                // The reader uses createStringArrayList, so followupUrls comes back as an
                // ArrayList whatever list type was written.
                out.writeStringList(followupUrls)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks
         * up when it reads a VideoSource.
         */
        companion object CREATOR : Parcelable.Creator<VideoSource> {
                /**
                 * Values are read strictly in writeToParcel's order and passed by position, so
                 * they must also follow the constructor's parameter order. The init block then
                 * puts the referer header in again.
                 */
                override fun createFromParcel(parcel: Parcel) = VideoSource(
                        mutableMapOf<String, String>().apply {
                                repeat(parcel.readInt()) {
                                        put(parcel.readString()!!, parcel.readString()!!)
                                }
                        },
                        mutableMapOf<String, Any?>().apply {
                                repeat(parcel.readInt()) {
                                        put(parcel.readString()!!, parcel.readValue(VideoSource::class.java.classLoader))
                                }
                        },
                        mutableMapOf<String, String>().apply {
                                repeat(parcel.readInt()) {
                                        put(parcel.readString()!!, parcel.readString()!!)
                                }
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else DRMDetails.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else SessionDetails.CREATOR.createFromParcel(parcel),
                        parcel.readParcelable<SSAI>(VideoSource::class.java.classLoader)!!,
                        parcel.readParcelable<CSAI>(VideoSource::class.java.classLoader)!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readParcelable<Uri?>(VideoSource::class.java.classLoader),
                        PlayerType.valueOf(parcel.readString()!!),
                        parcel.readSerializable() as URL?,
                        VideoType.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readValue(VideoSource::class.java.classLoader) as WeakReference<View>?,
                        if (parcel.readInt() == 0) null else WMDetails.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.createStringArrayList()!!
                )

                /**
                 * Parcel calls this for arrays of sources; every slot starts as null.
                 */
                override fun newArray(size: Int): Array<VideoSource?> {
                        return arrayOfNulls(size)
                }
        }
}
