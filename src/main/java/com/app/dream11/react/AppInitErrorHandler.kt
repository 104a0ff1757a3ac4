/*
 * Rejects the held React Native promise with the init failure's Throwable.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class AppInitErrorHandler(private val callback: Promise) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    callback.reject(e)
  }
}
