package com.dorvero.ng.videohelper.rewardedvideo

import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.videohelper.VmaxAdRewardedVideo

/**
 * What a rewarded ad hands to [VmaxRewardedVideoActivity] when it renders: its video helper, the
 * video layout, and whom to tell of a back press. One ad is shown at a time.
 */
class VmaxRewardedVideo private constructor() {
    var vmaxVideoAdHelper: VmaxAdHelper? = null
        private set
    var outstreamVideoLayout = -1
        private set
    var activityBackPressedListener: VmaxAdRewardedVideo.ActivityBackPressedListener? = null
        private set

    fun setVmaxVideoAdHelper(vmaxVideoAdHelper: VmaxAdHelper?) {
        this.vmaxVideoAdHelper = vmaxVideoAdHelper
    }

    fun setOutstreamVideoLayout(layout: Int) {
        outstreamVideoLayout = layout
    }

    fun setActivityBackPressedListener(listener: VmaxAdRewardedVideo.ActivityBackPressedListener?) {
        activityBackPressedListener = listener
    }

    /** Drops what the previous ad left. */
    fun reset() {
        vmaxVideoAdHelper = null
        outstreamVideoLayout = -1
        activityBackPressedListener = null
    }

    companion object {
        private var instance: VmaxRewardedVideo? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): VmaxRewardedVideo? {
            if (instance == null) instance = VmaxRewardedVideo()
            return instance
        }
    }
}
