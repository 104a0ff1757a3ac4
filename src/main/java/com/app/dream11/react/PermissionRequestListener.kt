/*
 * Adapts a permission callback: a grant runs the action on the held map, while denial and blocking
 * both run the same fallback.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReadableMap
import util.PermissionCallback as PermissionStateListener

class PermissionRequestListener(
  private val action: (ReadableMap) -> Unit,
  private val map: ReadableMap,
  private val fallback: () -> Unit
) : PermissionStateListener {
  
  override fun onGranted() {
    action(map)
  }
  
  override fun onDenied() {
    fallback()
  }
  
  override fun onBlocked() {
    fallback()
  }
}
