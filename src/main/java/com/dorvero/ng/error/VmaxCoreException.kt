package com.dorvero.ng.error

/**
 * Thrown by the SDK's core when a request can't be sent. Unchecked: Java callers catch it where
 * they handle it, others let it through.
 */
class VmaxCoreException(message: String?) : RuntimeException(message)
