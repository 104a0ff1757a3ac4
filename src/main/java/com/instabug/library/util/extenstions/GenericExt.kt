@file:JvmName("GenericExtKt")

package com.instabug.library.util.extenstions

/**
 * The message to log and report for an error: the given prefix (when there is one) followed
 * by the error's own message.
 */
fun String?.constructErrorMessage(throwable: Throwable): String {
    val message = throwable.message ?: throwable.toString()
    return if (this != null) "$this: $message" else message
}
