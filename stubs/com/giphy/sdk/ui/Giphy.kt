// Stand-in for Giphy's UI SDK entry point (not served by any registry): configure keeps the API key
// the app gives; recents keeps the media picked lately (invoke counts them, the GIF sheet's
// `CampaignStorageManager$storage$2` adds one). No Giphy service runs here, so nothing is fetched.
package com.giphy.sdk.ui

import android.content.Context
import com.giphy.sdk.core.models.Media

object Giphy {
  /** The key of the last configure call (null before it). */
  var apiKey: String? = null
    private set

  /** The media picked lately, newest first. */
  val recents = Recents()

  class Recents {
    private val recentMedia = ArrayList<Media>()

    /** The number of recent media, as the recents tab reads it. */
    operator fun invoke(): Int = recentMedia.size

    /** Puts a picked media first (once). */
    fun `CampaignStorageManager$storage$2`(media: Media) {
      recentMedia.remove(media)
      recentMedia.add(0, media)
    }
  }

  fun configure(context: Context, apiKey: String, verificationMode: Boolean) {
    this.apiKey = apiKey
  }
}
