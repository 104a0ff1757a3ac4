package com.instabug.library.sessionreplay.configurations

/** Session replay's limits and links, as the server's configuration sets them. */
interface ConfigurationsProvider {
    val maxLogs: Int
    val maxSessionSize: Float
    val maxScreenshotsSizePerSession: Float
    val isCallbackEnabled: Boolean

    /** The most characters a log of the type keeps. */
    fun getLogLimit(logType: String): Int
    fun getMaxSdkSize(): Float
    fun getReproProxyAuthId(): Int

    /** The prefix of a session's replay link; null while the server gave none. */
    fun getSessionLinkPrefix(): String?
}
