package com.dorvero.ng.videohelper.videoAdHelper.internal

import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener
import com.dorvero.ng.utilities.VmaxLogger

/** The outcome of an end card's creativeView beacon, which nothing waits on: it is logged. */
class VmaxEndCardCreativeViewCallback : VmaxHttpClientStatusListener {
    override fun onSuccess(response: String?, headers: HashMap<String, String>?) {
        VmaxLogger.showDebugLog("Endcard creativeView url hit success")
    }

    override fun onFailure(vmaxError: VmaxError?) {
        VmaxLogger.showDebugLog("Endcard creativeView url hit failure : ${vmaxError?.errorCode}")
    }
}
