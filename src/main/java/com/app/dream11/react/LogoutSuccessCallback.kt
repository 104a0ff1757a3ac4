/*
 * Resolves the logout promise with true for any result, including null.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class LogoutSuccessCallback(private val callback: Promise) : (Boolean?) -> Unit {
  override fun invoke(result: Boolean?) {
    callback.resolve(true)
  }
}
