@file:JvmName("LogExtensionsKt")

package com.instabug.library.util.extenstions

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.util.InstabugSDKLogger

private const val CORE_TAG = "IBG-Core"

/** Logs at the info level under the tag of the part that logs. */
@JvmOverloads
fun log(message: String, tag: String = CORE_TAG) = InstabugSDKLogger.i(tag, message)

@JvmOverloads
fun logDebug(message: String, tag: String = CORE_TAG) = InstabugSDKLogger.d(tag, message)

@JvmOverloads
fun logVerbose(message: String, tag: String = CORE_TAG) = InstabugSDKLogger.v(tag, message)

/** A logger of failures at the error level, with the message given here and the tag and error given when it logs. */
fun errorLog(message: String): (String, Throwable) -> Unit = { tag, throwable ->
    InstabugSDKLogger.e(tag, message, throwable)
}

/** Logs the failure of the result, if it failed, at the error level; reports it too when asked. */
@JvmOverloads
fun <T> Result<T>.logFailure(message: String, reportToDiagnostics: Boolean = false, tag: String = CORE_TAG): Result<T> {
    exceptionOrNull()?.let { throwable ->
        val errorMessage = message.constructErrorMessage(throwable)
        InstabugSDKLogger.e(tag, errorMessage, throwable)
        if (reportToDiagnostics) IBGDiagnostics.reportNonFatal(throwable, errorMessage)
    }
    return this
}
