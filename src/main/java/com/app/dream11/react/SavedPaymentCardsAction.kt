/*
 * Holds the base64 payload and checksum until invoked, then has D11PaymentManager fetch saved
 * cards into the promise.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class SavedPaymentCardsAction(
  private val base64: String,
  private val checkSum: String,
  private val callback: Promise
) : () -> Unit {
  
  override fun invoke() {
    com.app.dream11.react.D11PaymentManager.getSavedPaymentCards(base64, checkSum, callback)
  }
}
