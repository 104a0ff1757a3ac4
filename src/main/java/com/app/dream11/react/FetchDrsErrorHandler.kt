/*
 * Resolves the promise with false on failure instead of rejecting it.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class FetchDrsErrorHandler(private val callback: Promise) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    callback.resolve(false)
  }
}
