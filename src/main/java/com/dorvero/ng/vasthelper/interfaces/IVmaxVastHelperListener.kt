package com.dorvero.ng.vasthelper.interfaces

import com.dorvero.ng.error.VmaxError

/** Told by the VAST parser controller once every wrapper is followed, or why it failed. */
interface IVmaxVastHelperListener {
    fun onComplete()

    fun onFailure(error: VmaxError?)
}
