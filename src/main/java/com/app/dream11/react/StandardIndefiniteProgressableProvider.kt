/*
 * Builds a new progress loader on each call, bound to the activity that is current at that moment,
 * so it follows activity changes; that activity can be null.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import shared.ProgressLoader as StandardIndefiniteProgressable

internal class StandardIndefiniteProgressableProvider(private val reactApplicationContext:
                                                     ReactApplicationContext) :
  () -> StandardIndefiniteProgressable {
  override fun invoke(): StandardIndefiniteProgressable {
    return StandardIndefiniteProgressable(reactApplicationContext.currentActivity)
  }
}
