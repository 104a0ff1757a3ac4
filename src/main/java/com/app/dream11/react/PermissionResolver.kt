/*
 * Resolves the promise with "granted", "denied" or "blocked" by permission outcome; it never
 * rejects, so JavaScript must check the string.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import util.PermissionCallback as PermissionStateListener

class PermissionResolver internal constructor(
  private val promise: Promise
) : PermissionStateListener {
  
  override fun onGranted() {
    promise.resolve("granted")
  }
  
  override fun onDenied() {
    promise.resolve("denied")
  }
  
  override fun onBlocked() {
    promise.resolve("blocked")
  }
}
