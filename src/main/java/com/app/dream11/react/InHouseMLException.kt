package com.app.dream11.react

/** A failure of the on-device ML work (runtime, model sessions, feature data), reported as non-fatal. */
class InHouseMLException(message: String) : Exception(message)
