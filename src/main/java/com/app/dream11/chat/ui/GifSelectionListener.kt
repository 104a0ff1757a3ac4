/*
 * Turns GIF bottom sheet callbacks into presenter calls on the chat window: a picked Giphy media
 * item becomes a GIF message, and media type or search choices go to the presenter's event
 * methods. The presenter is read from the fragment on each call, so nothing is sent when it is
 * null.
 */
package com.app.dream11.chat.ui

import com.app.dream11.R
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType

class GifSelectionListener(
    private val gifBottomSheet: GifBottomSheet,
    private val chatWindowFragment: BaseChatWindowFragment<*>
) : IGifBottomSheetListener {
    /**
     * Size comes from the original rendition and is 0 when it is missing. The type name picks the
     * label, for example sticker gives the STICKER string and an unknown type gives an empty
     * string. A missing type is sent as gif and a missing URL as an empty string.
     */
    override fun onItemSelect(media: Media) {
        val height = media.images.original?.height ?: 0
        val width = media.images.original?.width ?: 0
        val mediaLabel = when (media.type?.name) {
            MediaType.gif.name -> {
                gifBottomSheet.resources.getString(R.string.GIF)
            }
            MediaType.sticker.name -> {
                gifBottomSheet.resources.getString(R.string.STICKER)
            }
            MediaType.emoji.name -> {
                gifBottomSheet.resources.getString(R.string.EMOJI_IMAGE)
            }
            else -> {
                ""
            }
        }
        (chatWindowFragment.chatWindowPresenter as? BaseChatWindowPresenter<*>)?.sendGifMessage(
            media.id,
            media.type?.name ?: MediaType.gif.name,
            media.images.original?.gifUrl ?: "",
            width,
            height,
            mediaLabel
        )
    }

    override fun onMediaTypeSelected(mediaType: String) {
        (chatWindowFragment.chatWindowPresenter as? BaseChatWindowPresenter<*>)?.sendMediaTypeSelectedEvent(mediaType)
    }

    override fun onMediaSearch(
        mediaType: String,
        searchType: String,
        searchKeyword: String,
        position: Int
    ) {
        (chatWindowFragment.chatWindowPresenter as? BaseChatWindowPresenter<*>)?.sendSearchTagSelectedEvent(
            mediaType,
            searchType,
            searchKeyword,
            position
        )
    }
}
