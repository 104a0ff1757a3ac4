/*
 * Handles an error by printing its stack trace to standard error.
 */
package com.app.dream11.chat

object PrintStackTraceHandler: (Throwable) -> Unit {
    override fun invoke(it: Throwable) = it.printStackTrace()
}
