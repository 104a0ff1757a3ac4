package com.dorvero.ng.enums

/** The SDK's log levels that the app can switch on ([com.dorvero.ng.utilities.VmaxLogger.setLogLevels]). */
enum class LogLevel {
    DEBUG, ERROR
}
