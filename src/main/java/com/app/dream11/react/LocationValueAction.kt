/*
 * Resolves the promise with stored geo_location_data JSON parsed by Gson into a map.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import com.google.gson.Gson
import o.ReadableMapConverter.MapValues as MapConverter
import java.util.HashMap

internal class LocationValueAction(
  private val callback: Promise,
  private val bridge: Dream11ReactBridge
) : () -> Unit {
  
  override fun invoke() {
    // Gson returns null for missing or empty JSON; an empty map is resolved instead.
    callback.resolve(
      MapConverter.toWritableMap(
        Gson()
          .fromJson<HashMap<String, Any>>(
            bridge.d11Storage.getString("geo_location_data"),
            LocationTypeToken().type
          ) ?: hashMapOf()
      )
    )
  }
}
