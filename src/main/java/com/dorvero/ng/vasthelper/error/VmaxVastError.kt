package com.dorvero.ng.vasthelper.error

import com.dorvero.ng.error.VmaxError

/** An error of a VAST response, under its VAST error code (100 XML, 30x wrapper, ...). */
class VmaxVastError @JvmOverloads constructor(errorCode: Int, errorDescription: String? = null) :
    VmaxError(errorCode, "VmaxVastError", errorDescription)
