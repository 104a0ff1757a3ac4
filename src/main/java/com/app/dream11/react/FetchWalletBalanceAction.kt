/*
 * Holds the wallet channel array and promise until invoked, then has D11PaymentManager fetch the
 * balance for those channels.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray

internal class FetchWalletBalanceAction(
  private val walletChannels: ReadableArray,
  private val callback: Promise
) : () -> Unit {
  
  override fun invoke() {
    com.app.dream11.react.D11PaymentManager.fetchWalletBalance(walletChannels, callback)
  }
}
