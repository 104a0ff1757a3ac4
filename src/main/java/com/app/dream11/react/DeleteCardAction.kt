/*
 * Holds the base64 payload, checksum and card token until invoked, then asks D11PaymentManager to
 * delete that saved card.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class DeleteCardAction(
  private val base64: String,
  private val checkSum: String,
  private val cardToken: String,
  private val callback: Promise
) : () -> Unit {
  
  override fun invoke() {
    com.app.dream11.react.D11PaymentManager.deleteSavedPaymentCard(
      base64, checkSum, cardToken, callback
    )
  }
}
