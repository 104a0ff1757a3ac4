package com.app.dream11.chat.gif

import com.giphy.sdk.core.models.Media

/**
 * Told what the user does in the GIF sheet: the media picked, the media type (tab) chosen, and a
 * search that brought results (its media type, "quick" or "manual", the keyword and the count).
 */
interface IGifBottomSheetListener {
  fun onItemSelect(media: Media)

  fun onMediaTypeSelected(mediaType: String)

  fun onMediaSearch(mediaType: String, searchType: String, searchKeyword: String, position: Int)
}
