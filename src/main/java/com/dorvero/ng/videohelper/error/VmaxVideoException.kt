package com.dorvero.ng.videohelper.error

/** Thrown while a video ad's trackers or media are prepared. */
class VmaxVideoException(message: String?) : Exception(message)
