/*
 * Starts wallet linking on the current activity, then registers a result listener that feeds the
 * activity result back through the same promise.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import core.ActivityResultHandler

internal class WalletLinkAction(
  private val isLinkingFlow: Boolean,
  private val walletChannel: String,
  private val base64: String,
  private val checkSum: String,
  private val callback: Promise
) : () -> Unit {

  override fun invoke() {

    val reactContext =
      Dream11ReactBridge.instance().get() ?: return
    val activity = reactContext.currentActivity
    D11PaymentManager.startLinking(
        activity, isLinkingFlow, walletChannel, base64, checkSum, callback
    )

    ActivityResultHandler.registerResultListener(WalletLinkResultListener(walletChannel, callback))
  }
}
