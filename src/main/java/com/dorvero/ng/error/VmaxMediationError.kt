package com.dorvero.ng.error

/** An error of a mediated ad network (codes 6000 to 6099). */
class VmaxMediationError(error: Int, errorDescription: String?) :
    VmaxError(error, "VmaxMediationError", errorDescription)
