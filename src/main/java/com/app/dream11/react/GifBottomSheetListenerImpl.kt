/*
 * Answers a GIF picker sheet for one group and post. Choosing an item resolves the held promise
 * with a map that describes the media. Media-type picks and searches are sent as analytics events,
 * tagged with the same group, post, feed, chat and swipe context. Only a selection settles the
 * promise; the other two callbacks never touch it.
 */
package com.app.dream11.react

import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeMap
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import o.NonUiContext as AnalyticsTracker
import o.FeatureRegistry
import core.GifEvents

class GifBottomSheetListenerImpl internal constructor(
  private val promise: Promise,
  private val groupId: String,
  private val swipeItemIndex: String?,
  private val feedTrigger: String,
  private val postId: Int,
  private val isLeagueCardLive: Boolean,
  private val bridge: Dream11ReactBridge,
  private val isChatScreen: Boolean
) : IGifBottomSheetListener {

  override fun onItemSelect(selectedGif: Media) {
    promise.resolve(WritableNativeMap().apply {
      putString("giphyMediaId", selectedGif.id)
      putString("groupId", groupId)
      // If the original rendition is missing, height and width become 0 and the URL becomes empty,
      // so every key is still present.
      putInt("height", selectedGif.images.original?.height ?: 0)
      putInt("width", selectedGif.images.original?.width ?: 0)
      // An item with no type is reported as a gif, but its caption falls to the else branch and is
      // empty.
      putString("mediaType", selectedGif.type?.name ?: MediaType.gif.name)
      putString("mediaUrl", selectedGif.images.original?.gifUrl ?: "")
      putString(
          "caption",
          when (selectedGif.type?.name) {
            MediaType.gif.name -> "GIF"
            MediaType.sticker.name -> "Sticker"
            MediaType.emoji.name -> "Emoji"
            else -> ""
          })
    })
  }

  override fun onMediaTypeSelected(mediaType: String) {
    // A swipe index that is null or not numeric, such as "abc", is sent as -1.
    GifEvents.trackMediaTypeSelected(
        FeatureRegistry.instance().appStateManager() as AnalyticsTracker, mediaType, groupId,
        feedTrigger, postId, swipeItemIndex?.toLongOrNull() ?: -1L, isLeagueCardLive)
  }

  override fun onMediaSearch(
    mediaType: String,
    searchType: String,
    searchKeyword: String,
    searchResultCount: Int
  ) {
    NewEvents("SearchTagSelected").apply {
      bridge.addCommonEvents(this, groupId, isLeagueCardLive, postId, feedTrigger, isChatScreen,
          swipeItemIndex)
      addProperty("media_type", mediaType)
      addProperty("search_type", searchType)
      addProperty("search_keyword", searchKeyword)
      addProperty("search_result_count", searchResultCount)
      FeatureRegistry.instance().appStateManager().trackEvent(this)
    }
  }
}
