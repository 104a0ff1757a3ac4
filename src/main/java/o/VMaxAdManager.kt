/*
 * Runs client-side ad breaks for one video source, using the VMAX settings in its csai. The
 * constructor builds two listeners, creates a pre-roll manager and at most one mid-roll manager
 * (timer-based or live for live streams, VOD otherwise), and initialises the SDK through the
 * companion. startPlayingPreRoll asks the pre-roll manager to load tags, then a Timer checks once
 * a second on the main thread through PreRollPollTask until the ad loads or the timeout is
 * reached. Either path ends in finishPreRoll, which starts mid-roll scheduling and resumes
 * content. The poll fields and isActive are shared with PreRollPollTask and the lifecycle methods;
 * the companion holds process-wide SDK flags and the set of sources whose pre-roll has already
 * played.
 */
package o

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import app.AdBreakManager
import app.LiveMidRollAdInsertionManager as LiveMidRollAdBreakManager
import app.VMaxMediaAdEventListenerImpl as AdPlayerAdapter
import androidx.media3.exoplayer.ExoPlayer
import com.alneren.video.base.VMAX
import com.alneren.video.base.VMAXVastTag
import com.alneren.video.base.VideoSource
import com.alneren.video.players.FCBaseExoPlayerView
import com.alneren.video.players.alneren.ExoPlayerLayout
import com.alneren.video.players.alneren.AlneRenExoPlayerView
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.core.VmaxRegistry
import com.dorvero.ng.enums.LogLevel
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.videohelper.VmaxAdExternalVastNetwork
import com.dorvero.ng.videohelper.VmaxAdInstreamVideo
import com.dorvero.viewability.VmaxOM
import com.dorvero.vmaxgamvideohelper.VmaxAdGamVideoExo
import core.PlayerManager as VideoPlayerManager
import o.TimerBasedMidRollAdInsertionManager as TimerMidRollAdBreakManager
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Timer
import java.util.TimerTask

/**
 * The constructor casts player to FCBaseExoPlayerView and videoSource.csai to VMAX, so a source
 * without VMAX settings throws ClassCastException during construction.
 */
public class VMaxAdManager(private val context: Context, private val exoPlayerLayout: ExoPlayerLayout, public val player: AlneRenExoPlayerView, public val videoSource: VideoSource) {
    /**
     * The one ad-player adapter handed to every break manager through setAdPlayer; onPause pauses
     * the pre-roll only while this adapter reports isActive.
     */
    private val adGravity: AdPlayerAdapter
    /**
     * Mid-roll tags, read once from csai.midRollVastTags; when the list is empty no mid-roll
     * manager is created, and startMidRollProcess then has nothing to start.
     */
    private var defaultVastTags: List<VMAXVastTag>
    /**
     * True from the start of fetchAndPlayPreRollAds until the poll sees a loaded ad or times out;
     * isAdPlaying counts this loading gap as ad time.
     */
    internal var fetchingPreRoll: Boolean
    /**
     * Timer callbacks run on the Timer's own thread, so poll checks and finishPreRoll are posted
     * through this main-looper handler.
     */
    private val mainHandler: Handler
    /**
     * Number of one-second polls without a loaded pre-roll; reset to 0 when a fetch starts and
     * when the ad loads, and compared with preRollTimeout.
     */
    internal var pollAttempts: Int = 0
    /**
     * The current polling task; its cancel also cancels its Timer, so cancelling it stops the
     * thread too.
     */
    internal var pollTask: TimerTask? = null
    private var preRollManager: PreRollAdBreakManager? = null
    /**
     * Set at the end of the first startPlayingPreRoll call whatever the outcome, so later calls on
     * this instance neither fetch nor resume content.
     */
    private var preRollProcessed: Boolean
    /**
     * Gates resumePlayerContent: false after onPause or clear, true after resumePlayback or
     * finishPreRoll, and true from construction.
     */
    private var isActive: Boolean
    private var liveMidRollManager: LiveMidRollAdBreakManager? = null
    private var timerMidRollManager: TimerMidRollAdBreakManager? = null
    private var vodMidRollManager: VodMidRollAdBreakManager? = null
    /**
     * Given to the VOD, timer and live managers; on a break end it resumes content directly
     * instead of going through finishPreRoll.
     */
    private val adEventListener: AdBreakManager.Listener
    /**
     * Attached only to the pre-roll manager; its break end goes through resumeAfterPreRoll, so
     * mid-roll scheduling starts only after the pre-roll break.
     */
    private val midRollListener: AdBreakManager.Listener

    init {
        var csai: VMAX
        csai = videoSource.csai as VMAX
        this.defaultVastTags = csai.midRollVastTags
        this.preRollProcessed = false
        this.fetchingPreRoll = false
        this.adGravity = AdPlayerAdapter(player as FCBaseExoPlayerView)
        this.isActive = true
        this.mainHandler = Handler(Looper.getMainLooper())
        // Both listeners must be assigned before the init*Manager calls below, which hand them to
        // setListener.
        this.adEventListener = object : AdBreakManager.Listener {
            override fun onAdBreakStart(eventData: Map<String, Any?>) {
                onAdBreakStartImpl(eventData)
            }

            // Content is resumed before adBreakEnded is sent, and only if isActive is still true.
            override fun onAdBreakEnd(source: String?, eventData: Map<String, Any?>) {
                log(4, "onAdBreakEndImpl $source")
                resumePlayerContent("onAdBreakEndImpl")
                dispatchEvent("adBreakEnded", eventData)
            }

            override fun onAdStart(eventData: Map<String, Any?>) {
                dispatchEvent("adStarted", eventData)
            }

            override fun onAdEnd(eventData: Map<String, Any?>) {
                dispatchEvent("adEnded", eventData)
            }

            // A null error gives an event whose errorCode and errorMessage are both null.
            override fun onAdError(error: VmaxError?) {
                val map = HashMap<String, Any?>()
                map["errorCode"] = error?.errorCode
                map["errorMessage"] = error?.errorDescription
                dispatchEvent("onAdError", map)
            }

            override fun onAdClick(eventData: Map<String, Any?>) {
                dispatchEvent("adClicked", eventData)
            }
        }
        this.midRollListener = object : AdBreakManager.Listener {
            override fun onAdBreakStart(eventData: Map<String, Any?>) {
                // prepareForAd runs before the shared start handling mutes the player.
                player.prepareForAd()
                onAdBreakStartImpl(eventData)
            }

            override fun onAdBreakEnd(source: String?, eventData: Map<String, Any?>) {
                // finishPreRoll is posted, so adBreakEnded is sent before the volume is restored
                // and content resumes.
                resumeAfterPreRoll("onAdBreakEnd $source")
                dispatchEvent("adBreakEnded", eventData)
            }

            override fun onAdStart(eventData: Map<String, Any?>) {
                player.prepareForAd()
                dispatchEvent("adStarted", eventData)
            }

            override fun onAdEnd(eventData: Map<String, Any?>) {
                dispatchEvent("adEnded", eventData)
            }

            override fun onAdError(error: VmaxError?) {
                val map = HashMap<String, Any?>()
                map["errorCode"] = error?.errorCode
                map["errorMessage"] = error?.errorDescription
                dispatchEvent("onAdError", map)
            }

            override fun onAdClick(eventData: Map<String, Any?>) {
                dispatchEvent("adClicked", eventData)
            }
        }
        // Exactly one mid-roll path is chosen: a live source with timerBasedAdInterval 30 gets the
        // timer manager, a live source with 0 gets the live manager, and any non-live source gets
        // the VOD manager.
        this.initPreRollManager(context)
        if (videoSource.isLive()) {
            val csai1 = videoSource.csai as VMAX
            if (csai1.timerBasedAdInterval > 0) {
                initTimerMidRollManager()
            } else {
                initLiveMidRollManager()
            }
        } else {
            initVodMidRollManager()
        }
        // When initialisation is allowed and account info exists, custom data is set in the init
        // callback; otherwise, if an earlier instance already made the SDK ready, it is set at
        // once; if neither holds, it is not set.
        if (sdkInitAllowed && VideoPlayerManager.getInstance().vmaxAccountInfo != null) {
            var insets = VideoPlayerManager.getInstance().vmaxAccountInfo
            initializeSdk(
                insets,
                context,
                false,
                object : VmaxManager.InitializationStatusListener {
                    override fun onSuccess() {
                        val instance = VmaxManager.getInstance()!!
                        val vmaxApplication = instance.vmaxApplication
                        val csai3 = this@VMaxAdManager.videoSource.csai as VMAX
                        vmaxApplication.setCustomData(csai3.custParams)
                    }

                    // A failure is ignored here; the companion leaves sdkInitAllowed true, so a
                    // later instance can try again.
                    override fun onFailure(error: VmaxError) {}
                },
            )
        } else if (sdkReady) {
            var instance = VmaxManager.getInstance()!!
            var vmaxApplication = instance.vmaxApplication
            val csai2 = videoSource.csai as VMAX
            vmaxApplication.setCustomData(csai2.custParams)
        }
    }

    /**
     * Runs only when isPreRollEnabled; otherwise preRollManager stays null, so isPreRollActive and
     * isPreRollRunning return false and nothing is loaded.
     */
    private fun initPreRollManager(context: Context) {
        var csai: VMAX
        var preRollEnabled: Boolean
        csai = videoSource.csai as VMAX
        preRollEnabled = csai.isPreRollEnabled
        if (preRollEnabled) {
            log(4, "initialisePreRollAdBreakManager $preRollEnabled")
            // An existing manager is kept and only rewired with listener, adapter, config and
            // obstruction view.
            if (this.preRollManager == null) {
                var weakReference = WeakReference(context)
                this.preRollManager = PreRollAdBreakManager(weakReference)
            }
            var midRollManager = preRollManager
            if (midRollManager != null) {
                midRollManager.setListener(this.midRollListener)
            }
            var midRollManager1 = preRollManager
            if (midRollManager1 != null) {
                midRollManager1.setAdPlayer(this.adGravity)
            }
            var midRollManager2 = preRollManager
            if (midRollManager2 != null) {
                var destZone = VideoPlayerManager.getInstance().exoPlayerConfig
                midRollManager2.setAdConfig(destZone)
            }
            // The player view is registered as an obstruction only when it exists.
            if (player.playerView != null) {
                var midRollManager3 = preRollManager
                if (midRollManager3 != null) {
                    midRollManager3.addObstructionView(WeakReference<View>(player.playerView))
                }
            }
        }
    }

    /**
     * The manager gets the cue points and midRollMaxDuration now; the tags themselves are handed
     * over later by scheduleAdBreaks in startMidRollProcess.
     */
    private fun initVodMidRollManager() {
        var csai: VMAX
        log(4, "initialiseVodMidRollAdBreakManager ${defaultVastTags.size}")
        if (defaultVastTags.isNotEmpty()) {
            var weakReference = WeakReference(context)
            var view = player as FCBaseExoPlayerView
            csai = videoSource.csai as VMAX
            var list = csai.cuePoints
            var csai2 = videoSource.csai as VMAX
            var pauseRequest2 = csai2.midRollMaxDuration
            vodMidRollManager =
                VodMidRollAdBreakManager(
                    weakReference,
                    view,
                    list,
                    pauseRequest2,
                )
            var midRollManager = vodMidRollManager
            if (midRollManager != null) {
                midRollManager.setListener(this.adEventListener)
            }
            var midRollManager1 = vodMidRollManager
            if (midRollManager1 != null) {
                midRollManager1.setAdPlayer(this.adGravity)
            }
            var midRollManager2 = vodMidRollManager
            if (midRollManager2 != null) {
                var destZone = VideoPlayerManager.getInstance().exoPlayerConfig
                midRollManager2.setAdConfig(destZone)
            }
            if (player.playerView != null) {
                var midRollManager3 = vodMidRollManager
                if (midRollManager3 != null) {
                    midRollManager3.addObstructionView(WeakReference<View>(player.playerView))
                }
            }
        }
    }

    private fun initTimerMidRollManager() {
        var csai: VMAX
        log(4, "initialiseTimerBasedMidRollAdBreakManager ${defaultVastTags.size}")
        if (defaultVastTags.isNotEmpty()) {
            var weakReference = WeakReference(context)
            var view = player as FCBaseExoPlayerView
            csai = videoSource.csai as VMAX
            // The caller chooses this path only when this interval is above 0.
            var timerInterval = csai.timerBasedAdInterval
            var csai3 = videoSource.csai as VMAX
            var pauseRequest3 = csai3.midRollMaxDuration
            timerMidRollManager =
                TimerMidRollAdBreakManager(
                    weakReference,
                    view,
                    timerInterval,
                    pauseRequest3,
                )
            var midRollManager = timerMidRollManager
            if (midRollManager != null) {
                midRollManager.setListener(this.adEventListener)
            }
            var midRollManager1 = timerMidRollManager
            if (midRollManager1 != null) {
                midRollManager1.setAdPlayer(this.adGravity)
            }
            var midRollManager2 = timerMidRollManager
            if (midRollManager2 != null) {
                var destZone = VideoPlayerManager.getInstance().exoPlayerConfig
                midRollManager2.setAdConfig(destZone)
            }
            if (player.playerView != null) {
                var midRollManager3 = timerMidRollManager
                if (midRollManager3 != null) {
                    midRollManager3.addObstructionView(WeakReference<View>(player.playerView))
                }
            }
        }
    }

    /**
     * player.getType() must be non-null here, or the !! throws during construction.
     */
    private fun initLiveMidRollManager() {
        // Unlike the VOD and timer managers, the live manager receives the ad container at
        // construction instead of in startMidRollProcess.
        log(4, "initialiseLiveMidRollAdBreakManager ${defaultVastTags.size}")
        if (defaultVastTags.isNotEmpty()) {
            var weakReference = WeakReference(context)
            var weakReference2 = WeakReference(exoPlayerLayout.quickMarkView)
            var exoPlayerView = exoPlayerLayout.exoPlayerView
            var type = player.getType()!!
            liveMidRollManager = LiveMidRollAdBreakManager(weakReference, weakReference2, exoPlayerView, type)
            var midRollManager = liveMidRollManager
            if (midRollManager != null) {
                midRollManager.setListener(this.adEventListener)
            }
            var midRollManager1 = liveMidRollManager
            if (midRollManager1 != null) {
                midRollManager1.setAdPlayer(this.adGravity)
            }
            var adSlotConfig3 = liveMidRollManager
            if (adSlotConfig3 != null) {
                var destZone = VideoPlayerManager.getInstance().exoPlayerConfig
                adSlotConfig3.setAdConfig(destZone)
            }
            if (player.playerView != null) {
                var midRollManager3 = liveMidRollManager
                if (midRollManager3 != null) {
                    midRollManager3.addObstructionView(WeakReference<View>(player.playerView))
                }
            }
        }
    }

    /**
     * Tags are loaded only when the SDK is ready and a pre-roll manager exists; otherwise no ad
     * ever loads, and polling runs until pollAttempts reaches preRollTimeout before content
     * resumes.
     */
    private fun notifyPreRoll(vastTagIds: List<String>) {
        if (sdkReady) {
            var manager2 = preRollManager
            if (manager2 != null) {
                manager2.loadAdTags(vastTagIds)
            }
        }
    }

    /**
     * Fetches only when the pre-roll is enabled, has not yet played for this source, and has tags;
     * every other case on the first call resumes content through resumeAfterPreRoll.
     */
    public fun startPlayingPreRoll() {
        var preRollMaxDuration: Int
        var playRepeated: Boolean
        var csai: VMAX
        var csai2: VMAX
        var csai3: VMAX
        var preRollVastTags: List<VMAXVastTag>
        var isUnplayed: Boolean
        csai = videoSource.csai as VMAX
        preRollMaxDuration = csai.preRollMaxDuration
        csai2 = videoSource.csai as VMAX
        playRepeated = csai2.isPreRollEnabled
        // Sources are keyed by hashCode, so two sources with equal hash codes share one entry;
        // this is read before the add below.
        isUnplayed = !processedSources.contains(videoSource.hashCode())
        csai3 = videoSource.csai as VMAX
        preRollVastTags = csai3.preRollVastTags
        log(
            4,
            "startPlayingPreRoll alreadyProcessed $preRollProcessed preRollMaxDuration $preRollMaxDuration isPreRollEnabled $playRepeated ifPreRollNotPlayed $isUnplayed",
        )
        if (!this.preRollProcessed) {
            if (playRepeated) {
                if (isUnplayed) {
                    player.sendEvent("preroll_loading_start", HashMap())
                    var csai5 = videoSource.csai as VMAX
                    if (csai5.timerBasedAdInterval <= 0) {
                        // Timer-based sources are never recorded, so a new manager for such a
                        // source plays the pre-roll again, while other sources play it once per
                        // process.
                        processedSources.add(videoSource.hashCode())
                    }
                    if (preRollVastTags.isNotEmpty()) {
                        var instance = VmaxManager.getInstance()!!
                        var playerVolume = player.volume
                        // Only a volume of exactly 1.0f counts as unmuted: at 0.5f the SDK is told
                        // the app is muted, and finishPreRoll later restores volume 0, not 0.5.
                        instance.setAppMuted(!(playerVolume == 1.0f))
                        var fetchAndPlayPreRollAds = preRollVastTags.map { it.id }
                        this.fetchAndPlayPreRollAds(fetchAndPlayPreRollAds)
                    } else {
                        resumeAfterPreRoll("startPlayingPreRoll empty defaultVastTagIds")
                    }
                } else {
                    resumeAfterPreRoll("startPlayingPreRoll not enabled or already played")
                }
            } else {
                resumeAfterPreRoll("startPlayingPreRoll not enabled or already played")
            }
        }
        this.preRollProcessed = true
    }

    /**
     * Resets the poll state, mutes the player, shows the ad container, requests the tags, and
     * starts a new Timer that polls once a second.
     */
    private fun fetchAndPlayPreRollAds(vastTagIds: List<String>) {
        var csai: VMAX
        var type: ExoPlayer?
        var view: View?
        this.pollTask?.cancel()
        this.pollAttempts = 0
        this.fetchingPreRoll = true
        var builder2 = StringBuilder().append("fetchAndPlayPreRollAds ").append(vastTagIds)
            .append(' ')
        csai = videoSource.csai as VMAX
        var csai3 = videoSource.csai as VMAX
        var mAX3 = builder2.append(csai.preRollMaxDuration).append(' ').append(csai3.preRollTimeout).toString()
        log(4, mAX3)
        // The earlier volume survives only as the SDK mute flag set in startPlayingPreRoll.
        type = player.getType()
        if (type != null) {
            type.setVolume(0.0f)
        }
        // The background set here is reset to color 0 and the view hidden again in
        // resumePlayerContent.
        view = exoPlayerLayout.quickMarkView
        if (view != null) {
            view.setBackgroundColor(-16777216)
        }
        var view2 = exoPlayerLayout.quickMarkView
        if (view2 != null) {
            view2.visibility = View.VISIBLE
        }
        // Loading is requested before polling starts, so the first check, a second later, can
        // already see a loaded ad.
        notifyPreRoll(vastTagIds)
        var timer = Timer()
        // Checks every second on the main thread whether the pre-roll is ready or has timed out.
        var task = object : TimerTask() {
            override fun run() {
                // On each tick PreRollPollTask either hands a loaded ad to startPollingAfterDelay
                // and clears fetchingPreRoll, or counts an attempt and resumes content once the
                // timeout is reached.
                mainHandler.post(PreRollPollTask(this@VMaxAdManager))
            }

            override fun cancel(): Boolean {
                timer.cancel()
                return super.cancel()
            }
        }
        // The first check runs after 1 s and then every 1 s, so preRollTimeout counts seconds: a
        // timeout of 5 gives up after about 5 s. Cancelling the task also cancels its Timer thread.
        timer.schedule(task, 1000, 1000)
        // Stored after schedule; the first tick comes 1 s later, so PreRollPollTask finds this
        // task when it cancels.
        this.pollTask = task
    }

    /**
     * Always posts, even from the main thread, so finishPreRoll runs after the current callback
     * returns.
     */
    internal fun resumeAfterPreRoll(source: String) {
        mainHandler.post { finishPreRoll(source) }
    }

    /**
     * The restored volume follows the SDK mute flag: 0 if muted, otherwise 1.
     */
    private fun finishPreRoll(source: String) {
        player.sendEvent(
            "preroll_loading_end",
            HashMap(),
        )
        var type = player.getType()
        if (type != null) {
            var instance = VmaxManager.getInstance()!!
            var volume2 = if (instance.isAppMuted() == true) {
                0.0f
            } else {
                1.0f
            }
            type.setVolume(volume2)
        }
        // Mid-roll scheduling starts before content resumes.
        startMidRollProcess()
        resumePlayerContent("onResumeFromPreRollProcess $source")
        // Made active only after resuming, so a pause or clear during the pre-roll does not
        // restart content; the breaks that follow resume content as before.
        this.isActive = true
    }

    /**
     * Polled by PreRollPollTask each second; true once the pre-roll manager reports its ad loaded,
     * false when there is no manager.
     */
    internal fun isPreRollActive(): Boolean {
        var midRollManager: PreRollAdBreakManager?
        midRollManager = preRollManager
        return midRollManager != null && midRollManager.isAdLoaded()
    }

    /**
     * Called only after isPreRollActive returned true, so preRollManager is non-null here. It sets
     * the ad container and calls playAds 500 ms later with maxDuration times 1000, so 30 becomes
     * 30000.
     */
    internal fun startPollingAfterDelay(maxDuration: Int) {
        var midRollManager = preRollManager!!
        var weakReference = WeakReference(exoPlayerLayout.quickMarkView)
        midRollManager.setAdContainerRef(weakReference)
        Handler(Looper.getMainLooper()).postDelayed({
            log(4, "startPlayingPreRollInternal Looper pre", maxDuration.toString())
            preRollManager!!.playAds(maxDuration * 1000)
        }, 500)
    }

    private fun onAdBreakStartImpl(data: Map<String, Any?>) {
        // A position of "midroll" gives true; a missing key or "preroll" gives false.
        var isMidRoll = data.containsKey("adBreakPosition") && data["adBreakPosition"] != "preroll"
        log(4, "onAdBreakStartImpl ", isMidRoll.toString())
        if (isMidRoll) {
            var instance = VmaxManager.getInstance()!!
            var type = player.getType()
            // For mid-rolls the current volume becomes the SDK mute flag, as startPlayingPreRoll
            // does for the pre-roll; with no ExoPlayer the comparison fails and the app counts as
            // muted.
            instance.setAppMuted(!(type?.volume == 1.0f))
        }
        var type2 = player.getType()
        if (type2 != null) {
            type2.setVolume(0.0f)
        }
        // VOD breaks and timer-triggered live breaks stop content; other live breaks only mute it.
        if (!videoSource.isLive() || (data.containsKey("adBreakTriggerType") && data["adBreakTriggerType"] == "TIMER_BASED")) {
            var type3 = player.getType()
            if (type3 != null) {
                type3.setPlayWhenReady(false)
            }
        }
        dispatchEvent("adBreakStarted", data)
    }

    /**
     * Does nothing if the pre-roll manager reports a close request; otherwise it hands the
     * mid-roll tags to the manager chosen in the constructor, skipping it if none was created.
     */
    private fun startMidRollProcess() {
        var csai = videoSource.csai as VMAX
        log(4, "startMidRollProcess isLive${videoSource.isLive()} isTimerBased ${csai.timerBasedAdInterval > 0} forceCloseAd ${preRollManager?.isCloseRequested()}")
        var pauseRequest = preRollManager
        if (pauseRequest != null) {
            if (pauseRequest.isCloseRequested()) {
                return
            }
        }
        if (videoSource.isLive()) {
            var csai1 = videoSource.csai as VMAX
            if (csai1.timerBasedAdInterval > 0) {
                var midRollManager = timerMidRollManager
                if (midRollManager != null) {
                    var weakReference = WeakReference(exoPlayerLayout.quickMarkView)
                    midRollManager.setAdContainerRef(weakReference)
                }
                var gravity = timerMidRollManager
                if (gravity != null) {
                    gravity.setTags(defaultVastTags)
                }
            } else {
                var midRollManager2 = liveMidRollManager
                if (midRollManager2 != null) {
                    midRollManager2.startAdsInsertion(defaultVastTags)
                }
            }
        } else {
            var midRollManager3 = vodMidRollManager
            if (midRollManager3 != null) {
                var weakReference2 = WeakReference(exoPlayerLayout.quickMarkView)
                midRollManager3.setAdContainerRef(weakReference2)
            }
            var gravity2 = vodMidRollManager
            if (gravity2 != null) {
                gravity2.scheduleAdBreaks(defaultVastTags)
            }
        }
    }

    public fun onPause() {
        // Cleared first, so a resume posted while paused will not restart content.
        isActive = false
        var midRollManager: LiveMidRollAdBreakManager?
        log(4, "onPause")
        midRollManager = liveMidRollManager
        if (midRollManager != null) {
            midRollManager.pauseAdsInsertion()
        }
        var drawChild = vodMidRollManager
        if (drawChild != null) {
            drawChild.pause()
        }
        var manager = timerMidRollManager
        if (manager != null) {
            manager.pause()
        }
        // The pre-roll is paused only while the ad adapter is active, but resumePlayback resumes
        // it every time.
        if (adGravity.isActive()) {
            var midRollManager2 = preRollManager
            if (midRollManager2 != null) {
                midRollManager2.pause()
            }
        }
    }

    public fun resumePlayback() {
        isActive = true
        var manager: PreRollAdBreakManager?
        log(4, "onResume")
        var drawChild = vodMidRollManager
        if (drawChild != null) {
            drawChild.resume()
        }
        manager = preRollManager
        if (manager != null) {
            manager.resume()
        }
        var performEvent = liveMidRollManager
        if (performEvent != null) {
            performEvent.resumeAdsInsertion()
        }
        var prepareChildren = timerMidRollManager
        if (prepareChildren != null) {
            prepareChildren.resume()
        }
    }

    /**
     * Cancelling pollTask also stops its Timer thread; each manager is then paused and cleared.
     */
    public fun clear(source: String) {
        isActive = false
        var timerTask: TimerTask?
        log(4, "clear ", source)
        timerTask = pollTask
        if (timerTask != null) {
            timerTask.cancel()
        }
        var manager: PreRollAdBreakManager?
        manager = preRollManager
        if (manager != null) {
            manager.pause()
        }
        var performEvent: LiveMidRollAdBreakManager?
        performEvent = liveMidRollManager
        if (performEvent != null) {
            performEvent.pauseAdsInsertion()
        }
        var drawChild: VodMidRollAdBreakManager?
        drawChild = vodMidRollManager
        if (drawChild != null) {
            drawChild.pause()
        }
        var manager2: PreRollAdBreakManager?
        manager2 = preRollManager
        if (manager2 != null) {
            manager2.clear()
        }
        var performEvent2: LiveMidRollAdBreakManager?
        performEvent2 = liveMidRollManager
        if (performEvent2 != null) {
            performEvent2.clear()
        }
        var drawChild2: VodMidRollAdBreakManager?
        drawChild2 = vodMidRollManager
        if (drawChild2 != null) {
            drawChild2.clear()
        }
        var prepareChildren: TimerMidRollAdBreakManager?
        prepareChildren = timerMidRollManager
        if (prepareChildren != null) {
            prepareChildren.clear()
        }
    }

    /**
     * Clicks are passed only to the pre-roll and live managers.
     */
    public fun reportAdClick() {
        log(4, "reportAdClick")
        var midRollManager: PreRollAdBreakManager?
        midRollManager = preRollManager
        if (midRollManager != null) {
            midRollManager.handleClick()
        }
        var performEvent: LiveMidRollAdBreakManager?
        performEvent = liveMidRollManager
        if (performEvent != null) {
            performEvent.handleClick()
        }
    }

    /**
     * True if the timer manager or the pre-roll is playing, a live break is running, or a pre-roll
     * is still loading; the VOD manager is not checked.
     */
    public fun isAdPlaying(): Boolean {
        var timerManager = timerMidRollManager
        if (!(timerManager != null && timerManager.isAdPlaying())) {
            var preRoll = preRollManager
            if (!(preRoll != null && preRoll.isAdPlaying())) {
                var liveManager = liveMidRollManager
                if (!(liveManager != null && liveManager.isAdBreakRunning()) && !fetchingPreRoll) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Unlike isAdPlaying, the loading phase before the pre-roll starts does not count.
     */
    public fun isPreRollRunning(): Boolean {
        var midRollManager: PreRollAdBreakManager?
        midRollManager = preRollManager
        return midRollManager != null && midRollManager.isAdPlaying()
    }

    /**
     * The ad container is always hidden and its background reset; content is resumed, its volume
     * restored from the SDK mute flag and playback started only while isActive.
     */
    private fun resumePlayerContent(source: String) {
        var instance: VmaxManager
        var builder: StringBuilder
        var type: ExoPlayer?
        var view: View?
        var view2: View?
        var csai: VMAX
        builder = StringBuilder().append("resumePlayerContent ").append(isActive).append(' ').append(
            source,
        ).append(' ')
        instance = VmaxManager.getInstance()!!
        log(4, builder.append(instance.isAppMuted()).toString())
        view = exoPlayerLayout.quickMarkView
        if (view != null) {
            view.setBackgroundColor(0)
        }
        view2 = exoPlayerLayout.quickMarkView
        if (view2 != null) {
            view2.visibility = View.INVISIBLE
        }
        if (isActive) {
            csai = videoSource.csai as VMAX
            // contentResumeMode is applied before startPlayback is called.
            player.resumeContent(csai.contentResumeMode)
            type = player.getType()
            if (type != null) {
                var instance2 = VmaxManager.getInstance()!!
                var volume2 = if (instance2.isAppMuted() == true) {
                    0.0f
                } else {
                    1.0f
                }
                type.setVolume(volume2)
            }
            player.startPlayback()
            player.requestFocus()
        }
    }

    private fun dispatchEvent(eventName: String, inputData: Map<String, Any?>) {
        this.player.sendEvent(eventName, inputData)
    }

    public companion object {
        /**
         * Process-wide and shared by every instance; source hash codes are added by
         * startPlayingPreRoll and never removed.
         */
        private val processedSources = HashSet<Int>()

        /**
         * Cleared after the first successful initialisation, so later constructors skip
         * initializeSdk.
         */
        public var sdkInitAllowed: Boolean = true

        /**
         * True after a successful init and false after a failure; the constructor and
         * notifyPreRoll check it.
         */
        public var sdkReady: Boolean = false

        /**
         * Stops a second initialize while one is still in flight.
         */
        private var sdkInitPending: Boolean = false

        /**
         * The same rule as in startPlayingPreRoll: only exactly 1.0f leaves the app unmuted.
         */
        public fun applyVolume(volume: Float) {
            var instance = VmaxManager.getInstance()!!
            instance.setAppMuted(!(volume == 1.0f))
        }

        /**
         * Does nothing once a successful initialisation has cleared sdkInitAllowed, or while an
         * initialisation is still pending. A failure
         * leaves it allowed, so a later instance can retry.
         */
        public fun initializeSdk(
            vmaxAccount: VmaxAccountInfo,
            context: Context,
            enableDebugLogs: Boolean,
            listener: VmaxManager.InitializationStatusListener?
        ) {
            if (sdkInitAllowed && !sdkInitPending) {
                // Signatures, ad classes and viewability are registered before initialize is
                // called, and again on each retry after a failure.
                VmaxAdInstreamVideo.addCustomSignature("exp-9f7d751fac17e4e9")
                VmaxAdInstreamVideo.addCustomSignature("exp-fb688f3239978c42")
                var instance: VmaxRegistry
                instance = VmaxRegistry.getInstance()!!
                instance.addVmaxAd(VmaxAdInstreamVideo::class.java)
                instance.addVmaxAd(VmaxAdGamVideoExo::class.java)
                instance.addVmaxAd(VmaxAdExternalVastNetwork::class.java)
                instance.registerViewability(VmaxOM::class.java)
                val list = ArrayList<LogLevel>()
                // The constructor passes false, so debug log levels are set only by other callers.
                if (enableDebugLogs) {
                    list.add(LogLevel.DEBUG)
                    list.add(LogLevel.ERROR)
                    VmaxLogger.setLogLevels(list)
                }
                // The user id is set before initialize starts.
                if (vmaxAccount.userId != null) {
                    var vmaxUser = VmaxManager.getInstance()?.vmaxUser
                    if (vmaxUser != null) {
                        vmaxUser.setId(vmaxAccount.userId)
                    }
                }
                var instance2: VmaxManager?
                instance2 = VmaxManager.getInstance()
                // Pending is set only when a VmaxManager instance exists; without one nothing
                // starts and the listener is never called.
                if (instance2 != null) {
                    sdkInitPending = true
                    instance2.initialize(vmaxAccount.accountId, vmaxAccount.appId, vmaxAccount.appKey, vmaxAccount.environment, context, object : VmaxManager.InitializationStatusListener {
                        public override fun onSuccess() {
                            sdkReady = true
                            sdkInitPending = false
                            sdkInitAllowed = false
                            if (listener != null) {
                                listener.onSuccess()
                            }
                        }

                        public override fun onFailure(error: VmaxError) {
                            sdkReady = false
                            sdkInitPending = false
                            if (listener != null) {
                                listener.onFailure(error)
                            }
                        }
                    })
                }
            }
        }

        /**
         * Passes an empty message, so the logged text is the given message followed by a space.
         */
        public fun log(level: Int, message: String) = log(level, message, "")

        public fun log(level: Int, methodName: String, message: String) {
            // Every entry is tagged "VMaxAdManager" and sent to the player manager's logger.
            VideoPlayerManager.getInstance().logger.log(level, "VMaxAdManager", "$methodName $message")
        }
    }
}
