package com.dorvero.ng.videohelper.error

import com.dorvero.ng.error.VmaxError

/** An error of a video ad: no usable media (401), media timeout (402), playback (406, player codes). */
class VmaxVideoError @JvmOverloads constructor(errorCode: Int, errorDescription: String? = null) :
    VmaxError(errorCode, "VmaxVideoError", errorDescription)
