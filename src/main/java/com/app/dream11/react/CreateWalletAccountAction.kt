/*
 * Starts adding a wallet account from a React Native map: logs a payment event, hands the fields
 * to D11PaymentManager with the current activity, then registers a handler for the activity
 * result.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReadableMap
import common.ActivityResultCallbacks
import o.AppFeature as EventTracker
import o.PaymentEvents

internal class CreateWalletAccountAction(
  private val data: ReadableMap?,
  private val bridge: Dream11ReactBridge
) : () -> Unit {
  
  override fun invoke() {
    // Silently does nothing if there is no current activity or no map.
    val activity = Dream11ReactBridge.Companion.reactContext.get()?.currentActivity ?: return
    if (data == null) return
    
    // Absent string fields are sent as empty strings.
    val checkSum = data.getString("checkSum") ?: ""
    val base64 = data.getString("base64") ?: ""
    val firstName = data.getString("firstName") ?: ""
    val lastName = data.getString("lastName") ?: ""
    val dob = data.getString("dob") ?: ""
    val pan = data.getString("pan") ?: ""
    val isJITEnabled = data.getBoolean("isJITEnabled")
    // Winnings are read only for JIT, else null.
    val winnings = if (isJITEnabled) data.getDouble("winnings") else null
    val walletName = if (isJITEnabled) "DP_JIT" else "DP_Withdrawal"
    
    
    PaymentEvents.track(bridge.appFeature as EventTracker, walletName, "withdraw")
    
    com.app.dream11.react.D11PaymentManager.addWalletAccount(
      activity, base64, checkSum, firstName, lastName, dob, pan, isJITEnabled, winnings
    )
    ActivityResultCallbacks.register(WalletActivityResultHandler(walletName, bridge))
  }
}
