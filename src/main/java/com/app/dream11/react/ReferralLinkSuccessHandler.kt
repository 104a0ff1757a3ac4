/*
 * Resolves the held promise with the received string, unchanged.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class ReferralLinkSuccessHandler(private val promise: Promise) : (String) -> Unit {
  override fun invoke(it: String) {
    promise.resolve(it)
  }
}
