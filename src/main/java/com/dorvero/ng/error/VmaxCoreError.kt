package com.dorvero.ng.error

/** An error of the SDK's core (codes 1000 to 1099). */
class VmaxCoreError @JvmOverloads constructor(error: Int, errorDescription: String? = null) :
    VmaxError(error, "VmaxCoreError", errorDescription)
