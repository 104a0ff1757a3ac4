package com.dorvero.ng.vasthelper.error

/** Thrown while a parsed VAST response is read into an ad's meta. */
class VmaxVastException(message: String?) : Exception(message)
