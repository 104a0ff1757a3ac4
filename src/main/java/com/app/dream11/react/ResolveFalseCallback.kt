/*
 * Resolves the held promise with false whenever a failure is reported.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import core.FailureCallback

class ResolveFalseCallback internal constructor(private val promise: Promise) : FailureCallback {

  override fun onFailure() = promise.resolve(false)
}
