// Stand-in for Giphy's UI SDK entry point (not served by any registry): configure keeps the API key
// the app gives; recents counts the media kept as picked lately. No Giphy service runs here, so
// nothing is fetched and the recents store starts (and stays) empty.
package com.giphy.sdk.ui

import android.content.Context
import com.giphy.sdk.core.models.Media

object Giphy {
  /** The key of the last configure call (null before it). */
  var apiKey: String? = null
    private set

  private val recentMedia = ArrayList<Media>()

  /** The number of recent media, as the recents tab reads it. */
  val recents: () -> Int = { recentMedia.size }

  fun configure(context: Context, apiKey: String, verificationMode: Boolean) {
    this.apiKey = apiKey
  }
}
