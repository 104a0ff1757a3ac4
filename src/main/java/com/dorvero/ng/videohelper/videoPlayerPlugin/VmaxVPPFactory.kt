package com.dorvero.ng.videohelper.videoPlayerPlugin

/** Makes a new video player plugin for its id; an unknown id gives null. */
object VmaxVPPFactory {
    @JvmStatic
    fun getVPP(id: String): VmaxVPP? = when (id) {
        "InstreamExoVPP" -> VmaxInstreamExoVPP()
        "OutstreamExoVPP" -> VmaxOutStreamExoVPP()
        else -> null
    }
}
