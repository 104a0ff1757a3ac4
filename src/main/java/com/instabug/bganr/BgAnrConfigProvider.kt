package com.instabug.bganr

/**
 * Background ANR capture's state: whether it runs now ([isEnabled]), the stored availability the
 * server's features set ([enabled], also as [isAvailable] / [setAvailable]), and whether ANR
 * reporting itself is on ([isAnrConfigEnabled], also as [isAnrEnabled]).
 */
interface BgAnrConfigProvider {
    fun isEnabled(): Boolean

    var enabled: Boolean

    fun isAnrConfigEnabled(): Boolean

    fun isAnrEnabled(): Boolean = isAnrConfigEnabled()

    fun isAvailable(): Boolean = enabled

    fun setAvailable(available: Boolean) {
        enabled = available
    }
}
