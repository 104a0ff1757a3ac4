/*
 * Holds the W3C external trace attributes of a network log, where every field except isCaptured
 * may be null.
 */
package com.instabug.apm.networkinterception.cp

class APMCPNetworkLog {
    data class W3CExternalTraceAttributes(
        val isCaptured: Boolean,
        val pid: Long?,
        val timestampSeconds: Long?,
        val fullyGeneratedTrace: String?,
        val fullyCapturedTrace: String?
    )
}
