@file:JvmName("ExtensionsKt")

package com.instabug.commons.logging

import com.instabug.library.core.InstabugCore
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage

/** The crash reporting products' logs and error reports, under their one tag. */
private const val TAG = "IBG-CR"

fun logVerbose(message: String) = InstabugSDKLogger.v(TAG, message)

fun logDebug(message: String) = InstabugSDKLogger.d(TAG, message)

fun logWarning(message: String) = InstabugSDKLogger.w(TAG, message)

@JvmOverloads
fun logError(message: String, throwable: Throwable? = null) = InstabugSDKLogger.e(TAG, message, throwable)

/** Logs the failure under the message and reports it as one of the SDK's own errors. */
private fun reportError(message: String, throwable: Throwable, withThrowable: Boolean) {
    val errorMessage = message.constructErrorMessage(throwable)
    logError(errorMessage, throwable.takeIf { withThrowable })
    InstabugCore.reportError(throwable, errorMessage)
}

/** The result's value, or the default when it failed (the failure is logged and reported). */
@JvmName("getOrReportError")
@JvmOverloads
fun <T> Result<T>.getOrReportError(default: T, message: String, withThrowable: Boolean = false): T =
    getOrElse { throwable -> reportError(message, throwable, withThrowable); default }

@JvmName("getOrReportErrorOrNull")
fun <T> Result<T>.getOrReportError(message: String): T? = getOrReportError(null, message)

/** Reports the result's failure, if any. */
@JvmName("runOrReportError")
@JvmOverloads
fun <T> Result<T>.runOrReportError(message: String, withThrowable: Boolean = false) {
    exceptionOrNull()?.let { reportError(message, it, withThrowable) }
}

@JvmName("runOrReportErrorOf")
@JvmOverloads
fun <T> runOrReportError(result: Result<T>, message: String, withThrowable: Boolean = false) =
    result.runOrReportError(message, withThrowable)
