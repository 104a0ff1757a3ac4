package com.dorvero.ng.videohelper.videoAdHelper.companions

import com.dorvero.ng.vasthelper.model.Companion

/** Told the companion ads of a video ad's response, once it is parsed. */
interface VmaxCompanionReceivedListener {
    fun onCompanionReceived(companionList: List<Companion>?)
}
