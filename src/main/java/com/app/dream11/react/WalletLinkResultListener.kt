/*
 * Forwards every activity result, whatever its request code, to the payment manager along with the
 * wallet channel and the promise.
 */
package com.app.dream11.react

import android.content.Intent
import com.facebook.react.bridge.Promise

internal class WalletLinkResultListener(
  private val walletChannel: String,
  private val callback: Promise
) : (Int, Int, Intent?) -> Unit {
  override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
    D11PaymentManager.handleResult(resultCode, data, walletChannel, callback)
  }
}
