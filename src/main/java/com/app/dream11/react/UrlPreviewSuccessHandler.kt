/*
 * Copies a link preview's title, description, image URL, host and URL into a new native map and
 * resolves the promise with it.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeMap
import o.LinkPreview as UrlPreview

internal class UrlPreviewSuccessHandler(private val callback: Promise) :
  (UrlPreview) -> Unit {
  override fun invoke(urlPreview: UrlPreview) {
    val map = WritableNativeMap()
    // Null getters put null values under the same keys.
    map.putString("title", urlPreview.getTitle())
    map.putString("description", urlPreview.getDescription())
    map.putString("imageUrl", urlPreview.getImageUrl())
    map.putString("host", urlPreview.getHost())
    map.putString("url", urlPreview.getUrl())
    callback.resolve(map)
  }
}
