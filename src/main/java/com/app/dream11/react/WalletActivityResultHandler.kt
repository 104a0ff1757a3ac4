/*
 * Forwards each activity result, with the wallet name fixed at creation and the bridge's current
 * AppFeature, to D11PaymentManager.handleWalletResult.
 */
package com.app.dream11.react

import android.content.Intent

internal class WalletActivityResultHandler(
  private val walletName: String,
  private val bridge: Dream11ReactBridge
) : (Int, Int, Intent?) -> Unit {
  
  override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
    com.app.dream11.react.D11PaymentManager.handleWalletResult(
      requestCode, resultCode, data, walletName, bridge.appFeature
    )
  }
}
