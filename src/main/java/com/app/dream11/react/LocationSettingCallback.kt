/*
 * Maps the outcome of a location-settings request onto a promise: success resolves true, cancel
 * resolves false, and errors go to the bridge along with the promise.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import core.LocationSettingListener

class LocationSettingCallback internal constructor(private val promise: Promise,
                              private val bridge: Dream11ReactBridge) : LocationSettingListener {

  override fun onSuccess() = promise.resolve(true)

  override fun onError(exception: Exception) =
      bridge.handleLocationSettingRequestFailure(exception, promise)

  override fun onCancel() = promise.resolve(false)
}
