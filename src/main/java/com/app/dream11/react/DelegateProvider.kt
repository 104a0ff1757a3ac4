/*
 * Gets the BridgeDelegate from the application context, which must implement
 * ReactDelegateProvider, else the cast throws ClassCastException.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import common.BridgeDelegate
import common.ReactDelegateProvider

internal class DelegateProvider(private val reactApplicationContext: ReactApplicationContext) :
  () -> BridgeDelegate {
  override fun invoke(): BridgeDelegate =
    (reactApplicationContext.getApplicationContext() as ReactDelegateProvider).getDelegate()

}
