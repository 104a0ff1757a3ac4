/*
 * Manages one ad slot named by a tag id. It keeps the slot's request attributes, turns the bid
 * held by a VmaxAdSpot into a VmaxAdInfo, and hands that info back to the spot for loading. It
 * then reacts to the VmaxAd callbacks by caching, rendering or refreshing the ad, firing bid
 * beacons and telling listeners. processVmaxAdspot starts the flow, and onLoadSuccess or
 * onLoadFailure come back. A loaded ad waits in cacheVmaxAd until showAd moves it into showVmaxAd
 * and renders it. Set the spot, listeners, layouts and cache mode before processVmaxAdspot or
 * showAd, because those calls read them.
 */
package com.dorvero.ng.core

import android.content.Context
import android.view.ViewGroup

import com.dorvero.ng.enums.AdClickBrowser
import com.dorvero.ng.enums.CacheMode
import com.dorvero.ng.enums.Orientation
import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdEventListener
import com.dorvero.ng.interfaces.VmaxEndCard
import com.dorvero.ng.interfaces.VmaxFlutterAd
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxNativeAd
import com.dorvero.ng.interfaces.VmaxRefreshableAd
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.internal.VmaxAdRefreshHandler
import com.dorvero.ng.internal.VmaxAdSpot
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestImpMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.request.advisor.VmaxRequestAdvisorManager
import com.dorvero.ng.request.vmaxRequestAttributes.AdClickBrowserRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.DisplayManagerRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.DisplayManagerVerRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.InterstitialExperienceRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.OrientationRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.SecureRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.TagIdRequestAttribute
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttributeBuilder
import com.dorvero.ng.utilities.NetworkUtil
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Implements VmaxAd.VmaxAdListener, so each VmaxAd it loads reports back here. It extends
 * VmaxRequestAttributeBuilder, whose allRequestAttributes list init fills with this slot's seven
 * attribute objects.
 */
@Suppress("unused")
class VmaxAdSpace(tagId: String, private val context: Context) : VmaxRequestAttributeBuilder(), VmaxAd.VmaxAdListener {

    /**
     * Each type reads one URL of the current bid: IMPRESSION reads burl, FILL reads nurl and
     * NOFILL reads lurl.
     */
    enum class AdEventBeaconType { IMPRESSION, FILL, NOFILL }
    /**
     * The ad on screen or last rendered. showAd replaces it; onClose clears it in non-refresh
     * mode, and onRenderFailure and onDestroy also clear it.
     */
    private var showVmaxAd: VmaxAd? = null
    /**
     * A loaded ad waiting for showAd, which moves it into showVmaxAd and clears this field.
     */
    private var cacheVmaxAd: VmaxAd? = null

    /**
     * Must be set before processVmaxAdspot; with it null, that call reports a load failure
     * instead.
     */
    @get:JvmName("getVmaxAdspot")
    @set:JvmName("setVmaxAdspot")
    var vmaxAdSpot: VmaxAdSpot? = null
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    private var vmaxEndCardListener: VmaxEndCard.VmaxEndCardListener? = null
    private var adContainer: ViewGroup? = null
    /**
     * Zero or less means no refresh; only a value above zero with a VmaxRefreshableAd on screen
     * starts the refresh timer.
     */
    private var refreshInterval = 0
    /**
     * Becomes true once a refresh timer starts, and only closeAd clears it. While true, load
     * success shows the ad at once, load errors retry instead of reaching listeners, and render
     * success reports onAdRefresh.
     */
    private var refreshEnabled = false
    private var vmaxAdRefreshHandler: VmaxAdRefreshHandler? = null
    /**
     * Stays null until the first addAdEventListener. CopyOnWriteArrayList iterates over a
     * snapshot, so a listener may add or remove listeners inside a callback without a
     * ConcurrentModificationException.
     */
    var vmaxAdEventListenerList:CopyOnWriteArrayList<VmaxAdEventListener>? = null
    var tagId: String
    private var adLayout = -1
    /**
     * The bid being processed; onLoadFailure replaces it with its fallback bid, so later beacons
     * use the fallback's URLs.
     */
    private var currentResponseBid: ResponseBid? = null
    /**
     * Stays null until setMediaLoadTimeout, and is passed unchanged to processVmaxAd.
     */
    private var mediaLoadTimeout: Int? = null

    private var vmaxAdSpaceState: VmaxAdSpaceState = VmaxAdSpaceState.DEFAULT
    private var cacheMode: CacheMode = CacheMode.FULL_CACHING
    /**
     * Set once in init from this object's hashCode and exposed as the objectHash string.
     */
    private var adSpaceHashCode = -1
    private var outStreamVideoAdElementCustomLayout = -1

    private var nativeVideoAdElementCustomLayout = -1

    /**
     * These objects are added to allRequestAttributes in init, so the setters below change the
     * values the builder holds for later requests.
     */
    private val tagIdRequestAttribute = TagIdRequestAttribute()
    private val secureRequestAttribute = SecureRequestAttribute()
    private val adClickBrowserRequestAttribute = AdClickBrowserRequestAttribute()
    private val displayManagerRequestAttribute = DisplayManagerRequestAttribute()
    private val displayManagerVerRequestAttribute = DisplayManagerVerRequestAttribute()
    private val interstitialExperienceRequestAttribute = InterstitialExperienceRequestAttribute()
    private val orientationRequestAttribute = OrientationRequestAttribute()

    /**
     * DEFAULT is set by onDestroy and INITIALIZED by init or a non-refresh close. AD_RECEIVED is
     * set when a bid is handed to the spot, AD_READY on a non-refresh load, then AD_RENDERED or
     * AD_RENDERING_FAILED.
     */
    enum class VmaxAdSpaceState {
        DEFAULT, INITIALIZED, AD_REQUESTED, AD_RECEIVED, AD_READY, AD_RENDERED, AD_RENDERING_FAILED
    }

    /**
     * tagId must be assigned before init(), because init copies it into tagIdRequestAttribute.
     */
    init {
        this.tagId = tagId
        init()
    }

    /**
     * Runs after each render success and after each load failure in refresh mode. Each time it
     * passes both checks, it builds and starts a new VmaxAdRefreshHandler. For example, interval
     * 30 with a VmaxRefreshableAd on screen turns refresh on; interval 0 or a plain ad does
     * nothing and leaves refreshEnabled as it was.
     */
    private fun checkIfRefreshApplicable() {
        // check for Refresh
        if (refreshInterval > 0) {
            VmaxLogger.showDebugLog("RefreshInterval : $refreshInterval ")
            if (showVmaxAd is VmaxRefreshableAd) {
                VmaxLogger.showDebugLog("It is Refreshable ad format")
                refreshEnabled = true
                vmaxAdRefreshHandler =
                    VmaxAdRefreshHandler(refreshInterval, this)
                vmaxAdRefreshHandler?.startAdRefreshTimer()
            }
        }
    }

    /**
     * Does nothing when no ad is shown. The reference is not cleared here; showAd overwrites it
     * right after.
     */
    private fun closePreviousAd() {
        // Close existing if any
        showVmaxAd?.close()
    }

    /**
     * Looks up the URL for the beacon type and returns quietly when the bid has none. Any
     * exception is logged and swallowed, so a beacon problem never stops the load or render flow.
     */
    private fun fireEvent(type: AdEventBeaconType, vmaxError: VmaxError? = null) {
        try {
            var url: String? = null
            when (type) {
                AdEventBeaconType.FILL -> {
                    url = currentResponseBid?.nurl
                    if (url.isNullOrEmpty()){
                        return
                    }
                    VmaxLogger.showDebugLog("VmaxAdSpace :: firing nurl beacon $url")
                }

                AdEventBeaconType.NOFILL -> {
                    url = currentResponseBid?.lurl
                    // The loss beacon fires only when lurl holds the <NOFILL> placeholder;
                    // otherwise nothing is sent.
                    if(url.isNullOrEmpty() || !url.contains("<NOFILL>")){
                        return
                    }

                    // the <NOFILL> placeholder is replaced with the no-fill status code
                    val status = if (vmaxError != null) Utility.getNoFillstatusCodeForMediation(
                        vmaxError.errorCode
                    ) else "2"
                    // For example, "…status=<NOFILL>" with no error becomes "…status=2"; with an
                    // error, the text comes from Utility.getNoFillstatusCodeForMediation on its
                    // errorCode.
                    url = url.replace("<NOFILL>", status)

                    VmaxLogger.showDebugLog("VmaxAdSpace :: firing lurl beacon $url")
                }

                AdEventBeaconType.IMPRESSION -> {
                    url = currentResponseBid?.burl
                    if (url.isNullOrEmpty()){
                        return
                    }
                    VmaxLogger.showDebugLog("VmaxAdSpace :: firing impression beacon $url")
                }
            }
            // Reached only with a non-empty URL, because each branch returns early otherwise.
            NetworkUtil.hitUrl(url)
        } catch (ignore: Exception) {
            VmaxLogger.showDebugLog("Error in firing notification url")
            ignore.printStackTrace()
        }
    }

    // Private methods
    private fun init() { // setting current state
        // The state and hash are set first; the attribute objects get their defaults next and are
        // registered afterwards.
        vmaxAdSpaceState = VmaxAdSpaceState.INITIALIZED
        adSpaceHashCode = this.hashCode()
        tagIdRequestAttribute.value = tagId
        displayManagerRequestAttribute.value = RequestImpMeta.Displaymanager.VMAX.value
        displayManagerVerRequestAttribute.value = "A-AN-4.0.55"
        interstitialExperienceRequestAttribute.value = false
        adClickBrowserRequestAttribute.value = AdClickBrowser.NATIVE.value
        secureRequestAttribute.value = true
        orientationRequestAttribute.value = Orientation.ADAPTIVE.value

        // setting all default request attributes
        allRequestAttributes.add(tagIdRequestAttribute)
        allRequestAttributes.add(secureRequestAttribute)
        allRequestAttributes.add(adClickBrowserRequestAttribute)
        allRequestAttributes.add(displayManagerRequestAttribute)
        allRequestAttributes.add(displayManagerVerRequestAttribute)
        allRequestAttributes.add(interstitialExperienceRequestAttribute)
        allRequestAttributes.add(orientationRequestAttribute)

        // Subscribes this slot to the advisor manager. Its advisors later get
        // onResponseConsumed(tagId) when an ad is shown, fails, or is closed.
        VmaxRequestAdvisorManager.getInstance()!!.subscribeAll(this)
    }

    /**
     * Merges the SDK user's String-valued attributes with the application's "customData" map, and
     * skips values that are not Strings. App entries go in second, so on a shared key they win:
     * SDK {"age":"30"} plus app {"age":"31"} gives "31". Any exception is swallowed, and because
     * the putAll calls come after both lookups, that returns an empty map.
     */
    private fun prepareCustomKeyValuesForVmaxAd(): Map<String, String?> {
        val map: MutableMap<String, String?> = HashMap()
        try {
            val sdkUser: MutableMap<String, String> = HashMap()
            for (attribute in VmaxManager.getInstance()!!.vmaxUser.vmaxRequestAttributes) {
                if(attribute.value is String) {
                    val k = attribute.key as String
                    val v = attribute.value as String
                    sdkUser[k] = v
                }
            }
            val appUser = VmaxManager.getInstance()!!.vmaxApplication!!.getVmaxRequestAttributeValue("customData") as HashMap<String, String?>?
            map.putAll(sdkUser)
            if (appUser != null) {
                map.putAll(appUser)
            }
        } catch (ignore: Exception) {
        }
        return map
    }

    /**
     * Needs currentResponseBid and its adm to be non-null, or the !! operators throw.
     * processVmaxAdspot checks adm first, and the fallback path catches the exception.
     * qualifiedSignature stays null when ext, modules or render is missing.
     */
    private fun prepareVmaxAdInfo(): VmaxAdInfo {
        val adm = currentResponseBid!!.adm
        val responseBid = currentResponseBid
        val mainAdExtMeta = responseBid!!.ext
        val modules = mainAdExtMeta?.modules
        var qs: String? = null
        if (modules != null) {
            val render = modules.render
            if (render != null) {
                qs = render.signature
            }
        }

        val vmaxAdInfo = VmaxAdInfo(adm!!)
        vmaxAdInfo.width = responseBid.w
        vmaxAdInfo.height = responseBid.h
        vmaxAdInfo.adId = responseBid.adid
        vmaxAdInfo.campaignId = responseBid.cid
        vmaxAdInfo.adName = mainAdExtMeta?.adMeta?.name
        vmaxAdInfo.campaignName = mainAdExtMeta?.adMeta?.campaignMeta?.name
        vmaxAdInfo.orderId = mainAdExtMeta?.adMeta?.campaignMeta?.order?.id
        vmaxAdInfo.orderName = mainAdExtMeta?.adMeta?.campaignMeta?.order?.name
        vmaxAdInfo.marketerId = mainAdExtMeta?.adMeta?.campaignMeta?.marketer?.id
        vmaxAdInfo.marketerName = mainAdExtMeta?.adMeta?.campaignMeta?.marketer?.name
        vmaxAdInfo.agency = mainAdExtMeta?.adMeta?.campaignMeta?.marketer?.agency
        vmaxAdInfo.brand = mainAdExtMeta?.adMeta?.campaignMeta?.marketer?.brand
        // The merged map may hold null values from customData, even though it is cast to a
        // non-null value type here.
        vmaxAdInfo.keyValueMap = prepareCustomKeyValuesForVmaxAd() as Map<String, String>
        vmaxAdInfo.qualifiedSignature = qs
        vmaxAdInfo.cacheMode = cacheMode


        return vmaxAdInfo
    }

    /**
     * Swaps in the fallback bid and sends it through the spot again. If that bid also fails,
     * onLoadFailure comes back here, so chained fallbacks are tried one after another. If there is
     * no fallback, or it has no signature or markup, or anything throws (such as a null fallback
     * adm), the original error is reported.
     */
    private fun processFallbackAdIfPresent(vmaxError: VmaxError) {
        try {
            // fallback handling
            if (currentResponseBid?.ext?.fallback != null) {
                // After this, the failed bid is gone; the NOFILL beacon already fired with its
                // lurl in onLoadFailure.
                currentResponseBid = currentResponseBid?.ext?.fallback // updating current response bid with fallback reponse bid and building all objects
                val vmaxAdInfo = prepareVmaxAdInfo()
                val qs = vmaxAdInfo.qualifiedSignature
                if (!qs.isNullOrEmpty()) {
                    val adm = vmaxAdInfo.adMarkup
                    if (!adm.isNullOrEmpty()) {
                        vmaxAdSpaceState = VmaxAdSpaceState.AD_RECEIVED
                        vmaxAdSpot!!.setVmaxAdMeta(qs, vmaxAdInfo)
                        vmaxAdSpot!!.processVmaxAd(
                            context,
                            this,
                            mediaAdEventListener,
                            vmaxEndCardListener,
                            mediaLoadTimeout
                        )
                        return
                    }
                }
            }
            // No fallback object present in response ad
            triggerLoadErrorIfApplicable(vmaxError)
        } catch (ignore: Exception) {
            triggerLoadErrorIfApplicable(vmaxError)
        }
    }

    /**
     * Notifies advisors before checking for an ad, so they are told even when nothing can be
     * shown. A single ad may implement several of the interfaces below, and each applies its own
     * settings before render uses the stored container and layout.
     */
    private fun showAd() {
        VmaxLogger.showDebugLog("show ad called")

        val advisorList = VmaxRequestAdvisorManager.getInstance()!!.getAdvisorList(this)
        advisorList?.forEach {
            it.onResponseConsumed(tagId)
        }

        if (cacheVmaxAd != null) { // check if Ad is available
            // The old ad is closed before the cached one takes its place, so two ads never stay
            // open in this slot.
            closePreviousAd()
            showVmaxAd = cacheVmaxAd
            cacheVmaxAd = null
            if (showVmaxAd is VmaxNativeAd) {
                (showVmaxAd as VmaxNativeAd?)?.setVideoAdElementCustomLayout(
                    nativeVideoAdElementCustomLayout
                )
            }
            if (showVmaxAd is VmaxVideoAd) {
                (showVmaxAd as VmaxVideoAd?)?.setOutStreamVideoAdElementCustomLayout(
                    outStreamVideoAdElementCustomLayout
                )
                (showVmaxAd as VmaxVideoAd?)?.setMediaAdEventListener(mediaAdEventListener)
            }
            if (showVmaxAd is VmaxEndCard) {
                (showVmaxAd as VmaxEndCard?)?.setEndCardListener(vmaxEndCardListener)
            }
            // Always true here, since showVmaxAd was just given the non-null cached ad.
            if (showVmaxAd != null) {
                showVmaxAd!!.render(adContainer, adLayout)
                return
            }
        }
        // return error
        onRenderFailure(
            null,
            VmaxCoreError(1015, "VmaxAd not available for VmaxAdSpace")
        )
    }

    /**
     * Without refresh, advisors and listeners hear about the error. In refresh mode, listeners are
     * not told; checkIfRefreshApplicable tries to start a new timer, and the current ad stays on
     * screen.
     */
    private fun triggerLoadErrorIfApplicable(vmaxError: VmaxError) {
        if (!refreshEnabled) {
            try {
                // for request attribute advisor
                VmaxRequestAdvisorManager.getInstance()!!.getAdvisorList(this)?.forEach {
                    it.onResponseConsumed(tagId)
                }
            } catch (ignore: Exception) {
            }
            if (!vmaxAdEventListenerList.isNullOrEmpty()) {
                for (listener in vmaxAdEventListenerList!!) {
                    listener.onAdError(this, vmaxError)
                }
            }
        } else {
            VmaxLogger.showDebugLog("VmaxAdSpace : onLoadFailure() ")
            checkIfRefreshApplicable()
        }
    }
    // Public APIs
    fun addAdEventListener(vmaxAdEventListener: VmaxAdEventListener){
        // Created lazily; adding the same listener twice makes it get every event twice.
        if (vmaxAdEventListenerList == null) vmaxAdEventListenerList = CopyOnWriteArrayList()
        vmaxAdEventListenerList!!.add(vmaxAdEventListener)
    }

    /**
     * Destroy current ad and stops refresh of ad if applicable.
     */
    fun closeAd() {
        VmaxLogger.showDebugLog("closeAd() api called")
        // Cleared first, so any onClose received afterwards takes the non-refresh branch, which
        // clears showVmaxAd and notifies listeners.
        refreshEnabled = false
        if (vmaxAdRefreshHandler != null) {
            vmaxAdRefreshHandler!!.stopAdRefreshTimer()
        }
        vmaxAdRefreshHandler = null


        try {
            VmaxRequestAdvisorManager.getInstance()!!.getAdvisorList(this)?.forEach {
                it.onResponseConsumed(tagId)
            }
        } catch (ignore: Exception) { }


        if (cacheVmaxAd != null) {
            cacheVmaxAd!!.close()
            cacheVmaxAd = null
        }
        if (showVmaxAd != null) {
            // showVmaxAd is left set here, unlike cacheVmaxAd; the non-refresh branch of onClose
            // is where it is cleared.
            showVmaxAd!!.close()
        }
    }

    val objectHash: String
        get() = adSpaceHashCode.toString()
    val state: VmaxAdSpaceState
        get() = vmaxAdSpaceState

    /**
     * Returns the shown ad, or the cached one when nothing is shown.
     */
    val vmaxAd: VmaxAd?
        get() = if (showVmaxAd != null) {
            showVmaxAd
        } else cacheVmaxAd

    /**
     * AD_READY is set only by a non-refresh load, so refresh-mode loads never make this true, and
     * a render moves the state on to AD_RENDERED.
     */
    val isAdReady: Boolean
        get() = vmaxAdSpaceState == VmaxAdSpaceState.AD_READY

    val isVmaxAdSpaceRefreshable: Boolean
        get() = refreshEnabled

    /**
     * Pauses the refresh countdown while the ad reports itself paused; onAdResumed resumes it.
     */
    override fun onAdPaused(vmaxAd: VmaxAd) {
        if (vmaxAdRefreshHandler != null) {
            vmaxAdRefreshHandler!!.pauseAdRefreshTimer()
        }
    }

    override fun onAdResumed(vmaxAd: VmaxAd) {
        if (vmaxAdRefreshHandler != null) {
            vmaxAdRefreshHandler!!.resumeAdRefreshTimer()
        }
    }

    override fun onClicked(vmaxAd: VmaxAd) {
        if (!vmaxAdEventListenerList.isNullOrEmpty()) {
            for (vmaxAdEventListener in vmaxAdEventListenerList!!){
                vmaxAdEventListener.onAdClick(this)
            }
        }
    }

    /**
     * In refresh mode, only the handler reference is dropped and no listener is told. Otherwise,
     * the state goes back to INITIALIZED only when no cached ad is waiting; an ad already loaded
     * keeps its state, for example AD_READY.
     */
    override fun onClose(vmaxAd: VmaxAd) {
        if (refreshEnabled) {
            vmaxAdRefreshHandler = null
        } else {
            if (cacheVmaxAd == null) {
                vmaxAdSpaceState = VmaxAdSpaceState.INITIALIZED
            }
            showVmaxAd = null
            if (!vmaxAdEventListenerList.isNullOrEmpty()) {
                for (vmaxAdEventListener in vmaxAdEventListenerList!!){
                    vmaxAdEventListener.onAdClose(this)
                }
            }
        }
    }

    /**
     * Unlike closeAd, this also clears both ad references and resets the state to DEFAULT. It
     * leaves refreshEnabled unchanged and does not notify advisors.
     */
    fun onDestroy() {
        vmaxAdRefreshHandler?.stopAdRefreshTimer()
        vmaxAdRefreshHandler = null
        if (cacheVmaxAd != null) {
            cacheVmaxAd!!.close()
        }
        if (showVmaxAd != null) {
            showVmaxAd!!.close()
        }
        cacheVmaxAd = null
        showVmaxAd = null
        vmaxAdSpaceState = VmaxAdSpaceState.DEFAULT
    }

    override fun onLoadFailure(vmaxAd: VmaxAd?, vmaxError: VmaxError) {
        // The loss beacon must fire before processFallbackAdIfPresent, because that call replaces
        // currentResponseBid and its lurl.
        fireEvent(AdEventBeaconType.NOFILL, vmaxError)
        processFallbackAdIfPresent(vmaxError)
    }

    /**
     * Flutter ads skip the fill beacon here; onRenderSuccess fires it after rendering. In refresh
     * mode, the new ad is shown at once in the last container, except that a Flutter ad only
     * reports onAdReady. Without refresh, the ad is cached and listeners get onAdReady; the app
     * then calls showAd.
     */
    override fun onLoadSuccess(vmaxAd: VmaxAd) {
        val isFlutter = vmaxAd is VmaxFlutterAd
        if (!isFlutter) {
            fireEvent(AdEventBeaconType.FILL)
        }
        if (refreshEnabled) {
            closePreviousAd()
            cacheVmaxAd = vmaxAd
            if (isFlutter) {
                if (!vmaxAdEventListenerList.isNullOrEmpty()) {
                    for (vmaxAdEventListener in vmaxAdEventListenerList!!){
                        vmaxAdEventListener.onAdReady(this)
                    }
                }

            } else {
                showAd()
            }
        } else {
            cacheVmaxAd = vmaxAd
            vmaxAdSpaceState = VmaxAdSpaceState.AD_READY
            if (!vmaxAdEventListenerList.isNullOrEmpty()) {
                for (vmaxAdEventListener in vmaxAdEventListenerList!!){
                    vmaxAdEventListener.onAdReady(this)
                }
            }
        }
    }

    override fun onRenderFailure(vmaxAd: VmaxAd?, vmaxError: VmaxError) {
        // A failure reported by an ad, or by showAd when nothing is shown, marks the slot failed
        // and drops showVmaxAd. showAd's own error (null ad) with a previous ad still shown leaves
        // that ad and the state as they are. Listeners get onAdError in every case, refresh mode
        // included.
        if (vmaxAd != null || showVmaxAd == null) {
            vmaxAdSpaceState = VmaxAdSpaceState.AD_RENDERING_FAILED
            showVmaxAd = null
        }

        try {
            VmaxRequestAdvisorManager.getInstance()!!.getAdvisorList(this)?.forEach {
                it.onResponseConsumed(tagId)
            }
        } catch (ignore: Exception) { }

        if (!vmaxAdEventListenerList.isNullOrEmpty()) {
            for (vmaxAdEventListener in vmaxAdEventListenerList!!){
                vmaxAdEventListener.onAdError(this,vmaxError)
            }
        }
    }

    override fun onRenderSuccess(vmaxAd: VmaxAd) {
        // The impression beacon fires before listeners are told and before a refresh timer may
        // start.
        fireEvent(AdEventBeaconType.IMPRESSION)
        vmaxAdSpaceState = VmaxAdSpaceState.AD_RENDERED
        if (refreshEnabled) {
            if (!vmaxAdEventListenerList.isNullOrEmpty()) {
                for (vmaxAdEventListener in vmaxAdEventListenerList!!){
                    vmaxAdEventListener.onAdRefresh(this)
                }
            }
        } else {
            if (!vmaxAdEventListenerList.isNullOrEmpty()) {
                for (vmaxAdEventListener in vmaxAdEventListenerList!!){
                    vmaxAdEventListener.onAdRender(this)
                }
            }
        }
        // Runs after every render success, so refresh starts with the first rendered refreshable
        // ad.
        checkIfRefreshApplicable()
        if (vmaxAd is VmaxFlutterAd) { // Flutter ads fire the fill beacon only after rendering
            fireEvent(AdEventBeaconType.FILL)
        }
    }

    /**
     * Pauses the shown ad and the refresh timer; resumeAd undoes both.
     */
    fun pauseAd() {
        VmaxLogger.showDebugLog("pauseAd() api called")
        if (showVmaxAd != null) {
            showVmaxAd!!.pause()
        }
        if (vmaxAdRefreshHandler != null) {
            vmaxAdRefreshHandler!!.pauseAdRefreshTimer()
        }
    }

    /**
     * Entry point once a spot with a bid has been attached. A missing spot, a null adm, or an
     * empty signature or markup goes through onLoadFailure with code 1000. That path fires the
     * loss beacon and tries a fallback bid. Otherwise, the state becomes AD_RECEIVED and the spot
     * loads the ad, which later calls onLoadSuccess or onLoadFailure.
     */
    fun processVmaxAdspot() {
        if (vmaxAdSpot == null) {
            onLoadFailure(null, VmaxCoreError(1000, "No ad available"))
            return
        }
        currentResponseBid = vmaxAdSpot!!.responseBid
        if (currentResponseBid?.adm == null) {
            VmaxLogger.showErrorLog("format or markup is empty")
            onLoadFailure(null, VmaxCoreError(1000))
            return
        }
        val vmaxAdInfo = prepareVmaxAdInfo()
        val qs = vmaxAdInfo.qualifiedSignature
        if (!qs.isNullOrEmpty()) {
            val adm = vmaxAdInfo.adMarkup
            if (!adm.isNullOrEmpty()) {
                vmaxAdSpaceState = VmaxAdSpaceState.AD_RECEIVED
                vmaxAdSpot!!.setVmaxAdMeta(qs, vmaxAdInfo)
                vmaxAdSpot!!.processVmaxAd(
                    context,
                    this,
                    mediaAdEventListener,
                    vmaxEndCardListener,
                    mediaLoadTimeout
                )
                return
            }
        }
        VmaxLogger.showErrorLog("format or markup is empty")
        onLoadFailure(null, VmaxCoreError(1000))
    }

    fun removeAdEventListener(vmaxAdEventListener: VmaxAdEventListener){
        // CopyOnWriteArrayList.remove drops only the first match, so a listener added twice must
        // be removed twice.
        if (vmaxAdEventListenerList != null) vmaxAdEventListenerList!!.remove(vmaxAdEventListener)
    }

    /**
     * Nullifies vmaxAdSpot and currentResponseBid.
     */
    internal fun resetAdSpaceOnAdResponse() {
        // Afterwards, processVmaxAdspot reports a load failure until a new spot is attached.
        vmaxAdSpot = null
        currentResponseBid = null
    }
    /**
     * Resume current ad and refresh if applicable.
     */
    fun resumeAd() {
        VmaxLogger.showDebugLog("resumeAd() api called")
        if (showVmaxAd != null) {
            showVmaxAd!!.resume()
        }
        if (vmaxAdRefreshHandler != null) {
            vmaxAdRefreshHandler!!.resumeAdRefreshTimer()
        }
    }

    fun setAdClickBrowser(adClickBrowser: AdClickBrowser) {
        // Changes the attribute object already in allRequestAttributes, so it affects requests
        // built after this call.
        adClickBrowserRequestAttribute.value = adClickBrowser.value
    }


    fun setCacheMode(cacheMode: CacheMode) {
        // Copied into VmaxAdInfo in prepareVmaxAdInfo, so it must be set before processVmaxAdspot
        // to take effect.
        this.cacheMode = cacheMode
    }

    fun setEndCardListener(vmaxEndCardListener: VmaxEndCard.VmaxEndCardListener) {
        this.vmaxEndCardListener = vmaxEndCardListener
    }

    /**
     * If set to true, this VmaxAdSpace will be considered interstitial ad
     */
    fun setInterstitialExperience(isInterstitial: Boolean) {
        interstitialExperienceRequestAttribute.value = isInterstitial
    }

    fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?) {
        // Passed to processVmaxAd at load time and applied again in showAd to VmaxVideoAd
        // instances.
        this.mediaAdEventListener = mediaAdEventListener
    }

    fun setMediaLoadTimeout(timeout: Int) {
        // Read only when processVmaxAd is called, so set it before processVmaxAdspot.
        mediaLoadTimeout = timeout
    }

    /**
     * Set custom layout id for video component.
     * This id has to be a resource id present in your project.
     *
     * @param id Layout resource Id
     */
    fun setNativeVideoAdElementCustomLayout(id: Int) {
        // Applied only in showAd and only to a VmaxNativeAd, so it must be set before showAd.
        nativeVideoAdElementCustomLayout = id
    }

    /**
     * Set custom layout id for video component.
     * This id has to be a resource id present in your project.
     *
     * @param id Layout resource Id
     */
    fun setOutstreamVideoAdElementCustomLayout(id: Int) {
        // Applied only in showAd and only to a VmaxVideoAd.
        outStreamVideoAdElementCustomLayout = id
    }

    /**
     * Defines refresh interval of given ad slot. For refresh to work, ad format should be `VmaxRefreshableAd`
     */
    @Suppress("unused")
    fun setRefreshInterval(refreshInterval: Int) {
        // Read only after a render success or a refresh-mode load failure, so set it before the
        // first render to enable refresh.
        this.refreshInterval = refreshInterval
    }

    fun setRequestedAdOrientation(orientation: Orientation) {
        // Defaults to Orientation.ADAPTIVE from init and changes only the value of the registered
        // attribute.
        orientationRequestAttribute.value = orientation.value
    }

    fun setSecure(isSecure: Boolean) {
        // Defaults to true from init.
        secureRequestAttribute.value = isSecure
    }

    /**
     * Display current loaded ad in provided container.
     * If no ad is available, listeners receive an error with code 1015.
     *
     * @param adContainer Container which will have current ad rendered in
     * @param layout Layout resource Id used for rendering, -1 by default
     */
    @JvmOverloads
    fun showAd(adContainer: ViewGroup?, layout: Int = -1) {
        // The container and layout are stored and reused by refresh-driven showAd calls from
        // onLoadSuccess, which render into this same container.
        this.adContainer = adContainer
        adLayout = layout
        showAd()
    }
}
