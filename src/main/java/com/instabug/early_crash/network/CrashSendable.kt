package com.instabug.early_crash.network

/**
 * Sends the early crashes that are kept.
 */
fun interface CrashSendable {
    fun invoke()
}
