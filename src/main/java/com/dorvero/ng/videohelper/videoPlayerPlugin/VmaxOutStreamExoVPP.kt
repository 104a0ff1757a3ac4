/*
 * Plays an outstream video ad inside a host ViewGroup through a media3-backed player controller,
 * and drives the ad's on-screen controls, skip countdown, fullscreen popup and tracking events.
 * The host calls init first, which creates the controller and registers this object as its
 * listener. cache then stores the ad, starts a preparation timeout and prepares the media; the
 * controller calls back onPrepared, onProgressUpdate, onComplete or onError. show inflates and
 * binds the layout and reports a render or render-error result, and startVideo starts playback,
 * tracking and builds the popup used for fullscreen. Flags such as isOnPrepared,
 * isPlaybackStarted, isFullscreen and mVideoPlayCompletedOnce make several events fire only once.
 */
package com.dorvero.ng.videohelper.videoPlayerPlugin

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.media3.common.PlaybackException

import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.interfaces.VmaxMediaPlaybackListener
import com.dorvero.ng.interfaces.VmaxVastAdEventInterface
import com.dorvero.ng.interfaces.VmaxVideoPlayerListener
import com.dorvero.ng.internal.VmaxVideoPlaybackTracker
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.model.VmaxEachAd
import com.dorvero.ng.videohelper.error.VmaxVideoError
import com.dorvero.viewability.model.FriendlyObstructionModel

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * Acts as the host-facing VmaxVPP and, at the same time, as the listener for its own player
 * controller, so player callbacks and host calls change the same flags and views.
 */
class VmaxOutStreamExoVPP : VmaxVPP, VmaxExoPlayerController.VmaxExoPlayerListener,
    VmaxMediaPlaybackListener {
    // Ad Properties
    private var isAdPlaying = true
    /**
     * Set to true only by the skip element's click listener.
     */
    private var isAdSkipped = false
    /**
     * Set once in onPrepared; the timeout timer reads it to decide whether to report a load
     * failure.
     */
    private var isOnPrepared = false
    private var isCtaUrlAvailable = false
    /**
     * Skip delay in seconds, copied from the ad in cache. A value of 0 makes the ad skippable on
     * the first progress update, and -1 turns the skip countdown off.
     */
    private var skipDelay: Long = 0
    /**
     * Template taken from the skip element's layout text; onProgressUpdate puts the remaining
     * seconds in place of SKIP_COUNTER or appends them.
     */
    private var skipAfterText = ""
    private var context: Context? = null
    /**
     * The value -1 selects the default layout by resource name and also turns on tap-to-show for
     * the play/pause icon.
     */
    private var adLayoutId = -1
    /**
     * Read in setLayout to choose whether the first toggleVolume call mutes or unmutes.
     */
    private var muteWhenStart = false
    /**
     * When true, onComplete seeks back to 0 instead of closing, and resume does not jump to the
     * end.
     */
    private var enableVideoReply = false
    /**
     * The paused and resumed flags make pause and resume idempotent; each method clears the
     * other's flag. Both start false, so the first call to either one runs.
     */
    private var videoAlreadyPaused = false
    private var videoAlreadyResumed = false
    /**
     * When true, onComplete shows the skip element instead of closing the ad.
     */
    private var isInterstitialAd = false
    private var exoPlayerController: VmaxExoPlayerController? = null
    private var videoPlayerListener: VmaxVideoPlayerListener? = null

    // Player Properties
    private var isMuted = true
    /**
     * Set in startVideo. It decides whether mute events are reported and whether an error counts
     * as a prepare error or a render error.
     */
    private var isPlaybackStarted = false
    /**
     * Guard that lets onAdSkippable run its body only once.
     */
    private var onAdSkippable = false
    /**
     * Created in startVideo. showPopup and dismissPopup dereference it, so fullscreen needs
     * startVideo to have run first.
     */
    private var popupWindow: PopupWindow? = null
    private var isFullscreen = false

    private var videoAdContainer: ViewGroup? = null
    private var rootLayout: ViewGroup? = null
    private var mAdProgress: TextView? = null
    private var adText: TextView? = null
    private var adPlayback: ImageView? = null
    /**
     * The layout's play/pause icon supplies the pause image as its drawable and the play image as
     * its background; both are kept here.
     */
    private var pauseDrawable: Drawable? = null
    private var playDrawable: Drawable? = null
    private var playbackTracker: VmaxVideoPlaybackTracker? = null
    /**
     * Seconds before the play/pause icon fades out again after a tap; it is accepted from the
     * icon's content description only when it is in 1..4.
     */
    private var adPlayBackVisibilityInSec :Int? = null
    /**
     * Holds the pending auto-fade runnable so that a second tap can cancel it.
     */
    private var adPlayBackVisibilityHandler :Handler? = null

    private var adSizeToggle: ImageView? = null
    private var expandDrawable: Drawable? = null
    private var collapseDrawable: Drawable? = null

    private var adSoundToggle: ImageView? = null
    private var muteDrawable: Drawable? = null
    private var unmuteDrawable: Drawable? = null

    private var skipAdElement: TextView? = null
    /**
     * The skip element's four compound drawables, in start, top, end, bottom order when RTL
     * support is on, and left, top, right, bottom otherwise; they are restored in onAdSkippable.
     */
    private var skipAdDrawable : Array<Drawable?>? = null
    private var adDetailsLayout:RelativeLayout? = null
    private var ctaText:TextView? = null
    private var vmaxEachAd : VmaxEachAd? = null
    private var adMarkup: String? = null
    /**
     * True when the progress view asks for elapsed/total text instead of a remaining-time
     * countdown.
     */
    private var shouldShowProgressUp = false
    private var adEventInterface: VmaxVastAdEventInterface? = null
    /**
     * Preparation timeout in seconds; it defaults to 8.
     */
    private var mediaLoadTimeout = 8
    private var mVideoFetchTimer: CountDownTimer? = null
    /**
     * Set on the first completion, so that completion events fire once and closeAd does not report
     * a skip.
     */
    private var mVideoPlayCompletedOnce = false


    /**
     * Replaces any running timer with a new one of mediaLoadTimeout seconds; for example, 8 gives
     * 8000 ms. If the media is still not prepared when the timer ends, it reports error 402 to
     * both the event interface and the listener, hides and detaches the player, and releases it.
     */
    private fun cancelVideoOnTimeout() {
        if (mVideoFetchTimer != null) {
            mVideoFetchTimer!!.cancel()
            mVideoFetchTimer = null
        }
        VmaxLogger.showDebugLog("Starting preparation timeout of $mediaLoadTimeout seconds")
        mVideoFetchTimer = object :
            CountDownTimer(mediaLoadTimeout.toLong() * 1000, 1000) {
            // Only the end of the countdown matters, so ticks are ignored.
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // onPrepared sets isOnPrepared before it calls onFinish on this timer, so that
                // call takes no action here.
                if (!isOnPrepared) {
                    VmaxLogger.showDebugLog("Outstream Video Timed out ")
                    val error = VmaxVideoError(402)
                    adEventInterface?.onError(error)
                    exoPlayerController?.playerView?.visibility = View.INVISIBLE
                    videoAdContainer?.removeView(rootLayout)
                    release()
                    videoPlayerListener?.onPrepareError(error)
                }
            }
        }.start()
    }

    /**
     * showPopup returns early when the ad is already fullscreen, so repeated calls have no effect.
     */
    override fun expandAd() {
        showPopup()
    }

    /**
     * dismissPopup returns early when the ad is not fullscreen.
     */
    override fun collapseAd() {
        dismissPopup()
    }

    /**
     * Follows the same click path as the CTA text; any exception from the listeners is swallowed.
     */
    override fun clickAd() {
        try {
            videoPlayerListener?.onClicked()
            adEventInterface?.onClick(context)
        } catch (exception: Exception) {
        }
    }

    /**
     * Stops tracking and pauses before it detaches the layout. A skip event with the current
     * position is reported only if the video never completed, and onClose follows in either case.
     * Exceptions are swallowed.
     */
    override fun closeAd() {
        try {
            playbackTracker?.stopPlaybackTracking()
            exoPlayerController?.pause()
            exoPlayerController?.playerView?.visibility = View.INVISIBLE
            videoAdContainer!!.removeView(rootLayout)
            if (!mVideoPlayCompletedOnce && adEventInterface != null) {
                adEventInterface?.onAdSkipped(exoPlayerController!!.getCurrentPosition())
            }
            adEventInterface?.onClose()
        } catch (exception: Exception) {
        }
    }

    override fun enableVideoReplay() {
        enableVideoReply = true
    }

    /**
     * A null timeout falls back to 8 seconds.
     */
    override fun setMediaLoadTimeout(mediaLoadTimeout: Int?) {
        this.mediaLoadTimeout = mediaLoadTimeout?: 8
    }

    /**
     * Returns -1 unless the player is actually playing, so a paused video reports no position.
     */
    override val currentPosition: Long get() {
        return if (exoPlayerController != null && exoPlayerController!!.isPlaying()) {
            exoPlayerController!!.getCurrentPosition()
        } else -1
    }

    /**
     * Returns -1 when no controller exists.
     */
    override val duration: Long get() {
        return exoPlayerController?.getDuration()?: -1
    }

    /**
     * Must run before cache and show, because they use the controller with !!. The context must be
     * non-null.
     */
    override fun init(context: Context?) {
        this.context = context
        exoPlayerController = VmaxExoPlayerController(context!!)
        exoPlayerController?.setExoPlayerListener(this)
    }

    override fun isCtaUrlAvailable() {
        isCtaUrlAvailable = true
    }

    override fun isInterstitialAd() {
        isInterstitialAd = true
    }

    override fun isPrepared(): Boolean {
        return isOnPrepared
    }

    override fun muteWhenStart() {
        muteWhenStart = true
    }

    /**
     * Cancels the timeout, drops the tracker, and closes and releases the controller. Views stay
     * attached; the callers remove them.
     */
    override fun release() {
        if (mVideoFetchTimer != null) {
            mVideoFetchTimer!!.cancel()
        }
        mVideoFetchTimer = null
        playbackTracker = null
        exoPlayerController?.close()
        exoPlayerController?.release()
    }

    override fun resume() {
        if (videoAlreadyResumed) {
            return
        }
        VmaxLogger.showDebugLog("VmaxOutstreamExoVPP :: resume()")
        isAdPlaying = true
        adPlayback?.setImageDrawable(pauseDrawable)
        exoPlayerController?.resume()
        playbackTracker?.startPlaybackTracking()
        adEventInterface?.onResume()
        // After a completed, non-replaying video, this seeks to the end so that resuming does not
        // play the ad again.
        if (mVideoPlayCompletedOnce &&! enableVideoReply) {
            exoPlayerController!!.seekTo(exoPlayerController!!.getDuration().toInt())
        }
        videoAlreadyPaused = false
        videoAlreadyResumed = true
    }

    override fun setVideoPlayerListener(videoPlayerListener: VmaxVideoPlayerListener?) {
        this.videoPlayerListener = videoPlayerListener
    }

    /**
     * Needs cache to have run first, because vmaxEachAd and adEventInterface are dereferenced with
     * !!. setLayout leaves rootLayout null on any failure, which turns into render error 406.
     */
    override fun show(videoAdContainer: ViewGroup?, adLayoutId : Int) {
        this.videoAdContainer = videoAdContainer
        this.adLayoutId = adLayoutId
        setLayout()
        if (rootLayout == null) {
            val renderError = VmaxVideoError(406, "Internal error occurred")
            adEventInterface?.onError(renderError)
            videoPlayerListener?.onRenderError(renderError)
            release()
            return
        }
        val eventInterface = adEventInterface!!
        val skipDelay = vmaxEachAd!!.skipDelay
        // Viewability gets the container, the skip delay and the current duration. The skip delay
        // comes from the ad itself, not from the field that onPrepared may have set to -1.
        eventInterface.setViewabilityAdDetails(
            videoAdContainer as View,
            skipDelay,
            exoPlayerController!!.getDuration()
        )
        // Friendly obstructions are registered only when an OMID version is reported.
        if (Utility.getOmidVersionIfPresent().isNullOrEmpty().not()) {
            adEventInterface!!.addFriendlyObstructions(prepareFriendlyObstructions())
        }
        videoPlayerListener?.apply {
            onRendered()
            // The listener decides whether playback starts now or whether the host calls
            // startVideo later.
            if (shouldStartVideoImmediately()) {
                startVideo()
            }
        }
    }

    /**
     * Shows the controls, starts the player and a new tracker, and then creates the popup that
     * wraps videoAdContainer at full size. showPopup later puts rootLayout into it as its content
     * view.
     */
    override fun startVideo() {
        VmaxLogger.showDebugLog("VmaxOutstreamExoVPP :: startVideo()")
        showControls()
        if (exoPlayerController!!.playerView != null) {
            adEventInterface?.onRender()
            exoPlayerController!!.start()
            playbackTracker = VmaxVideoPlaybackTracker(this)
            playbackTracker!!.setVastAdEventInterface(adEventInterface)
            playbackTracker!!.startPlaybackTracking()
            isPlaybackStarted = true
            popupWindow = PopupWindow(
                videoAdContainer,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            popupWindow?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    /**
     * Stores the ad and starts the timeout before preparing, so the preparation time counts
     * against mediaLoadTimeout. The media URL must be non-null; leading and trailing characters up
     * to the space character are trimmed. A null ad reports error 406 instead.
     */
    override fun cache(adMarkup: String?, vmaxEachAd: VmaxEachAd?) {
        if (vmaxEachAd != null) {
            this.adMarkup = adMarkup
            this.vmaxEachAd = vmaxEachAd
            val url = vmaxEachAd.mediaUrl
            skipDelay = vmaxEachAd.skipDelay
            adEventInterface = vmaxEachAd.vmaxVastAdEventInterface
            cancelVideoOnTimeout()
            VmaxLogger.showDebugLog("VmaxOutStreamExoVPP :: preparing media3 exo player")
            exoPlayerController!!.prepareExoPlayer(Uri.parse(url!!.trim { it <= ' ' }), vmaxEachAd.mediaType)
        } else {
            val error = VmaxVideoError(406, "Internal error occurred")
            adEventInterface?.onError(error)
            videoPlayerListener?.onPrepareError(error)
        }
    }

    /**
     * A user skip closes the ad and reports onClose(true); completion reports onClose(false).
     */
    private fun setClickListenerToSkipElement() {
        skipAdElement?.setOnClickListener {
            VmaxLogger.showDebugLog("Close ad clicked")
            isAdSkipped = true
            closeAd()
            videoPlayerListener?.onClose(true)
        }
    }

    /**
     * A value of 0 mutes and 1 unmutes; any other value is ignored. The volume and icon change
     * only when a controller exists. Mute and unmute events are reported only after playback has
     * started, so the initial toggle from setLayout sends no events.
     */
    private fun toggleVolume(mute: Int) {
        VmaxLogger.showDebugLog("Toggle Volume :: $mute")
        when (mute) {
            0 -> {
                exoPlayerController?.apply {
                    setVolume(0.toFloat())
                    adSoundToggle?.visibility = View.VISIBLE
                    adSoundToggle?.setImageDrawable(muteDrawable)
                    if (isPlaybackStarted) {
                        adEventInterface?.onMute(0f)
                    }
                }
                isMuted = true
            }
            1 -> {
                exoPlayerController?.apply {
                    setVolume(1.toFloat())
                    adSoundToggle?.visibility = View.VISIBLE
                    adSoundToggle?.setImageDrawable(unmuteDrawable)
                    if (isPlaybackStarted) {
                        adEventInterface?.onUnmute(1f)
                    }
                }
                isMuted = false
            }
        }
    }

    /**
     * Both fade helpers run a 500 ms alpha animation. The visibility is set right after the
     * animation starts, so a fade-out view is already GONE while its animation plays.
     */
    private fun fadeInAdPlayback() {
        val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
        fadeIn.duration = 500
        adPlayback!!.startAnimation(fadeIn)
        adPlayback!!.visibility = View.VISIBLE
    }

    private fun fadeOutAdPlayback() {
        val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
        fadeOut.duration = 500
        adPlayback!!.startAnimation(fadeOut)
        adPlayback!!.visibility = View.GONE
    }

    /**
     * Inflates the chosen layout, finds its controls by tag, attaches the player view, adds
     * everything to the container and applies the starting volume. Any exception removes and
     * clears rootLayout, which show reports as a render error.
     */
    private fun setLayout() {
        try {
            val inflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The default layout is looked up by resource name in the host package.
            rootLayout = (if (adLayoutId == -1) {
                val id = context!!.resources.getIdentifier(
                    "vmax_default_billboard_video_layout",
                    "layout",
                    context!!.packageName
                )
                inflater.inflate(
                    id, null
                )
            } else {
                inflater.inflate(adLayoutId, null)
            }) as ViewGroup

            // Bind Progress Count
            mAdProgress = rootLayout?.findViewWithTag("VideoAdProgressCount")
            if (mAdProgress != null) {
                // A count-up display is turned on by a content description equal to
                // VideoAdProgressCountUp, compared without regard to case.
                if (mAdProgress?.contentDescription != null &&
                    mAdProgress?.contentDescription?.toString()?.equals("VideoAdProgressCountUp", true) == true
                ) {
                    shouldShowProgressUp = true
                }
            }
            adText = rootLayout?.findViewWithTag("VastAdProgressLabel")
            ctaText = rootLayout?.findViewWithTag("VideoAdCTA")
            ctaText?.setOnClickListener {
                try {
                    videoPlayerListener?.onClicked()
                    adEventInterface?.onClick(context)
                } catch (e: Exception) {
                }
            }
            // The details layout is looked up by id name, not by tag.
            adDetailsLayout = rootLayout?.findViewById(
                context!!.resources.getIdentifier(
                    "adDetailsLayout",
                    "id",
                    context!!.packageName
                )
            )

            // Bind Play/Pause
            adPlayback =
                rootLayout?.findViewWithTag("VideoAdPlaybackIcon")
            if (adPlayback != null) {
                pauseDrawable = adPlayback?.drawable
                playDrawable = adPlayback?.background
                // The background is cleared so that only one icon shows at a time; the click
                // listener swaps the drawables through pause and resume.
                adPlayback?.setBackgroundDrawable(null)
                adPlayback?.setOnClickListener(View.OnClickListener {
                    if (isAdPlaying) {
                        isAdPlaying = false
                        pause()
                    } else {
                        isAdPlaying = true
                        resume()
                    }
                })
                if(adPlayback?.contentDescription != null){
                    val adPlayBackVisibilityInSecString =
                    adPlayback?.contentDescription?.toString()
                        ?.toIntOrNull() //returns null if the string does not have a valid number format
                    // For example, a description of "3" gives a 3000 ms delay before the icon
                    // fades. Values outside 1..4 or non-numbers leave the field null.
                    if (adPlayBackVisibilityInSecString != null && adPlayBackVisibilityInSecString in 1..4) {
                        adPlayBackVisibilityInSec = adPlayBackVisibilityInSecString
                    }
                }


            }
            adSizeToggle =
                rootLayout?.findViewWithTag("VideoAdResizeIcon")
            if (adSizeToggle != null) {
                // The resize icon uses the same pattern: its drawable is the expand image and its
                // background the collapse image.
                expandDrawable = adSizeToggle?.drawable
                collapseDrawable = adSizeToggle?.background
                adSizeToggle?.setBackgroundDrawable(null)
                if (isFullscreen) {
                    adSizeToggle?.setImageDrawable(collapseDrawable)
                    isFullscreen = true
                } else {
                    adSizeToggle?.setImageDrawable(expandDrawable)
                }
                adSizeToggle?.setOnClickListener {
                    if (isFullscreen) {
                        dismissPopup()
                    } else {
                        showPopup()
                    }
                }
            }
            adSoundToggle = rootLayout?.findViewWithTag("VideoAdVolumeIcon")
            if (adSoundToggle != null) {
                muteDrawable = adSoundToggle?.drawable
                unmuteDrawable = adSoundToggle?.background
                adSoundToggle?.setBackgroundDrawable(null)
                // Flips the app-wide mute state on VmaxManager, then applies the matching volume
                // here.
                adSoundToggle?.setOnClickListener(View.OnClickListener {
                    val isMute: Int
                    if (isMuted) {
                        VmaxManager.getInstance()!!.setAppMuted(false)
                        isMute = 1
                    } else {
                        VmaxManager.getInstance()!!.setAppMuted(true)
                        isMute = 0
                    }
                    toggleVolume(isMute)
                })
            }
            skipAdElement = 
                rootLayout?.findViewWithTag("VideoAdSkipElement")
            
            // Keep the skip element's drawables so they can be restored once the ad becomes skippable
            // Handles both RTL and LTR layouts based on RTL support flag
            if (skipAdElement != null) {
                // Check if RTL support is enabled
                val enableRTLSupport = Utility.isRTLSupportEnabled(context!!)
                // Drawables are saved in the orientation that onAdSkippable will use to restore
                // them, then cleared so the element starts without them.
                skipAdDrawable = if (enableRTLSupport) {
                    VmaxLogger.showErrorLog("RTL support is enabled")
                    // Get drawables for RTL (supports RTL layouts)
                    skipAdElement?.compoundDrawablesRelative
                } else {
                    VmaxLogger.showErrorLog("RTL support is disabled")
                    skipAdElement?.compoundDrawables
                }

                // Set skip after text if available
                if (skipAdElement?.text != null) {
                    skipAfterText = skipAdElement?.text.toString()
                }

                // Clear initial drawable
                skipAdElement?.setCompoundDrawables(null, null, null, null)
            }
            ctaText = rootLayout?.findViewWithTag("VideoAdCTA")

            // Full volume is set here before toggleVolume applies the starting mute state; the
            // player view is made focusable.
            exoPlayerController?.apply {
                setVolume(1f)
                playerView.isFocusable = true
                playerView.isFocusableInTouchMode = true
            }

            // The player view is centered at full size in the view tagged VideoAdPlayerContainer;
            // without that view, no player view is added.
            rootLayout?.findViewWithTag<ViewGroup>("VideoAdPlayerContainer")
                ?.let { playerContainer ->
                    if (exoPlayerController!!.playerView != null) {
                        val videoParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                        playerContainer.addView(exoPlayerController!!.playerView, videoParams)
                    }
                }

            // The whole layout is wrapped in try/catch; any inflation or binding failure removes
            // the layout, and show() then reports a render error.
            videoAdContainer!!.addView(
                rootLayout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // Root taps act only on the default layout. Tapping while the play/pause icon shows
            // hides it and cancels any pending fade. Otherwise it fades the icon in and schedules
            // a fade-out after adPlayBackVisibilityInSec seconds.
            rootLayout?.setOnClickListener {
                VmaxLogger.showDebugLog("adLayoutIdkdkoed: $adLayoutId")
                if (adLayoutId == -1) {
                    VmaxLogger.showDebugLog("adLayoutIdkdkoedece: ${adPlayback!!.visibility == View.VISIBLE}")
                    if (adPlayback!!.visibility == View.VISIBLE) {
                        fadeOutAdPlayback()
                        adPlayback!!.visibility = View.GONE
                        // If there is any pending runnable (like fadeOutAdPlayback), cancel it
                        if (adPlayBackVisibilityHandler != null) {
                            adPlayBackVisibilityHandler?.removeCallbacksAndMessages(null)
                            adPlayBackVisibilityHandler = null
                        }
                    } else {
                        fadeInAdPlayback()
                        adPlayBackVisibilityHandler = Handler()
                        val runnable = Runnable {
                            if (adPlayback!!.visibility == View.VISIBLE) {
                                fadeOutAdPlayback()
                            }
                        }
                        adPlayBackVisibilityHandler?.postDelayed(runnable, adPlayBackVisibilityInSec!! * 1000L) // Delay before fading out
                    }
                }
            }
            // The starting mute state follows muteWhenStart.
            if (muteWhenStart) {
                toggleVolume(0)
            } else {
                toggleVolume(1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (rootLayout != null) videoAdContainer?.removeView(rootLayout)
            rootLayout = null
        }
    }

    /**
     * On the default layout, the play/pause icon is made visible and then faded out at once. The
     * CTA is INVISIBLE rather than GONE when no URL exists, so it keeps its space.
     */
    private fun showControls() {
        rootLayout!!.visibility = View.VISIBLE
        mAdProgress?.visibility = View.VISIBLE
        adPlayback?.visibility = View.VISIBLE  
        if(adLayoutId == -1){
            fadeOutAdPlayback()
        }  
        adDetailsLayout?.visibility = View.VISIBLE
        adText?.visibility = View.VISIBLE
        if(ctaText != null){
        VmaxLogger.showDebugLog("Cta URL available : $isCtaUrlAvailable")
        ctaText?.visibility = (if (isCtaUrlAvailable) View.VISIBLE else View.INVISIBLE)}
    }

    /**
     * Moves rootLayout out of its parent into the popup and forces landscape. The context, or the
     * base of a MutableContextWrapper, must be an Activity.
     */
    private fun showPopup() {
        if (isFullscreen) {
            return
        }
        isFullscreen = true
        adSizeToggle?.setImageDrawable(collapseDrawable)
        if ((rootLayout as View).parent != null) {
            (rootLayout!!.parent as ViewGroup).removeView(rootLayout)
        }
        val actualContext = if (context is MutableContextWrapper) {
            (context as MutableContextWrapper).baseContext
        } else {
            context!!
        }
        (actualContext as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        popupWindow!!.contentView = rootLayout
        popupWindow!!.showAtLocation(rootLayout, Gravity.CENTER, 0, 0)
        adEventInterface?.onFullscreen()
    }

    /**
     * Forces portrait, then hands the layout back to the container at full size.
     */
    private fun dismissPopup() {
        if (!isFullscreen) {
            return
        }
        isFullscreen = false
        adSizeToggle?.setImageDrawable(expandDrawable)

        // The context may be a MutableContextWrapper; its base must be the Activity to restore
        // orientation. showPopup unwraps the context the same way.
        val actualContext = if (context is MutableContextWrapper) {
            (context as MutableContextWrapper).baseContext
        } else {
            context!!
        }
        (actualContext as Activity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //auto rotation is enabled
        if (Settings.System.getInt(
                actualContext.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION,
                0
            ) == 1
        ) {
            // The TimerTask runs on the Timer's own thread, not on the main thread.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    (actualContext as Activity).requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }, 3000)
        }
        popupWindow!!.dismiss()
        if ((rootLayout as View).parent != null) {
            (rootLayout!!.parent as ViewGroup).removeView(rootLayout)
        }
        videoAdContainer!!.addView(
            rootLayout,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        adEventInterface?.onExitFullscreen()
    }

    /**
     * Runs once. The skippable-state event fires only for a positive skip delay, so the
     * interstitial completion path with a delay of 0 or -1 sends none. The element's text becomes
     * its content description or an empty string, and its saved drawables come back in the same
     * RTL or LTR order used when they were saved.
     */
    private fun onAdSkippable() {
        if (onAdSkippable) {
            return
        }
        onAdSkippable = true
        if (skipDelay > 0) {
            adEventInterface?.onSkippableStateChange()
        }

        skipAdElement?.let { textView ->
            val text = textView.contentDescription?.toString()
            if (TextUtils.isEmpty(text).not()) {
                textView.text = text ?: ""
            } else {
                textView.text = ""
            }
            skipAdDrawable?.apply {
                if (Utility.isRTLSupportEnabled(context!!)) {
                    textView.setCompoundDrawablesRelative(this[0], this[1], this[2], this[3])
                } else {
                    textView.setCompoundDrawables(this[0], this[1], this[2], this[3])
                }
            }
            textView.visibility = View.VISIBLE
            setClickListenerToSkipElement()
        }
    }

    /**
     * Runs once. Invoking onFinish on the timer takes no action because isOnPrepared is already
     * true. A skip delay that reaches the video length turns skipping off: with a duration of
     * 15000 ms, a delay of 15 becomes -1, while a delay of 5 stays.
     */
    override fun onPrepared() {
        if (isOnPrepared) {
            return
        }
        VmaxLogger.showDebugLog("Outstream Ad : onPrepared()")
        isOnPrepared = true
        try {
            if (mVideoFetchTimer != null) {
                mVideoFetchTimer!!.onFinish()
                mVideoFetchTimer!!.cancel()
                mVideoFetchTimer = null
            }
        } catch (exception: Exception) {
        }
        if (skipDelay >= exoPlayerController!!.getDuration() / 1000) {
            skipDelay = -1
        }
        videoPlayerListener?.onPrepared()
    }

    /**
     * Reports error 405. The layout is removed only when it is still a child of the container.
     * Before startVideo the error goes to onPrepareError, and after it to onRenderError.
     */
    override fun onError(videoPlaybackError: PlaybackException?) {
        try {
            val vmaxVideoError = VmaxVideoError(405)
            adEventInterface?.onError(vmaxVideoError)
            exoPlayerController?.playerView?.visibility = View.INVISIBLE

            if (videoAdContainer != null && videoAdContainer!!.indexOfChild(rootLayout!!) != -1) {
                videoAdContainer?.removeView(rootLayout)
            }
            if (!isPlaybackStarted) {
                videoPlayerListener?.onPrepareError(vmaxVideoError)
            } else {
                videoPlayerListener?.onRenderError(vmaxVideoError)
            }
            release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Completion events fire once. After that, a replay seeks to 0, a non-interstitial ad closes
     * with onClose(false), and an interstitial shows its skip element instead.
     */
    override fun onComplete() {
        if(!mVideoPlayCompletedOnce) {
            mVideoPlayCompletedOnce = true
            adEventInterface?.onComplete()
            videoPlayerListener?.onCompleted()
        }
        if (enableVideoReply) {
            exoPlayerController!!.seekTo(0)
        } else {
            if (!isInterstitialAd) {
                closeAd()
                videoPlayerListener?.onClose(false)
            } else {
                onAdSkippable()
            }
        }
    }

    override fun onProgressUpdate(position: Long, duration: Long) {
        // Ignores positions of 0 or less and positions beyond the duration.
        if (position > duration || position <= 0) {
            return
        }
        mAdProgress?.let {
            // For example, at position 4500 of 15000, count-up formats 4 and 15 seconds, while
            // countdown formats (15000-4500)/1000 = 10 seconds.
            val text = if (shouldShowProgressUp) {
                val currentTime = Utility.formatSeconds(position / 1000)
                val durationTime = Utility.formatSeconds(duration / 1000)
                "$currentTime/$durationTime"
            } else {
                Utility.formatSeconds((duration - position) / 1000)
            }
            it.text = text
        }
        // A skip delay of -1 skips this block; 0 makes the ad skippable at once.
        if (skipDelay >= 0) {
            if (skipDelay == 0L) {
                onAdSkippable()
                return
            }
            // Elapsed whole seconds; this shadows the duration parameter. For example, 2300 ms
            // gives 2.
            val duration = position.toInt() / 1000
            if (duration < 0) {
                return
            }
            if (duration < skipDelay) {
                // With a skip delay of 5 and 2 s elapsed, the remaining value is 3. A template
                // "Skip in SKIP_COUNTER" becomes "Skip in 3", and a template without the token
                // gets " 3" appended.
                val remainingDuration = skipDelay.toInt() - duration
                skipAdElement?.also {
                    it.text = if (it.text != null) {
                        if (!TextUtils.isEmpty(skipAfterText)) {
                            if (skipAfterText.contains("SKIP_COUNTER")) {
                                skipAfterText.replace("SKIP_COUNTER", remainingDuration.toString())
                            } else {
                                "$skipAfterText $remainingDuration"
                            }
                        } else {
                            ""
                        }
                    } else {
                        remainingDuration.toString()
                    }
                    it.visibility = View.VISIBLE
                }
                return
            }
            // Reached once the elapsed seconds reach the skip delay.
            onAdSkippable()
        }
    }

    /**
     * Mirrors resume: swaps in the play icon, stops tracking and pauses, then sets the flags so
     * repeated pauses have no effect.
     */
    override fun pause() {
        if (videoAlreadyPaused) {
            return
        }
        VmaxLogger.showDebugLog("VmaxOutstreamExoVPP :: pause()")
        isAdPlaying = false
        adPlayback?.setImageDrawable(playDrawable)
        playbackTracker?.stopPlaybackTracking()
        exoPlayerController?.pause()
        adEventInterface?.onPause()
        videoAlreadyResumed = false
        videoAlreadyPaused = true
    }

    
    /**
     * Prepares the friendly obstructions for the ad view.
     *
     * @return The list of friendly obstructions.
     */
    private fun prepareFriendlyObstructions(): List<Any?> {
        // Only controls that exist in the layout are added; the play icon, progress and sound
        // icons are tagged OTHER, while the resize icon and CTA are tagged VIDEO_CONTROLS.
        val list: MutableList<Any?> = ArrayList<Any?>()
        adPlayback?.let {
            val obstruction =
                FriendlyObstructionModel()
            obstruction.setObstructingView(it)
            obstruction.setPurpose(com.dorvero.viewability.model.ObstructionPurpose.OTHER)
            list.add(obstruction)
        }
        mAdProgress?.let {
            val obstruction =
                FriendlyObstructionModel()
            obstruction.setObstructingView(it)
            obstruction.setPurpose(com.dorvero.viewability.model.ObstructionPurpose.OTHER)
            list.add(obstruction)
        }
        adSoundToggle?.let {
            val obstruction =
                FriendlyObstructionModel()
            obstruction.setObstructingView(it)
            obstruction.setPurpose(com.dorvero.viewability.model.ObstructionPurpose.OTHER)
            list.add(obstruction)
        }

        adSizeToggle?.let {
            val obstruction =
                FriendlyObstructionModel()
            obstruction.setObstructingView(it)
            obstruction.setPurpose(com.dorvero.viewability.model.ObstructionPurpose.VIDEO_CONTROLS)
            list.add(obstruction)
        }
        ctaText?.let {
            val obstruction =
                FriendlyObstructionModel()
            obstruction.setObstructingView(it)
            obstruction.setPurpose(com.dorvero.viewability.model.ObstructionPurpose.VIDEO_CONTROLS)
            list.add(obstruction)
        }
        return list
    }
}
