/*
 * Resolves the promise with true once the Unit result arrives.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class FetchDrsSuccessHandler(private val callback: Promise) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    callback.resolve(true)
  }
}
