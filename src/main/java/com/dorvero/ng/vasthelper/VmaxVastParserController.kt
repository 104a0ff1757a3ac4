/*
 * Resolves a VAST response into VastAdMeta records, following wrapper redirects until an inline ad
 * is reached. parseXML hands a payload to VastParserTask, which calls back onComplete or onFailure
 * on this instance. A wrapper ad has its fields merged into a shared root VastAdMeta, and then its
 * ad tag URI is fetched over HTTP; the response body goes back into parseXML, so the cycle
 * repeats. An inline ad is merged into the same root object, appended to the model list, and
 * reported through the helper listener's onComplete. Failures are posted to the main looper, where
 * error beacons built from the root's error URLs are hit before the listener's onFailure runs.
 */
package com.dorvero.ng.vasthelper

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.dorvero.ng.enums.VmaxHttpMethod
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener
import com.dorvero.ng.network.VmaxHttpClientController
import com.dorvero.ng.network.VmaxHttpClientModel
import com.dorvero.ng.utilities.NetworkUtil
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.error.VmaxVastError
import com.dorvero.ng.vasthelper.error.VmaxVastException
import com.dorvero.ng.vasthelper.interfaces.IVmaxVastHelperListener
import com.dorvero.ng.vasthelper.interfaces.IVmaxVastParserListener
import com.dorvero.ng.vasthelper.model.Companion
import com.dorvero.ng.vasthelper.model.Creative
import com.dorvero.ng.vasthelper.model.Extension
import com.dorvero.ng.vasthelper.model.MediaFiles
import com.dorvero.ng.vasthelper.model.OmTrackerParams
import com.dorvero.ng.vasthelper.model.TrackingEvent
import com.dorvero.ng.vasthelper.model.VastAd
import com.dorvero.ng.vasthelper.model.VastAdMeta
import com.dorvero.ng.vasthelper.model.VastDocument
import com.dorvero.ng.vasthelper.model.VideoClicks
import com.dorvero.ng.vasthelper.parser.VastParserTask

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds the state of one resolution chain: the wrapper depth counter, the root metadata that every
 * wrapper and inline pass writes into, and the finished models. This state is kept on the instance
 * between calls.
 */
class VmaxVastParserController : IVmaxVastParserListener {
    private var iVmaxVastHelperListener: IVmaxVastHelperListener? = null
    /**
     * Counts the documents parsed in the chain, starting at 1 for the first payload; each wrapper
     * adds one before the depth check in onComplete.
     */
    private var currentIteration: Int = 1
    /**
     * Gains one entry for each inline ad reached; wrapper passes never append here.
     */
    private val adModelList = mutableListOf<VastAdMeta>()
    /**
     * Returns the backing list itself behind a read-only type, so entries appended later are
     * visible through it.
     */
    fun getAdModelList(): List<VastAdMeta> = adModelList
    /**
     * Created by the first wrapper and reused by every later pass, so list fields accumulate
     * across the chain. It is also the only source of error beacon URLs; while it is null,
     * fireErrorBeacon hits nothing.
     */
    private var rootVastAdMeta: VastAdMeta? = null

    /**
     * Substitutes the numeric code for the {errorcode} placeholder in each stored error URL and
     * hits it; for example, a URL ending in err={errorcode} becomes err=303 for a failed redirect.
     * URLs without the placeholder are hit unchanged.
     */
    private fun fireErrorBeacon(errorCode :Int){
        var  urlCollection: MutableCollection<String>? = this.rootVastAdMeta?.mErrorUrls
        if(urlCollection !=null && urlCollection.size >0){
            for (url in urlCollection) {
                var url = url
                if (url.contains("{errorcode}")) {
                    url = url.replace("{errorcode}", errorCode.toString())
                }
               VmaxLogger.showDebugLog("Url ${url}")
                NetworkUtil.hitUrl(url)
            }
        }


    }

    /**
     * Receives the parsed document from VastParserTask. Only the first ad in the list decides the
     * path and gets stored, and any further ads are ignored.
     */
    override fun onComplete(document: VastDocument?) {
        try {
            // A null document or a null ad list throws here, and the catch below reports it as
            // error 100.
            val vastAds: List<VastAd> = document!!.vastAds!!
            if (vastAds.isEmpty()) {
                // Posted to the main looper, as every failure path in this class is, so the
                // beacons and the listener's onFailure run there.
                Handler(Looper.getMainLooper()).post {
                    val error = VmaxVastError(301)
                    fireErrorBeacon(301)
                    this.iVmaxVastHelperListener?.onFailure(error)
                }
            } else {
                if (vastAds[0]?.wrapper != null) {
                    /*
                     * A wrapper was found: collect its params and follow its redirect.
                     */
                    if (rootVastAdMeta == null) {
                        rootVastAdMeta = VastAdMeta()
                    }
                    // Wrapper data is merged before the depth check, so even the wrapper that
                    // trips the limit has its error URL recorded and receives the 302 beacon.
                    storeVastParams(vastAds[0], rootVastAdMeta!!)
                    currentIteration++
                    if (currentIteration > 5) {
                        Handler(Looper.getMainLooper()).post {
                            VmaxLogger.showErrorLog("Maximum permitted iterations for wrapper has reached")
                            val error = VmaxVastError(302)
                            fireErrorBeacon(302)
                            this.iVmaxVastHelperListener?.onFailure(error)
                        }
                        return
                    }

                    // Fetching this URI re-enters parseXML, whose result comes back to onComplete
                    // or onFailure of this same instance.
                    val url = vastAds[0]!!.wrapper!!.adTagUri
                    handleVastRedirect(url)
                } else {
                    /*
                     *We have got what we wanted. Countinue to populate VastAdMeta
                     */
                    var vastAdMeta = rootVastAdMeta
                    if (vastAdMeta == null) {
                        vastAdMeta = VastAdMeta()
                    }
                    storeVastParams(vastAds[0], vastAdMeta)
                    adModelList.add(vastAdMeta)
                    // Unlike the failure paths, success is reported directly on the thread that
                    // delivered this callback, not posted to the main looper. The listener must
                    // already be set.
                    this.iVmaxVastHelperListener!!.onComplete()
                }
            }
        } catch (e: Exception) {
            // Any exception from the steps above, including one that escapes the catch inside
            // storeVastParams, ends the chain with error 100.
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                val error = VmaxVastError(100)
                fireErrorBeacon(100)
                this.iVmaxVastHelperListener!!.onFailure(error)
            }
        }
    }

    /**
     * Called by VastParserTask when the payload cannot be parsed; the parser's message is passed
     * on with code 100.
     */
    override fun onFailure(error: String?) {
        Handler(Looper.getMainLooper()).post {
            val vastErrror = VmaxVastError(100, error)
            fireErrorBeacon(100)
            iVmaxVastHelperListener!!.onFailure(vastErrror)
        }
    }

    /**
     * Issues a GET for the wrapper's ad tag URI. A null or empty URI fails at once with 300, a
     * transport failure fails with 303, and a response body is parsed again through parseXML.
     */
    private fun handleVastRedirect(url: String?) {
        VmaxLogger.showDebugLog("Vast Redirect URL :: " + url)
        if (!url.isNullOrEmpty()) {
            val model = VmaxHttpClientModel(url, null, VmaxHttpMethod.GET)
            VmaxHttpClientController(model, object : VmaxHttpClientStatusListener {
                override fun onSuccess(response: String?, extras: HashMap<String, String>?) {
                    this@VmaxVastParserController.parseXML(response)
                }

                override fun onFailure(error: VmaxError?) {
                    Handler(Looper.getMainLooper()).post {
                        val vastError = VmaxVastError(303, "No VAST response after one or more Wrappers")
                        fireErrorBeacon(303)
                        iVmaxVastHelperListener!!.onFailure(vastError)
                    }
                }
            }).request()
        } else {
            Handler(Looper.getMainLooper()).post {
                val error = VmaxVastError(300, "Issue with Vast redirect URL")
                fireErrorBeacon(300)
                this.iVmaxVastHelperListener!!.onFailure(error)
            }
        }
    }

    /**
     * Entry point for both the first payload and each redirect body; the payload must be non-null
     * because it is asserted with !!.
     */
    fun parseXML(vastPayload: String?) {
        val mTask = VastParserTask(vastPayload!!, this)
        mTask.parse()
    }

    /**
     * Reads the ad-level id, which wrapper and inline ads both carry, so every pass sets the id
     * again.
     */
    @Throws(VmaxVastException::class)
    private fun storeAdId(vastAd: VastAd?): String? {
        try {
            if (vastAd != null) {
                return vastAd.id
            }
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad id")
        }
        return null
    }

    /**
     * Reads only the inline element, so wrapper passes yield null; storeAdTitle and
     * storeAdDescription follow the same rule.
     */
    @Throws(VmaxVastException::class)
    private fun storeAdSystem(vastAd: VastAd?): String? {
        try {
            if (vastAd != null) {
                var inline = vastAd.inline
                if (inline != null){
                    return  inline.adSystem
                }

            }
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad id")
        }
        return null
    }
    @Throws(VmaxVastException::class)
    private fun storeAdTitle(vastAd: VastAd?): String? {
        try {
            if (vastAd != null) {
                var inline = vastAd.inline
                if (inline != null){
                    return  inline.adTitle
                }

            }
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad id")
        }
        return null
    }
    @Throws(VmaxVastException::class)
    private fun storeAdDescription(vastAd: VastAd?): String? {
        try {
            if (vastAd != null) {
                var inline = vastAd.inline
                if (inline != null){
                    return  inline.description
                }

            }
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad id")
        }
        return null
    }

    /**
     * Takes the first linear creative with a non-empty duration. Its HH:mm:ss text and midnight
     * are parsed with the same formatter and subtracted, so the time zone offset cancels out.
     * Example: 00:01:15 gives a 75000 ms difference, and dividing by 1000 gives 75. Returns -1 for
     * wrappers, missing durations, or text that fails to parse.
     */
    @Throws(VmaxVastException::class)
    private fun storeAdDuration(vastAd: VastAd?): Long {
        try {
            if (vastAd != null) {
                var inline = vastAd.inline
                if (inline != null){
                    var creatieves: List<Creative?>? = inline.creatives
                    if (creatieves != null) {
                        for (ads in creatieves) {
                            var linearAd =ads?.linear
                            if (linearAd != null) {
                                var duration = linearAd.duration
                                if (!duration.isNullOrEmpty()) {
                                    val formatter = SimpleDateFormat("HH:mm:ss")
                                    val baseTime = formatter.parse("00:00:00")
                                    val givenTime = formatter.parse(duration)
                                    return (givenTime.time - baseTime.time) / 1000
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad media duration")
        }
        return -1
    }
    /**
     * Loops through the creatives, looking for an Linear creative.
     * When found, the clickthrough url is returned.
     */
    private fun findClickUrl(creatives: List<Creative?>): String? {
        var clickUrl: String? = null
        // Creatives without a linear element or with an empty URL are skipped, so the first
        // non-empty click-through wins.
        for (creative in creatives) {
            clickUrl = creative?.linear?.videoClick?.clickUrl
            if (!clickUrl.isNullOrEmpty()) {
                return clickUrl
            }
        }
        return null
    }

    /**
     * Returns the Clickthrough Url from the model.
     */
    @Throws(VmaxVastException::class)
    private fun storeClickThroughUrl(vastAd: VastAd): String? {
        var clickUrl: String? = null
        try {
            // Either the wrapper or the inline element is read, never both; a wrapper without
            // creatives yields null even if inline data exists.
            if (vastAd.wrapper != null) {
                if (vastAd.wrapper!!.creatieves != null) {
                    clickUrl = findClickUrl(vastAd.wrapper!!.creatieves!!)
                }
            } else if (vastAd.inline != null && vastAd.inline!!.creatives != null) {
                clickUrl = findClickUrl(vastAd.inline!!.creatives!!)
            }
            if (!TextUtils.isEmpty(clickUrl)) {
                // Line breaks in the XML text are removed, so a URL split across two lines is
                // joined back into one; other whitespace is kept.
                clickUrl = clickUrl!!.replace("\n", "")
            }
        } catch (e: Exception) {
            val errorMessage = "Error while fetching Vast ad clickthrough url"
            VmaxLogger.showErrorLog(errorMessage)
        }
        return clickUrl
    }

    /**
     * Loops through the creatives, looking for an Linear creative.
     * When found, its video clicks element is returned.
     */
    private fun findVideoClicks(creatives: List<Creative?>): VideoClicks? {
        var videoClick: VideoClicks? = null
        for (creative in creatives) {
            videoClick = creative?.linear?.videoClick
            // Stops at the first linear creative that has a VideoClicks element, even if its
            // tracking list is empty, so later creatives are not consulted.
            if (videoClick != null) {
                break
            }
        }
        return videoClick
    }

    /**
     * Returns the Click Tracking Urls from the model.
     */
    @Throws(VmaxVastException::class)
    private fun storeClickTrackingUrls(vastAd: VastAd): List<String> {
        val clickTrackingUrls = ArrayList<String>()
        try {
            var videoClick: VideoClicks? = null

            if (vastAd.wrapper != null) {
                if (vastAd.wrapper!!.creatieves != null) {
                    videoClick = findVideoClicks(vastAd.wrapper!!.creatieves!!)
                }
            } else if (vastAd.inline != null && vastAd.inline!!.creatives != null) {
                videoClick = findVideoClicks(vastAd.inline!!.creatives!!)
            }
            if (videoClick != null) {
                // A null tracking list, or a null URL inside it, throws; the catch then returns
                // whatever URLs were added before the failure, possibly none.
                val clickTrackingsList = videoClick.clickTrackingUrls!!
                for (clickTracking in clickTrackingsList) {
                    val clickTrackingUrl = clickTracking.trackingUrl!!
                    clickTrackingUrls.add(clickTrackingUrl)
                }
            }
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad click tracking url")
        }

        // Never null, so callers get an empty list rather than null when nothing is found.
        return clickTrackingUrls
    }
    /**
     * Loops through the creatives, looking for companion ads.
     * When found, the companions element is returned.
     */
    private fun findCompanions(creatives: List<Creative?>): List<Companion>? {
        for (creative in creatives) {
            // A null creative throws here, and the caller's catch turns that into a null result.
            val companions = creative!!.companionAds
            if (companions != null && companions.isNotEmpty()) {
                // Copies the first non-empty companion list, and companions of later creatives are
                // dropped.
                return companions.toList()
            }
        }
        return null
    }

    /**
     * Returns the Companion elements from the model.
     */
    @Throws(VmaxVastException::class)
    private fun storeCompanionAds(vastAd: VastAd): List<Companion>? {
        try {
            // A wrapper with creatives returns its own result, even a null one, without checking
            // the inline element; only a wrapper with no creatives falls through to the inline
            // check.
            if (vastAd.wrapper != null) {
                val creatieves = vastAd?.wrapper?.creatieves
                if (creatieves != null && creatieves.isNotEmpty()) {

                    return  findCompanions(creatieves)
                }
            }
            if (vastAd.inline != null ) {
                val creatieves = vastAd?.inline?.creatives
                if (creatieves != null && creatieves.isNotEmpty()) {
                    return  findCompanions(creatieves)
                }
            }
        } catch (e: Exception) {
            val errorMessage = "Error while fetching Vast companion ads"
            VmaxLogger.showErrorLog(errorMessage)
        }
        return null
    }

    /**
     * Returns the Error url from the model.
     */
    @Throws(VmaxVastException::class)
    private fun storeErrorUrls(vastAd: VastAd): String? {
        var errorUrl: String? = null
        try {
            // Prefers the error URL inside the wrapper or inline element and falls back to the
            // ad-level one when that is null or empty. One URL per pass is returned and appended
            // to the root list, so a chain of three documents can leave three beacon URLs.
            if (vastAd.wrapper != null) {
                errorUrl = vastAd?.wrapper?.errorUrl
            }else if (vastAd.inline != null ) {
                errorUrl = vastAd?.inline?.errorUrl
            }
            if(TextUtils.isEmpty(errorUrl) && !TextUtils.isEmpty(vastAd.errorUrl)){
                errorUrl = vastAd?.errorUrl
            }


        } catch (e: Exception) {
            val errorMessage = "Error while fetching Vast ad error url"
            VmaxLogger.showErrorLog(errorMessage)
        }
        return errorUrl
    }

    /**
     * Returns the Impression Urls from the model.
     */
    @Throws(VmaxVastException::class)
    private fun storeImpressionUrls(vastAd: VastAd): List<String>? {
        try {
            // Wrapper impressions are used when non-empty; otherwise the inline list is tried, so
            // an empty wrapper list does not stop the lookup.
            if (vastAd.wrapper != null) {
                val impressionUrl = vastAd?.wrapper?.impressionUrl
                if (impressionUrl != null && impressionUrl.isNotEmpty()) {
                    return impressionUrl.toList()
                }
            }
             val impressions = vastAd?.inline?.impressionUrl
            if (impressions != null && impressions.isNotEmpty()) {
                return impressions.toList()
            }
        } catch (e: Exception) {
            val errorMessage = "Error while fetching Vast ad impressions"
            VmaxLogger.showErrorLog(errorMessage)
        }
        return null
    }

    /**
     * Returns the media files of the last Linear creative that has any.
     */
    @Throws(VmaxVastException::class)
    private fun storeMediaFiles(vastAd: VastAd?): List<MediaFiles>? {
        var mediaFilesList: List<MediaFiles>? = null
        try {
            if (vastAd != null) {
                val inline = vastAd.inline
                if (inline != null) {
                    val creatives = inline.creatives
                    if (creatives != null) {
                        // Every creative is visited, and a later non-empty list replaces an
                        // earlier one; for example, linear creatives with 2, 0 and 3 files leave
                        // the list of 3. Wrappers yield null.
                        for (creative in creatives) {
                            val condition = creative?.linear
                            if (condition != null) {
                                val mediaFiles = condition.mediaFiles
                                if (!mediaFiles.isNullOrEmpty()) {
                                    mediaFilesList = mediaFiles.toList();
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad media files")
        }
        return mediaFilesList
    }

    /**
     * Find om params
     */
    private fun findOmTrackerParams(extensions: List<Extension?>?): OmTrackerParams? {
        // Returns the params of the first extension that carries any; the list is asserted
        // non-null, and both branches of the caller check it first.
        for (ext in extensions!!) {
            val omTrackerParams = ext?.omTrackerParams
            if (omTrackerParams  != null) {
                return omTrackerParams
            }
        }
        return null
    }
    /**
     * Returns the OM tracker params from the model.
     */
    @Throws(VmaxVastException::class)
    private fun storeOmTrackerParams(vastAd: VastAd): OmTrackerParams? {
        var omTrackingParams: OmTrackerParams? = null
        try {
            // Same precedence as storeCompanionAds: a wrapper with extensions returns its result
            // even when null, and the inline element is read only otherwise.
            if (vastAd.wrapper != null) {
                val extensions: List<Extension?>? = vastAd.wrapper!!.extensions
                if (extensions != null && extensions.isNotEmpty()) {
                    return findOmTrackerParams(extensions)
                }
            }
            if (vastAd.inline != null) {
                val extensions: List<Extension?>? = vastAd.inline!!.extensions
                if (extensions != null && extensions.isNotEmpty()) {
                    omTrackingParams = findOmTrackerParams(extensions)
                }
            }
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("Error while fetching Vast ad deeplink url")
        }
        return omTrackingParams
    }

        /**
         * Returns the skip offset in seconds, given as a percentage of the ad duration or as a time.
         */
        @Throws(VmaxVastException::class)
        private fun storeSkipOffset(vastAd: VastAd, adDuration: Long): Long {
            // Starts at -1, meaning no skip offset; text that contains neither "%" nor ":" leaves
            // it there.
            var offset: Long = -1
            try {
                if (vastAd.inline != null) {
                    val creatieves = vastAd.inline!!.creatives
                    if (creatieves != null) {
                        // All creatives are visited, so the last linear creative with a usable
                        // offset decides the result; an exception partway through keeps the value
                        // found before it.
                        for (ads in creatieves) {
                            val condition = ads?.linear
                            if (condition?.skipOffset != null && !condition.skipOffset.isNullOrEmpty()) {
                                if (condition.skipOffset!! !=null && !condition.skipOffset.isNullOrEmpty()) {
                                    if (condition.skipOffset!!.contains("%")) {
                                        val skipOffset = condition.skipOffset!!
                                        // The offset is trimmed before the cut, so surrounding
                                        // whitespace is ignored; any non-numeric text before "%"
                                        // makes toInt throw, and the outer catch leaves the
                                        // offset at -1.
                                        val trimmedOffset = skipOffset.trim()
                                        val strSkipValue = trimmedOffset.substring(0, trimmedOffset.indexOf("%"))
                                        val skipPercentage = strSkipValue.toInt()
                                        // Integer arithmetic on the duration in seconds: 25% of 40
                                        // gives 40*25/100 = 10, and with an unknown duration of -1
                                        // it gives -25/100, which truncates to 0.
                                        offset = adDuration * skipPercentage / 100
                                    } else if (condition.skipOffset!!.contains(":")) {
                                        var givenTime: Date
                                        // Clock offsets use the same midnight subtraction as
                                        // storeAdDuration, so 00:00:05 gives 5. If the HH:mm:ss
                                        // parse throws, the HH:mm:ss:SSS pattern is tried, and the
                                        // division drops its milliseconds.
                                        try {
                                            val formatter = SimpleDateFormat("HH:mm:ss")
                                            val baseTime = formatter.parse("00:00:00")
                                            givenTime = formatter.parse(condition.skipOffset)
                                            offset = (givenTime.time - baseTime.time) / 1000
                                        } catch (e: Exception) {
                                            val format = SimpleDateFormat("HH:mm:ss:SSS")
                                            val baseTime = format.parse("00:00:00:000")
                                            givenTime = format.parse(condition.skipOffset)
                                            offset = (givenTime.time - baseTime.time) / 1000
                                        }
                                    }
                                }else{
                                    VmaxLogger.showErrorLog("Skip offset is missing in vast")
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }

            return offset
        }

        /**
         * Loops through the creatives, looking for an Tracking Events.
         */
        private fun findTrackingEvents(creatives: List<Creative?>?): List<TrackingEvent>? {
            var events: List<TrackingEvent>? = null
            // A null creative list returns null through the elvis expression. Otherwise the first
            // linear creative with a non-null event list is copied, even if that list is empty.
            for (ads in creatives ?: return null) {
                events = ads?.linear?.trackingEvents
                if (events != null) {
                    break
                }
            }
            return events?.toList()
        }

        /**
         * Returns the Tracking Events from the model.
         */
        @Throws(VmaxVastException::class)
        private fun storeTrackingEvents(vastAd: VastAd): List<TrackingEvent>? {
            var trackingEvents: List<TrackingEvent>? = null
            try {
                // Reads the wrapper's creatives when a wrapper exists and the inline creatives
                // otherwise; storeVastParams appends each pass's events to the same root list.
                if (vastAd.wrapper != null) {
                    trackingEvents = findTrackingEvents(vastAd.wrapper!!.creatieves)
                } else if (vastAd.inline != null) {
                    trackingEvents = findTrackingEvents(vastAd.inline!!.creatives)
                }
            } catch (e: Exception) {
                VmaxLogger.showErrorLog("Error while fetching Vast tracking events")
            }
            return trackingEvents

        }

        /**
         * Returns the Deeplink Url from the model.
         */
        @Throws(VmaxVastException::class)
        private fun storeVastDeepLinkUrl(vastAd: VastAd): String? {
            try {
                if (vastAd.inline != null) {
                    val extensions: List<Extension?>? = vastAd.inline!!.extensions
                    if (extensions != null && extensions.isNotEmpty()) {
                        // Because run is inline, the return inside it leaves storeVastDeepLinkUrl
                        // with the first non-empty deeplinkurl among inline extensions; wrappers
                        // never contribute one.
                        run {
                            for (ext in extensions) {
                                val deepLinkUrl = ext?.deeplinkurl
                                if (!deepLinkUrl.isNullOrEmpty()) {
                                    return deepLinkUrl
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                VmaxLogger.showErrorLog("Error while fetching Vast ad deeplink url")
            }
            return null
        }

        /**
         * Stores all assets from the model into the VastAdMeta object.
         */
        private fun storeVastParams(vastAd: VastAd, vastAdModel: VastAdMeta) {
            try {
                // Id, title, system, description, duration, skip offset and media files are set
                // again on every pass, so the final inline pass is the last to set them.
                vastAdModel.setAdId(storeAdId(vastAd))
                vastAdModel.setAdTitle(storeAdTitle(vastAd))
                vastAdModel.setAdSystem(storeAdSystem(vastAd))
                vastAdModel.setAdDescription(storeAdDescription(vastAd))
                // Duration must be stored before the skip offset is computed, because a percentage
                // offset is scaled by vastAdModel.adDuration.
                vastAdModel.setAdDuration(storeAdDuration(vastAd))
                vastAdModel.skipOffset = storeSkipOffset(vastAd, vastAdModel.adDuration)
                vastAdModel.setMediaFiles(storeMediaFiles(vastAd))
                // List fields are appended rather than replaced, so tracking events, impressions,
                // click trackers, companions, OM params and error URLs from every wrapper and the
                // inline ad end up together in the root object.
                val trackingEvent = storeTrackingEvents(vastAd)
                if (trackingEvent != null) {
                    vastAdModel.mTrackingEvents?.addAll(trackingEvent)
                }
                var impressions = storeImpressionUrls(vastAd)
                if (impressions != null) {
                    vastAdModel.mImpressionUrls?.addAll(impressions)
                }
                var clickThroughUrl = storeClickThroughUrl(vastAd)
                // The click-through and the deep link are set only when found, so a later pass
                // replaces an earlier value, while a missing value keeps the earlier one.
                if(clickThroughUrl != null){
                    vastAdModel.mClickThroughUrl = clickThroughUrl
                }
                var clickTrackingUrls = storeClickTrackingUrls(vastAd)
                if(clickTrackingUrls != null){
                    vastAdModel.mClickTrackingUrls?.addAll(clickTrackingUrls)
                }
                var companions = storeCompanionAds(vastAd)
                if(companions!=null){
                    vastAdModel.companionAds?.addAll(companions)
                }

                var deeplinkaduri = storeVastDeepLinkUrl(vastAd)
                if (deeplinkaduri!=null) {
                    VmaxLogger.showDebugLog("DEEP LINK :: $deeplinkaduri")
                    vastAdModel.setVastDeepLinkUrl(deeplinkaduri)
                }
                val omTrackingParams = storeOmTrackerParams(vastAd)
                if(omTrackingParams!=null){
                    vastAdModel.omTrackerParams.add(omTrackingParams)
                }
                val errorUrl = storeErrorUrls(vastAd)
                if(errorUrl!=null){
                    vastAdModel.mErrorUrls?.add(errorUrl)
                }
            } catch (e: VmaxVastException) {
                VmaxLogger.showErrorLog(e.message.toString())
            }

        }
        
        /**
         * Must be called before parseXML, since the completion and failure paths dereference the
         * listener with !!.
         */
        fun setIVmaxAdParserListener(iVmaxVastHelperListener: IVmaxVastHelperListener) {
            this.iVmaxVastHelperListener = iVmaxVastHelperListener
        }

}
