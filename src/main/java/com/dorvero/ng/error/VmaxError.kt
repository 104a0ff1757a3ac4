package com.dorvero.ng.error

/** An ad error: its code, the kind of error it is, and what went wrong. */
open class VmaxError(val errorCode: Int, val errorTitle: String?, val errorDescription: String?)
