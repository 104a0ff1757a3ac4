/*
 * Reads an instrument and a nested action map from the request and passes them, with the promise,
 * to the payment manager. It rejects the promise when any piece is missing.
 */
package com.app.dream11.react

import com.app.dream11.model.ErrorModel
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

internal class PerformPaymentAction(
  private val data: ReadableMap,
  private val callback: Promise
) : () -> Unit {
  override fun invoke() {
    // With no action map nothing runs, and the promise is left unsettled.
    data.getMap("action")?.let { action ->
      val instrument = data.getString("instrument")
      val actionName = action.getString("action")
      val actionData = action.getMap("data")
      if (instrument != null && actionName != null && actionData != null) {
        D11PaymentManager.performAction(instrument, actionName, actionData, callback)
      } else {
        callback.reject(ErrorModel("Insufficient arguments provided"))
      }
    }
  }
}
