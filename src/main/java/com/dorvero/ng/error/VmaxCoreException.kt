package com.dorvero.ng.error

/** Thrown by the SDK's core when a request can't be sent. */
class VmaxCoreException(message: String?) : Exception(message)
