package common

import com.alneren.video.base.VideoSource

/** Asks the ad server for a DAI source's stitched stream address (the IMA core SDK's stream request). */
interface AdsRequester {

    interface DaiUrlCallback {
        fun onDaiUrl(daiUrl: String)

        fun onFailed()
    }

    fun requestDaiUrl(source: VideoSource, callback: DaiUrlCallback)
}
