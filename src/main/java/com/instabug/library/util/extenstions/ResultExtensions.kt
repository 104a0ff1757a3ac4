@file:JvmName("ResultExtensionsKt")

package com.instabug.library.util.extenstions

import com.instabug.library.diagnostics.IBGDiagnostics

/**
 * The result's value, or the default when it failed; a failure goes to the logger (with the tag)
 * and, when asked, to the SDK's diagnostics.
 */
@JvmName("getOrLog")
@JvmOverloads
fun <T> Result<T>.getOrLog(
    default: T,
    logger: (String, Throwable) -> Unit,
    reportToDiagnostics: Boolean = false,
    tag: String = "IBG-Core"
): T = getOrElse { throwable ->
    logger(tag, throwable)
    if (reportToDiagnostics) IBGDiagnostics.reportNonFatal(throwable, throwable.toString())
    default
}
