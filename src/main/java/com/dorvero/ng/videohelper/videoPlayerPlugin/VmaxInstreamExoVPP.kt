/*
 * Plays one in-stream video ad through a media3 ExoPlayer controller and draws its overlay
 * controls (progress, skip countdown, CTA, play/pause, mute, resize) from either a default layout
 * or a caller-supplied layout id. Calls must come in order: init creates the controller, cache
 * starts loading under a load timeout, and show displays the ad. show runs at once when the media
 * is already prepared; otherwise onPrepared runs it later through the shouldShowWhenPrepared flag.
 * showAd inflates and wires the layout, registers viewability details and calls startVideo, which
 * starts playback and a playback tracker given this instance. Progress callbacks drive the
 * progress views and the skip countdown, while player callbacks, taps and TV D-pad keys end in
 * closeAd or release, reporting to both the VAST event interface and the VmaxVideoPlayerListener.
 */
package com.dorvero.ng.videohelper.videoPlayerPlugin

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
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
import com.dorvero.viewability.model.ObstructionPurpose

/**
 * Acts as the player plugin, as the listener for ExoPlayer controller events and as the media
 * playback listener, so one object holds all playback and overlay state for a single ad.
 */
internal class VmaxInstreamExoVPP : VmaxVPP, VmaxExoPlayerController.VmaxExoPlayerListener, VmaxMediaPlaybackListener{

    /**
     * Created in init and used by cache, show and every playback call, so init must run first.
     * release closes and releases it but keeps the reference.
     */
    private var exoPlayerController: VmaxExoPlayerController? = null
    private var adMarkup: String? = null
    private var context: Context? = null
    private var vmaxEachAd: VmaxEachAd? = null

    private var playbackTracker: VmaxVideoPlaybackTracker? = null
    private var adEventInterface: VmaxVastAdEventInterface? = null
    private var rootLayout: ViewGroup? = null
    private var videoAdContainer: ViewGroup? = null

    private var adPlayback: ImageView? = null
    private var adSizeToggle: ImageView? = null
    private var adSoundToggle: ImageView? = null
    private var skipAdElement: TextView? = null
    private var ctaText: TextView? = null
    private var podCountView: TextView? = null
    private var mAdProgress: TextView? = null
    private var adText: TextView? = null
    private var mVideoProgressBar: ProgressBar? = null
    private var adDetailsLayout: RelativeLayout? = null

    private var pauseDrawable: Drawable? = null
    private var playDrawable: Drawable? = null
    private var expandDrawable: Drawable? = null
    private var collapseDrawable: Drawable? = null
    private var muteDrawable: Drawable? = null
    private var unmuteDrawable: Drawable? = null
    /**
     * The skip element's four compound drawables, in start/left, top, end/right, bottom order.
     * setLayout captures them and strips them off during the countdown, and onAdSkippable puts
     * them back.
     */
    private var skipAdDrawable: Array<Drawable?>? = null

    /**
     * Handler for the delayed fade-out of the playback icon. A new one is made each time the icon
     * is shown, and it is cleared when a tap hides the icon early.
     */
    private var adPlayBackVisibilityHandler: Handler? = null

    /**
     * Set once startVideo has begun playback. It decides between prepare and render errors and
     * whether mute and unmute events are reported.
     */
    private var isPlaybackStarted = false
    /**
     * isOnPrepared and isPrepareTimedOut record which side won the race between the load timer and
     * onPrepared. Once either is set, the other path does nothing.
     */
    private var isOnPrepared = false
    private var isPrepareTimedOut = false
    /**
     * Set by show when it is called before preparation finishes, so onPrepared shows the ad
     * instead of notifying the listener.
     */
    private var shouldShowWhenPrepared = false
    private var shouldShowProgressUp = false
    private var videoPlayerListener: VmaxVideoPlayerListener? = null
    private var isFullscreen = false
    private var isMuted = false
    private val adIndex = -1
    private val podSize = -1
    private var mVideoPlayCompletedOnce = false
    private var mVideoFetchTimer: CountDownTimer? = null
    /**
     * Flipped by the playback icon's click handler to choose between pause and resume.
     */
    private var isAdPlaying = true
    private var enableVideoReply = false
    private var isAdSkipped = false
    private var ctaUrlAvailable = false
    private var interstitialAd = false
    /**
     * Together with videoAlreadyResumed, this makes repeated pause or resume calls no-ops. Both
     * start false, so the first pause or resume always runs.
     */
    private var videoAlreadyPaused = false
    private var videoAlreadyResumed = false
    /**
     * Seconds before the playback icon fades out, read from the icon's content description. Only
     * values 1 to 4 are kept; -1 disables tap toggling and the initial fade in showControls.
     */
    private var adPlayBackVisibilityInSec: Int? = null
    /**
     * Skip delay in seconds, taken from the ad in cache. 0 makes the ad skippable on the first
     * progress update, and -1, set in onPrepared, turns skipping off.
     */
    private var skipDelay: Long = 0
    private var onAdSkippable = false
    /**
     * Original skip element text, used as the countdown template; the placeholder SKIP_COUNTER in
     * it is replaced by the seconds left.
     */
    private var skipAfterText = ""

    private var popupWindow: PopupWindow? = null
    /**
     * Layout resource passed to show; -1 selects the default layout, as computed into
     * isDefaultLayout.
     */
    private var adLayoutId = -1
    private var isDefaultLayout = true

    //Video fetch timer in secs
    private var mediaLoadTimeout = 8

    /**
     * A null value falls back to 8 seconds. The value is read when the timer starts in cache, so
     * it must be set before that call.
     */
    override fun setMediaLoadTimeout(mediaLoadTimeout: Int?){
        this.mediaLoadTimeout = mediaLoadTimeout ?: 8;
    }

    /**
     * Cancels any running load timer and starts a new one. If preparation has not finished when it
     * runs out, the ad is torn down with a timeout error.
     */
    private fun cancelVideoOnTimeout() {
        if (mVideoFetchTimer != null) {
            mVideoFetchTimer!!.cancel()
            mVideoFetchTimer = null
        }

        // Seconds to milliseconds; for example the default 8 gives an 8000 ms countdown with 1000
        // ms ticks.
        val timeSec = (mediaLoadTimeout * 1000).toLong()
        VmaxLogger.showDebugLog("Starting preparation timeout of $mediaLoadTimeout seconds")
        mVideoFetchTimer = object : CountDownTimer(timeSec, 1000) {

            // Ticks are ignored; only the finish matters.
            override fun onTick(i: Long) {}

            // Acts only when not yet prepared. onPrepared sets isOnPrepared before calling this
            // method itself, so that call does nothing.
            override fun onFinish() {
                if (!isOnPrepared) {
                    VmaxLogger.showDebugLog("Instream Video Timed out ")
                    // Makes a late onPrepared return early, so a timed-out ad is never shown.
                    isPrepareTimedOut = true
                    val videoTimeout = VmaxVideoError(402)
                    adEventInterface?.onError(videoTimeout)
                    exoPlayerController?.playerView?.visibility = View.INVISIBLE
                    videoAdContainer?.removeView(rootLayout)
                    // Teardown order: hide the player view, detach the overlay, release the
                    // player, then tell the listener preparation failed with code 402.
                    release()
                    videoPlayerListener?.onPrepareError(videoTimeout)
                }
            }
        }.start()
    }

    /**
     * Tells handleKeyEvent which view received the key, because the same D-pad key behaves
     * differently on the CTA.
     */
    enum class Element {
        ROOT_LAYOUT,
        PLAYBACK_ICON,
        CTA_TEXTVIEW,
        SKIP_TEXTVIEW
    }

    /**
     * Fades the playback icon in over 500 ms and makes it visible; the icon must exist, as the
     * non-null assertion requires.
     */
    private fun fadeInAdPlayback() {
        val alpha: Animation = AlphaAnimation(0.0f, 1.0f) // Change alpha from invisible - fully visible
        alpha.duration = 500
        adPlayback!!.startAnimation(alpha)
        adPlayback!!.visibility = View.VISIBLE
    }

    private fun fadeOutAdPlayback() {
        val alpha: Animation = AlphaAnimation(1.0f, 0.0f) // Change alpha from fully visible - invisible
        alpha.duration = 500
        adPlayback?.startAnimation(alpha)
        adPlayback?.visibility = View.GONE
    }

    /**
     * TV D-pad navigation between overlay views. Only key-down events are handled; direction keys
     * are always consumed (true), while center and all key-up events return false so default
     * handling, such as clicks, still runs.
     */
    private fun handleKeyEvent(element: Element, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Down moves focus to the skip element once it is skippable, except from the
                    // CTA, where focus stays put.
                    if(element != Element.CTA_TEXTVIEW){
                        if(onAdSkippable){
                            skipAdElement!!.requestFocus()
                        }
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Up shows the playback icon, focuses it and schedules a fade after
                    // adPlayBackVisibilityInSec seconds. If the icon still has focus when it
                    // fades, focus goes back to the root layout.
                    fadeInAdPlayback()
                    adPlayback!!.requestFocus()
                    adPlayBackVisibilityHandler = Handler()
                    adPlayBackVisibilityHandler!!.postDelayed({
                        if (adPlayback!!.visibility == View.VISIBLE) {
                            fadeOutAdPlayback()
                            if (adPlayback!!.isFocused) {
                                rootLayout!!.requestFocus()
                            }
                        }
                    }, adPlayBackVisibilityInSec!! * 1000L)
                    return true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (onAdSkippable) {
                        skipAdElement!!.requestFocus()
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Left always moves focus to the CTA.
                    ctaText!!.requestFocus()
                    return true
                }
                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    // Center is only logged and not consumed, so the focused view's click listener
                    // handles it.
                    VmaxLogger.showDebugLog("##### KEYCODE_DPAD_CENTER: element: $element")
                }
            }
        }
        return false
    }

    /**
     * Runs at most once per ad because of the onAdSkippable flag. It turns the countdown into an
     * active skip control.
     */
    private fun onAdSkippable() {
        if (onAdSkippable) return
        onAdSkippable = true
        // On TV with the default layout, the skip element is made fully opaque and gets focus
        // after 100 ms if it does not already have it.
        if (Utility.isTelevision(context!!) && isDefaultLayout) {
            skipAdElement!!.alpha = 1f
            if (!skipAdElement!!.isFocused) {
                Handler().postDelayed({ skipAdElement!!.requestFocus() }, 100)
            }
        }
        // The skippable-state event is sent only when there was a countdown; with a skip delay of
        // 0 the ad is skippable from the start.
        if (skipDelay > 0) adEventInterface?.onSkippableStateChange()
        if (skipAdElement != null) {
            val skipDescription = skipAdElement!!.contentDescription
            if (skipDescription != null) {
                val skipDesc = skipDescription.toString()
                // A non-empty content description replaces the countdown text.
                if (!TextUtils.isEmpty(skipDesc)) {
                    skipAdElement!!.text = skipDesc
                }
            }
            // Restores the drawables captured in setLayout, using relative (start/end) placement
            // when RTL support is on. The text is then set to "Skip", overriding the description
            // text.
            if (skipAdDrawable != null) {
                if (Utility.isRTLSupportEnabled(context!!)) {
                    skipAdElement!!.setCompoundDrawablesRelative(skipAdDrawable!![0], skipAdDrawable!![1], skipAdDrawable!![2], skipAdDrawable!![3])
                } else {
                    skipAdElement!!.setCompoundDrawables(skipAdDrawable!![0], skipAdDrawable!![1], skipAdDrawable!![2], skipAdDrawable!![3])
                }
                skipAdElement!!.text = "Skip"
            }
            skipAdElement!!.visibility = View.VISIBLE
            setClickListenerToSkipElement()
        }
    }

    /**
     * Builds the viewability friendly-obstruction list from whichever overlay views exist.
     * Playback icon, progress text and sound toggle are marked OTHER; resize toggle and CTA are
     * marked VIDEO_CONTROLS. An overlay with none of these views gives an empty list.
     */
    private fun prepareFriendlyObstructions(): List<Any> {
        val obstructionList: MutableList<Any> = ArrayList()
        if (adPlayback != null) {
            val friendlyObstructionModel = FriendlyObstructionModel()
            friendlyObstructionModel.obstructingView = adPlayback!!
            friendlyObstructionModel.purpose = ObstructionPurpose.OTHER
            obstructionList.add(friendlyObstructionModel)
        }
        if (mAdProgress != null) {
            val friendlyObstructionModel = FriendlyObstructionModel()
            friendlyObstructionModel.obstructingView = mAdProgress!!
            friendlyObstructionModel.purpose = ObstructionPurpose.OTHER
            obstructionList.add(friendlyObstructionModel)
        }
        if (adSoundToggle != null) {
            val friendlyObstructionModel = FriendlyObstructionModel()
            friendlyObstructionModel.obstructingView = adSoundToggle!!
            friendlyObstructionModel.purpose = ObstructionPurpose.OTHER
            obstructionList.add(friendlyObstructionModel)
        }
        if (adSizeToggle != null) {
            val friendlyObstructionModel = FriendlyObstructionModel()
            friendlyObstructionModel.obstructingView = adSizeToggle!!
            friendlyObstructionModel.purpose = ObstructionPurpose.VIDEO_CONTROLS
            obstructionList.add(friendlyObstructionModel)
        }
        if (ctaText != null) {
            val friendlyObstructionModel = FriendlyObstructionModel()
            friendlyObstructionModel.obstructingView = ctaText!!
            friendlyObstructionModel.purpose = ObstructionPurpose.VIDEO_CONTROLS
            obstructionList.add(friendlyObstructionModel)
        }
        VmaxLogger.showDebugLog("obstructionList #### " + obstructionList.size)
        return obstructionList
    }

    private fun setClickListenerToSkipElement() {
        if (skipAdElement != null) {
            // A skip click closes the ad and reports onClose(true) to the listener. Completion
            // reports onClose(false) instead.
            skipAdElement!!.setOnClickListener {
                VmaxLogger.showDebugLog("Ad Skipped")
                // Read by closeAd to send the skipped event with the playback position.
                isAdSkipped = true
                closeAd()
                videoPlayerListener?.onClose(true)
            }
        }
    }

    /**
     * Called only on TV. With the default layout it makes the root focusable and routes keys from
     * the four known views through handleKeyEvent.
     */
    private fun setKeyListener() {
        try {
            if (isDefaultLayout) {
                rootLayout!!.isFocusable = true
                rootLayout!!.isFocusableInTouchMode = true
                rootLayout!!.requestFocus()
                rootLayout!!.setOnKeyListener { _, _, event -> handleKeyEvent(Element.ROOT_LAYOUT, event) }
                adPlayback!!.setOnKeyListener { _, _, event -> handleKeyEvent(Element.PLAYBACK_ICON, event) }
                ctaText!!.setOnKeyListener { _, _, event -> handleKeyEvent(Element.CTA_TEXTVIEW, event) }
                skipAdElement!!.setOnKeyListener { _, _, event -> handleKeyEvent(Element.SKIP_TEXTVIEW, event) }
            } else {
                // Custom layouts get no key routing; only the player view receives focus.
                exoPlayerController!!.playerView.requestFocus()
            }
        } catch (e: Exception) {
            // If a default-layout view is missing, the non-null assertions throw here and D-pad
            // routing is left partly or fully unset.
            VmaxLogger.showErrorLog("InstreamExoVPP :: Error in setKeyListener()")
        }
    }

    /**
     * Inflates the overlay and looks up each control by view tag, so a custom layout only needs
     * the tags it uses. It puts the player view into the VideoAdPlayerContainer view, attaches the
     * overlay to the container and applies the stored mute state. Any exception removes the
     * overlay and leaves rootLayout null, which showAd treats as a render error.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setLayout() {
        try {
            val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            rootLayout = if (isDefaultLayout) {
                val resources = context!!.resources
                val packName = context!!.packageName
                val resourceId: Int
                // The default layout is looked up by name at runtime, with a separate resource for
                // TV devices.
                resourceId = if (Utility.isTelevision(context!!)) {
                    resources.getIdentifier("vmax_default_tv_instream_video_layout", "layout", packName)
                } else {
                    resources.getIdentifier("vmax_default_instream_video_layout", "layout", packName)
                }
                inflater.inflate(resourceId, null) as ViewGroup
            } else {
                inflater.inflate(adLayoutId, null) as ViewGroup
            }

            VmaxLogger.showDebugLog("rootLayout: $rootLayout")

            // Set ad progress count element
            mAdProgress = rootLayout!!.findViewWithTag("VideoAdProgressCount")
            // A progress view whose content description is VideoAdProgressCountUp (any case) shows
            // elapsed/total time; otherwise it shows remaining time.
            if (mAdProgress != null) {
                val progressText = mAdProgress!!.contentDescription
                if (null != progressText && mAdProgress!!.contentDescription
                                .toString().equals("VideoAdProgressCountUp", ignoreCase = true)
                ) {
                    shouldShowProgressUp = true
                }
            }

            // Set ad progress bar
            mVideoProgressBar = rootLayout!!.findViewWithTag("VideoAdProgressBar")
            mVideoProgressBar?.progress = 0

            // Set "Ad In 00:22" element
            adText = rootLayout!!.findViewWithTag("VastAdProgressLabel")

            // Set pod count
            podCountView = rootLayout!!.findViewWithTag("VideoAdPodCount")
            podCountView?.let {
                if (adIndex> 0 && podSize > 0) {
                    it.text = "$adIndex of $podSize"
                    it.visibility = View.VISIBLE
                }
            }

            // Set CTA
            ctaText = rootLayout!!.findViewWithTag("VideoAdCTA")
            // CTA taps notify the listener and the VAST interface; exceptions from either are
            // ignored.
            ctaText?.setOnClickListener {
                try {
                    videoPlayerListener?.onClicked()
                    adEventInterface?.onClick(context)
                } catch (ignored: Exception) {
                }
            }

            // Get ad details layout
            adDetailsLayout = rootLayout!!.findViewById(context!!.resources.getIdentifier("adDetailsLayout", "id", context!!.packageName))

            // Set playback icon
            adPlayback = rootLayout?.findViewWithTag("VideoAdPlaybackIcon")
            // The layout keeps the pause image as the drawable and the play image as the
            // background. Both are stored and the background is cleared so only one image shows.
            if (adPlayback != null) {
                pauseDrawable = adPlayback!!.drawable
                playDrawable = adPlayback!!.background
                adPlayback!!.background = null
                adPlayback!!.setOnClickListener {
                    if (isAdPlaying) {
                        isAdPlaying = false
                        pause()
                    } else {
                        isAdPlaying = true
                        resume()
                    }
                }

                // Read time in secs
                val playbackTime = adPlayback!!.contentDescription
                if (playbackTime != null) {
                    val playbackTimeDesc = playbackTime.toString()
                    // For example, "3" gives 3 seconds, while "7", "0" or non-numeric text gives
                    // -1.
                    val time = playbackTimeDesc.toIntOrNull()
                    adPlayBackVisibilityInSec = when {
                        time != null && time > 0 && time < 5 -> time
                        else -> -1
                    }
                } else {
                    adPlayBackVisibilityInSec = -1
                }
            } else {
                adPlayBackVisibilityInSec = -1
            }

            // Set ad resize toggle
            adSizeToggle = rootLayout?.findViewWithTag("VideoAdResizeIcon")
            // The resize toggle is hidden on TV.
            if(Utility.isTelevision(context!!)){
                adSizeToggle?.visibility = View.GONE
            }
            // Same two-image convention as the playback icon: the drawable is the expand image and
            // the background is the collapse image.
            adSizeToggle?.let {
                expandDrawable = it.drawable
                collapseDrawable = it.background
                it.background = null
                if (isFullscreen) {
                    it.setImageDrawable(collapseDrawable)
                    isFullscreen = true
                } else {
                    it.setImageDrawable(expandDrawable)
                }
                it.setOnClickListener {
                    if (isFullscreen) {
                        isFullscreen = false
                        adSizeToggle!!.setImageDrawable(expandDrawable)
                        adEventInterface?.onExitFullscreen()
                    } else {
                        isFullscreen = true
                        adSizeToggle!!.setImageDrawable(collapseDrawable)
                        adEventInterface?.onFullscreen()
                    }
                }
            }

            // Set ad sound toggle
            adSoundToggle = rootLayout!!.findViewWithTag("VideoAdVolumeIcon")
            // Same convention for the sound toggle: the drawable is the mute image and the
            // background is the unmute image.
            if (adSoundToggle != null) {
                muteDrawable = adSoundToggle!!.drawable
                unmuteDrawable = adSoundToggle!!.background
                adSoundToggle!!.background = null
                adSoundToggle!!.setOnClickListener {
                    // A click flips the app-wide mute flag on VmaxManager, so the choice carries
                    // over to later ads. toggleVolume receives 1 to unmute or 0 to mute.
                    val soundState = if (isMuted) {
                        VmaxManager.getInstance()!!.isAppMuted = false
                        1
                    } else {
                        VmaxManager.getInstance()!!.isAppMuted = true
                        0
                    }
                    toggleVolume(soundState)
                }
            }

            // Set skip element
            skipAdElement = rootLayout?.findViewWithTag("VideoAdSkipElement")
            // The countdown drawables are saved in the orientation that onAdSkippable will use to
            // restore them, then removed so only the countdown text shows.
            if (skipAdElement != null) {
                skipAdDrawable = if (Utility.isRTLSupportEnabled(context!!)) {
                    VmaxLogger.showErrorLog("RTL support is enabled")
                    skipAdElement!!.compoundDrawablesRelative
                } else {
                    VmaxLogger.showErrorLog("RTL support is disabled")
                    skipAdElement!!.compoundDrawables
                }
                // The layout's text becomes the countdown template used in onProgressUpdate.
                if (skipAdElement!!.text != null) {
                    skipAfterText = skipAdElement!!.text.toString()
                }
                skipAdElement!!.setCompoundDrawables(null, null, null, null)
            }

            // Set CTA element
            ctaText = rootLayout?.findViewWithTag("VideoAdCTA")

            // Set video view to show on main content element
            exoPlayerController?.let {
                it.setVolume(1f)
                it.playerView.isFocusable = true
                it.playerView.isFocusableInTouchMode = true
            }

            // Add video view to ad layout content element
            val adLayout = rootLayout?.findViewWithTag<ViewGroup>("VideoAdPlayerContainer")
            VmaxLogger.showDebugLog("adLayout: $adLayout")
            // The player view fills the VideoAdPlayerContainer view and is centered; without that
            // tag the video is never added to the overlay.
            if (adLayout != null) {
                // Show (add) media player
                if (exoPlayerController!!.playerView != null) {
                    val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    adLayout.addView(exoPlayerController!!.playerView, layoutParams)
                }
            }

            // Add ad layout to video player container
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Attaching to the container makes the overlay visible; show must have set
            // videoAdContainer, or this throws and the catch removes the layout.
            videoAdContainer!!.addView(rootLayout, layoutParams)

            // Toggle playback icon on tap
            rootLayout!!.setOnClickListener {

                // Tap toggling works only when a valid auto-hide time (1 to 4 s) was read from the
                // icon.
                if(adPlayBackVisibilityInSec == null || adPlayBackVisibilityInSec != -1){

                    // Hiding by tap also cancels the pending fade so it cannot run on a later
                    // show.
                    if (adPlayback!!.visibility == View.VISIBLE) {
                        fadeOutAdPlayback()
                        adPlayback!!.visibility = View.GONE
                        if (adPlayBackVisibilityHandler != null) {
                            adPlayBackVisibilityHandler!!.removeCallbacksAndMessages(null)
                            adPlayBackVisibilityHandler = null
                        }
                    } else {
                        // Showing schedules a fade after the configured seconds. On TV with the
                        // default layout, focus moves to the icon and returns to the root if the
                        // icon still holds it when it fades.
                        fadeInAdPlayback()
                        if (Utility.isTelevision(context!!) && isDefaultLayout) {
                            adPlayback!!.requestFocus()
                        }
                        adPlayBackVisibilityHandler = Handler()
                        adPlayBackVisibilityHandler!!.postDelayed({
                            if (adPlayback!!.visibility == View.VISIBLE) {
                                fadeOutAdPlayback()
                                if (Utility.isTelevision(context!!) && isDefaultLayout) {
                                    if (adPlayback!!.isFocused) {
                                        rootLayout!!.requestFocus()
                                    }
                                }
                            }
                        }, adPlayBackVisibilityInSec!! * 1000L)
                    }
                }
            }

            //handle mute state
            val isAppMuted = VmaxManager.getInstance()!!.isAppMuted
            // The app-wide mute flag, when set, overrides this ad's local state.
            if (isAppMuted != null) isMuted = isAppMuted
            // Runs before startVideo, so isPlaybackStarted is still false and no mute or unmute
            // event is sent for the initial state.
            if (isMuted) toggleVolume(0) else toggleVolume(1)


        } catch (e: Exception) {
            e.printStackTrace()
            // Detaches a partly built overlay. The null rootLayout is what showAd checks to report
            // failure.
            if (rootLayout != null) videoAdContainer?.removeView(rootLayout)
            rootLayout = null
        }
    }

    /**
     * 0 mutes and 1 unmutes, and any other value does nothing. The player volume and icon change
     * only when a controller exists, but isMuted is always updated. Events go to the VAST
     * interface only after playback has started.
     */
    private fun toggleVolume(volumeState: Int) {
        VmaxLogger.showDebugLog("Toggle Volume :: $volumeState")
        when (volumeState) {
            0 -> {
                if (exoPlayerController != null) {
                    exoPlayerController!!.setVolume(0f)
                    adSoundToggle?.visibility = View.VISIBLE
                    adSoundToggle?.setImageDrawable(muteDrawable)
                    if (isPlaybackStarted) {
                        adEventInterface?.onMute(0f)
                    }
                }
                isMuted = true
            }
            1 -> {
                if (exoPlayerController != null) {
                    exoPlayerController!!.setVolume(1f)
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
     * Updates the progress bar, progress text and skip countdown. Updates where the position
     * exceeds the duration are ignored.
     */
    override fun onProgressUpdate(currentPosition: Long, duration: Long) {
        if (currentPosition <= duration) {
            mVideoProgressBar?.let {
                // Percent played; for example 3500 ms of 10000 ms gives 35.
                it.progress = (currentPosition * 100 / duration).toInt()
            }

            if (mAdProgress != null) {
                // Count-up mode shows elapsed/total, for example 3/10 at 3500 of 10000 ms.
                // Otherwise it shows remaining whole seconds, 6 in that case, each value passed
                // through Utility.formatSeconds.
                val progressText = if (shouldShowProgressUp) {
                    val currentSecond = Utility.formatSeconds(currentPosition / 1000)
                    val durationSecond = Utility.formatSeconds(duration / 1000)
                    "$currentSecond/$durationSecond"
                } else {
                    val remainingSecond = Utility.formatSeconds((duration - currentPosition) / 1000)
                    remainingSecond.toString()
                }
                mAdProgress!!.text = progressText
            }

            // A skip delay of -1 skips this whole block, so the ad never becomes skippable.
            if (skipDelay >= 0) {
                if (skipDelay != 0L) {
                    // Whole seconds played, truncated; 4999 ms counts as 4.
                    val currentPositionSec = (currentPosition.toInt() / 1000).toLong()
                    if (currentPositionSec < 0) return
                    if (currentPositionSec < skipDelay) {
                        // Seconds left before skipping; for example a delay of 5 at second 3 gives
                        // 2.
                        val skipCounter = (skipDelay.toInt() - currentPositionSec.toInt()).toLong()
                        if (skipAdElement != null) {
                            val skipText = if (skipAdElement!!.text != null) {
                                // With no template the text is just the number. A template
                                // containing SKIP_COUNTER has it replaced, for example "Skip in
                                // SKIP_COUNTER" becomes "Skip in 2". Any other template gets the
                                // number appended after a space.
                                if(TextUtils.isEmpty(skipAfterText)){
                                    "$skipCounter"
                                }else if(skipAfterText.contains("SKIP_COUNTER")){
                                    skipAfterText.replace("SKIP_COUNTER", skipCounter.toString())
                                }else{
                                    "$skipAfterText $skipCounter"
                                }
                            } else {
                                "$skipCounter"
                            }
                            skipAdElement!!.text = skipText
                            skipAdElement!!.visibility = View.VISIBLE
                        }
                        return
                    }
                }
                // Reached when the delay is 0 or has passed. onAdSkippable ignores repeat calls.
                onAdSkippable()
            }
        }
    }

    override fun muteWhenStart() {}

    override fun isPrepared(): Boolean {
        return isOnPrepared
    }

    override fun isCtaUrlAvailable() {
        ctaUrlAvailable = true
    }

    override fun isInterstitialAd() {
        interstitialAd = true
    }

    /**
     * Stores the ad, reads its skip delay and event interface, starts the load timer and then asks
     * the controller to prepare the media. A null ad reports error 406 at once, using whatever
     * event interface was set before.
     */
    override fun cache(adMarkup: String?, vmaxEachAd: VmaxEachAd?) {
        if (vmaxEachAd != null) {
            this.adMarkup = adMarkup
            this.vmaxEachAd = vmaxEachAd

            val mediaUrl = vmaxEachAd.mediaUrl
            skipDelay = vmaxEachAd.skipDelay
            adEventInterface = vmaxEachAd.vmaxVastAdEventInterface
            // The timer starts before preparation, so a load that never reports onPrepared ends in
            // the timeout teardown.
            cancelVideoOnTimeout()

            VmaxLogger.showDebugLog("VmaxInstreamExoVPP :: preparing media3 exo player")
            // Whitespace around the media URL is trimmed before parsing. The ad's media type is
            // passed along to the player.
            exoPlayerController!!.prepareExoPlayer(Uri.parse(mediaUrl!!.trim()), vmaxEachAd.mediaType)
        } else {
            val internalError = VmaxVideoError(406, "Internal error occurred")
            adEventInterface?.onError(internalError)
            videoPlayerListener?.onPrepareError(internalError)
        }
    }

    /**
     * Stores the container and template, then shows now if prepared or defers to onPrepared. The
     * container and template must be set before showAd runs.
     */
    override fun show(videoAdContainer: ViewGroup?, templateId: Int) {
        this.videoAdContainer = videoAdContainer
        adLayoutId = templateId
        // A template id of -1 selects the default layout; any other value is inflated as a layout
        // resource.
        isDefaultLayout = -1 == adLayoutId
        if (isOnPrepared) {
            showAd()
        } else {
            shouldShowWhenPrepared = true
        }
    }

    /**
     * Shows the overlay and its optional views. The playback icon is made visible and then faded
     * out when an auto-hide time is set. The CTA stays invisible (not gone, so it keeps its space)
     * unless isCtaUrlAvailable was called.
     */
    private fun showControls() {
        rootLayout!!.visibility = View.VISIBLE
        if (mAdProgress != null) mAdProgress!!.visibility = View.VISIBLE
        if (adPlayback != null) adPlayback!!.visibility = View.VISIBLE

        if(adPlayBackVisibilityInSec == null || adPlayBackVisibilityInSec != -1){
            fadeOutAdPlayback()
        }

        if (adDetailsLayout != null) adDetailsLayout!!.visibility = View.VISIBLE
        if (adText != null) adText!!.visibility = View.VISIBLE

        if (ctaText != null) {
            VmaxLogger.showDebugLog("Cta URL available : $ctaUrlAvailable")
            if (ctaUrlAvailable) {
                ctaText!!.visibility = View.VISIBLE
            } else {
                ctaText!!.visibility = View.INVISIBLE
            }
        }

        mVideoProgressBar?.visibility = View.VISIBLE
    }


    /**
     * Runs once and never after a timeout. It stops the load timer, turns off skipping for short
     * ads, then shows the ad if show was already called or otherwise tells the listener.
     */
    override fun onPrepared() {
        if (isOnPrepared) return
        if (isPrepareTimedOut) return
        VmaxLogger.showDebugLog("Instream Ad : onPrepared()")

        isOnPrepared = true

        // Stop video fetch timer
        try {
            if (mVideoFetchTimer != null) {
                // isOnPrepared is already true, so this onFinish call does nothing; cancel then
                // stops the countdown.
                mVideoFetchTimer!!.onFinish()
                mVideoFetchTimer!!.cancel()
                mVideoFetchTimer = null
            }
        } catch (ignored: Exception) {
        }

        // Compares seconds with seconds: a 15000 ms ad with a skip delay of 15 or more gets -1, so
        // no skip countdown is shown.
        if (skipDelay >= exoPlayerController!!.duration / 1000) skipDelay = -1
        if (shouldShowWhenPrepared) {
            showAd()
        } else {
            videoPlayerListener?.onPrepared()
        }
    }

    /**
     * Reports a playback failure to both interfaces and releases the player. An exception has its
     * media3 error code and name turned into the error, and a null exception becomes error 406.
     */
    override fun onError(playbackException: PlaybackException?) {
        try {
            val playbackError = if(playbackException != null){
                VmaxVideoError((playbackException.errorCode), "Ad playback error - PlayerCode : ${playbackException.errorCodeName}")
            }else{
                VmaxVideoError(406, "Ad playback error")
            }
            adEventInterface?.onError(playbackError)
            exoPlayerController?.playerView?.visibility = View.INVISIBLE

            // The overlay is removed only if it is still attached to the container.
            if (rootLayout != null && videoAdContainer != null && videoAdContainer!!.indexOfChild(rootLayout) != -1) {
                videoAdContainer!!.removeView(rootLayout)
            }
            // Before playback starts this counts as a prepare error; after that it is a render
            // error.
            if (!isPlaybackStarted) {
                videoPlayerListener?.onPrepareError(playbackError)
            } else {
                videoPlayerListener?.onRenderError(playbackError)
            }
            release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Completion sends the VAST complete event, closes the overlay and reports onClose(false),
     * meaning not skipped.
     */
    override fun onComplete() {
        if (!mVideoPlayCompletedOnce) {
            mVideoPlayCompletedOnce = true
        }
        adEventInterface?.onComplete()
        closeAd()
        videoPlayerListener?.onClose(false)
    }

    /**
     * Builds and attaches the overlay, then hands details to viewability tracking and starts
     * playback. If the layout fails it reports error 406 as a render error and releases the
     * player.
     */
    private fun showAd() {
        setLayout()
        if (rootLayout == null) {
            val renderError = VmaxVideoError(406, "Internal error occurred")
            adEventInterface?.onError(renderError)
            videoPlayerListener?.onRenderError(renderError)
            release()
            return
        }
        // Key routing is set only on TV devices.
        if (Utility.isTelevision(context!!)) {
            setKeyListener()
        }
        // Viewability gets the container, the ad's original skip delay (not the -1 set in
        // onPrepared) and the player duration. These assertions need cache and show to have run.
        adEventInterface!!.setViewabilityAdDetails(videoAdContainer!!, vmaxEachAd!!.skipDelay, exoPlayerController!!.duration)
        val omidVersion = Utility.getOmidVersionIfPresent()
        // Friendly obstructions are registered only when Utility reports a non-empty version
        // string.
        if (omidVersion != null && omidVersion.isNotEmpty()) {
            adEventInterface!!.addFriendlyObstructions(prepareFriendlyObstructions())
        }
        videoPlayerListener?.onRendered()
        startVideo()
    }

    /**
     * Updates the icon to the play image, stops progress tracking, pauses the player and sends the
     * VAST pause event. Repeat calls do nothing until resume runs.
     */
    override fun pause() {

        if(videoAlreadyPaused){
            return
        }

        VmaxLogger.showDebugLog("VmaxInstreamExoVPP :: pause()")
        isAdPlaying = false
        adPlayback?.setImageDrawable(playDrawable)
        playbackTracker?.stopPlaybackTracking()
        exoPlayerController?.pause()
        adEventInterface?.onPause()

        videoAlreadyPaused = true
        videoAlreadyResumed = false
    }

    /**
     * Mirrors pause: shows the pause image, resumes the player, restarts tracking and sends the
     * VAST resume event.
     */
    override fun resume() {

        if(videoAlreadyResumed){
            return
        }

        VmaxLogger.showDebugLog("VmaxInstreamExoVPP :: resume()")
        isAdPlaying = true
        adPlayback?.setImageDrawable(pauseDrawable)
        exoPlayerController?.resume()
        playbackTracker?.startPlaybackTracking()
        adEventInterface?.onResume()

        videoAlreadyPaused = false
        videoAlreadyResumed = true
    }


    override fun enableVideoReplay() {
        enableVideoReply = true
    }

    /**
     * Returns -1 while the player is paused, not started or missing, so callers cannot read the
     * position then.
     */
    override val currentPosition: Long
        get() {
            exoPlayerController?.let {
                return if (it.isPlaying) it.currentPosition else -1
            }

            return -1
        }
    /**
     * Player duration, or -1 when there is no controller.
     */
    override val duration: Long
        get() = exoPlayerController?.duration ?: -1

    /**
     * Shows controls, then starts playback only if the controller has a player view. A new
     * playback tracker is made on each call, linked to this instance and the VAST interface, and
     * isPlaybackStarted is set.
     */
    override fun startVideo() {
        showControls()
        exoPlayerController!!.let {
            if (it.playerView != null) {
                adEventInterface?.onRender()
                it.start()
                playbackTracker = VmaxVideoPlaybackTracker(this)
                playbackTracker?.setVastAdEventInterface(adEventInterface)
                playbackTracker?.startPlaybackTracking()

                isPlaybackStarted = true
                // Popup window is created as a placeholder; it is never shown here
                popupWindow = PopupWindow(videoAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.BLACK))
            }
        }
    }

    /**
     * Same state change as the resize toggle's collapse branch, for callers outside the overlay.
     */
    override fun collapseAd() {
        isFullscreen = false
        adSizeToggle?.setImageDrawable(expandDrawable)
        adEventInterface?.onExitFullscreen()
    }

    override fun expandAd() {
        isFullscreen = true
        adSizeToggle?.setImageDrawable(collapseDrawable)
        adEventInterface?.onFullscreen()
    }

    /**
     * Programmatic click, handled the same way as a CTA tap.
     */
    override fun clickAd() {
        try {
            videoPlayerListener?.onClicked()
            adEventInterface?.onClick(context)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Stops tracking, pauses the player, detaches the overlay and sends the skip (with the current
     * position) and close events. Any exception, such as a missing container, stops the remaining
     * steps and is ignored. The player is not released here.
     */
    override fun closeAd() {
        try {
            playbackTracker?.stopPlaybackTracking()
            exoPlayerController?.pause()
            videoAdContainer!!.removeView(rootLayout)
            if (isAdSkipped) adEventInterface?.onAdSkipped(exoPlayerController?.currentPosition!!)
            adEventInterface?.onClose()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Cancels the load timer, drops the tracker and closes then releases the controller. The
     * controller reference is kept, so a later show uses a released player.
     */
    override fun release() {
        if (mVideoFetchTimer != null) mVideoFetchTimer!!.cancel()
        mVideoFetchTimer = null
        playbackTracker = null
        if (exoPlayerController != null) {
            exoPlayerController?.close()
            exoPlayerController?.release()
        }
    }

    override fun setVideoPlayerListener(videoPlayerListener: VmaxVideoPlayerListener?) {
        this.videoPlayerListener = videoPlayerListener
    }

    /**
     * Stores the context and creates the controller with this object as its listener. The context
     * must not be null, and this must come before cache or show.
     */
    override fun init(context: Context?) {
        this.context = context
        exoPlayerController = VmaxExoPlayerController(context!!)
        exoPlayerController!!.setExoPlayerListener(this)
    }
}
