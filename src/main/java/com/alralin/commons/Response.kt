package com.alralin.commons

/**
 * What a payment call reports to its [ResponseListener]: first [Loading], then either [Complete]
 * with the call's data or [Error] with what went wrong (an [ErrorResult] where the cause is known).
 */
sealed class Response<out T> {
    object Loading : Response<Nothing>()

    data class Complete<out T>(val data: T) : Response<T>()

    data class Error<out T>(val throwable: Throwable) : Response<T>()
}
