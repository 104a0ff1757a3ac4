/*
 * Routes an app update prompt's outcome to the bridge: success starts the update with the stored
 * map, while cancel and error both report an update error.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReadableMap
import core.OnAppUpdateActionListener

class AppUpdateCallback(
  private val map: ReadableMap,
  private val bridge: Dream11ReactBridge,
  private val errorBridge: Dream11ReactBridge
) : OnAppUpdateActionListener {

  override fun onSuccess() = bridge.startAppUpdate(map)

  override fun onCancel() = errorBridge.appUpdateError()

  override fun onError() = errorBridge.appUpdateError()
}
