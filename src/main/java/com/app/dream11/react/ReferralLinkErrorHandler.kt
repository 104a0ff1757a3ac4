/*
 * Rejects the held promise with the Throwable it receives.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class ReferralLinkErrorHandler(private val promise: Promise) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    promise.reject(e)
  }
}
