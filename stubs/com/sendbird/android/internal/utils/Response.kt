// Stand-in for the chat SDK's request outcome (the SDK's core is not in this source): the value,
// or the exception the request failed with.
package com.sendbird.android.internal.utils

import com.sendbird.android.exception.SendbirdException

sealed class Response<out T> {
  /** The exception of a failed request, null for a success. */
  val failure: SendbirdException?
    get() = (this as? Failure)?.e

  data class Success<out T>(val value: T) : Response<T>()

  /** A failure; fromFallbackApi when the request went out again over the REST API after the socket failed. */
  data class Failure(val e: SendbirdException, val fromFallbackApi: Boolean = false) : Response<Nothing>()
}
