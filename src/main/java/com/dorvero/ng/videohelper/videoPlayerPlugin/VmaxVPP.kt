package com.dorvero.ng.videohelper.videoPlayerPlugin

import android.content.Context
import android.view.ViewGroup
import com.dorvero.ng.interfaces.VmaxVideoPlayerListener
import com.dorvero.ng.vasthelper.model.VmaxEachAd

/**
 * A video player plugin: loads one ad's media ([cache]), shows it in a container with the ad's
 * controls, and reports to its [VmaxVideoPlayerListener]. Positions are in milliseconds, -1 when
 * unknown.
 */
interface VmaxVPP {
    val currentPosition: Long
    val duration: Long

    fun init(context: Context?)

    fun setVideoPlayerListener(videoPlayerListener: VmaxVideoPlayerListener?)

    /** Seconds the media may take to prepare before the ad fails (null: the player's default). */
    fun setMediaLoadTimeout(mediaLoadTimeout: Int?)

    fun enableVideoReplay()

    fun muteWhenStart()

    fun isInterstitialAd()

    /** The ad has a click-through or deep link, so its call-to-action is shown. */
    fun isCtaUrlAvailable()

    fun isPrepared(): Boolean

    fun cache(adMarkup: String?, vmaxEachAd: VmaxEachAd?)

    fun show(videoAdContainer: ViewGroup?, templateId: Int)

    fun startVideo()

    fun pause()

    fun resume()

    fun expandAd()

    fun collapseAd()

    fun clickAd()

    fun closeAd()

    fun release()
}
