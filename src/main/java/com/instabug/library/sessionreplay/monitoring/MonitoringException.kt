package com.instabug.library.sessionreplay.monitoring

/** A capture step of session replay failed; the cause, when known, says why. */
class MonitoringException(cause: Throwable?) : Exception(cause)
