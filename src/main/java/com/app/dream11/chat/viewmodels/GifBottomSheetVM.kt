/*
 * Holds the state behind a Giphy-based media picker sheet and passes its events to an optional
 * handler. Setting typedText drives search: the setter mirrors the trimmed text into
 * typingTextField, refreshes tag visibility, clears the empty states and asks the handler to start
 * a search. The grid reports back through giphyCallback, which ends loading, chooses between an
 * empty state and the grid, and reports a finished quick or manual search once. Most visibility
 * flags are observable fields for data binding, and several are derived from selectedMediaType.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.views.GPHGridCallback

class GifBottomSheetVM(val handler: GifBottomSheetHandler?) : BaseObservable() {

    var searchTags = ArrayList<SearchTagVM>()

    val selectedMediaType: RxObservableField<GPHContentType> =
        RxObservableField(GPHContentType.gif)

    /**
     * Fallback query sent to onSearchStart whenever the trimmed typed text is empty, and the query
     * reported for quick searches.
     */
    var selectedSearchTag = "Acme"

    /**
     * Read by contentDidUpdate to label the next result as a quick search, then reset there.
     */
    var isSearchTagSelected = false

    /**
     * Manual query waiting for its result report; contentDidUpdate clears it after reporting.
     */
    var searchedText = ""

    @get:Bindable
    var typedText = ""
        set(value) {
            field = value
            notifyPropertyChanged(85)
            // The trimmed text chooses the query: typing " cat " searches "cat", while text of
            // only spaces falls back to selectedSearchTag. typedText keeps the untrimmed value, so
            // updateSearchTagsVisibility treats spaces as typed text.
            val text = value.trim()
            typingTextField.set(text)
            updateSearchTagsVisibility()
            hideEmptyView()
            handler?.onSearchStart(
                if (text.isNotEmpty()) {
                    text
                } else {
                    selectedSearchTag
                }
            )
        }

    val typingTextField: RxObservableField<String> = RxObservableField(typedText)

    /**
     * Each emission maps to the property typedText, not to the emitted trimmed value, so text of
     * only spaces still shows the close control.
     */
    val showCloseField: RxObservableField<Boolean> = RxObservableField(typingTextField.asObservable().map { typedText.isNotEmpty() })

    val onSearchBackClick: () -> Unit = {
        shouldShowSearchBack.set(false)
        val typedText = typingTextField.get()
        if (!typedText.isNullOrBlank()) {
            clearSearchText()
        }
        handler?.onSearchBackClicked()
    }

    val onSearchCancelClick = {
        clearSearchText()
    }

    val giphyCallback = object : GPHGridCallback {
        override fun contentDidUpdate(resultCount: Int) {
            isLoading.set(false)
            // Recents take their count from Giphy.recents instead of resultCount when choosing
            // their own empty state.
            if (selectedMediaType.get() == GPHContentType.recents) {
                shouldShowRecentEmptyState.set(Giphy.recents.invoke() == 0)
            } else {
                shouldShowEmptyState.set(resultCount == 0)
            }
            // The grid shows only when neither empty flag is true, and that includes a flag left
            // over from another media type.
            shouldShowGiphyView.set(
                shouldShowRecentEmptyState.get() != true &&
                    shouldShowEmptyState.get() != true
            )
            // Each search result is reported only once: after reporting, the flags are reset, so
            // later updates stay silent. A selected tag takes precedence over typed text for both
            // the type and the query.
            if (isSearchTagSelected || searchedText.isNotEmpty()) {
                val searchType = if (isSearchTagSelected) "quick" else "manual"
                val searchQuery = if (isSearchTagSelected) selectedSearchTag else searchedText
                handler?.onSearchMediaSuccess(
                    selectedMediaType.get()?.name ?: GPHContentType.gif.name,
                    searchType,
                    searchQuery,
                    resultCount
                )
                isSearchTagSelected = false
                searchedText = ""
            }
        }

        override fun didSelectMedia(media: Media) {
            handler?.onGiphyItemSelected(media)
        }
    }

    val shouldShowSearch: RxObservableField<Boolean> = RxObservableField(selectedMediaType.asObservable().map {
        it == GPHContentType.gif || it == GPHContentType.sticker
    })

    val shouldShowSearchTags = ObservableField<Boolean>(false)

    val shouldShowSearchBack = ObservableField<Boolean>(false)

    val shouldShowRecentEmptyState = ObservableField<Boolean>(false)

    val shouldShowEmptyState = ObservableField<Boolean>(false)

    val shouldShowGiphyView = ObservableField<Boolean>(false)

    val isLoading = ObservableField<Boolean>(false)

    val isEmojiORStickerSelected: RxObservableField<Boolean> = RxObservableField(selectedMediaType.asObservable().map { it == GPHContentType.emoji || it == GPHContentType.sticker })

    /**
     * Stickers and emoji use three columns; every other type uses two.
     */
    fun getSpanCount(): Int {
        return if (selectedMediaType.get() == GPHContentType.sticker || selectedMediaType.get() == GPHContentType.emoji) {
            3
        } else {
            2
        }
    }

    /**
     * Tags show only when nothing is typed (spaces count as typed), at least one tag exists, and
     * the type is gif or sticker.
     */
    fun updateSearchTagsVisibility() {
        shouldShowSearchTags.set(
            typedText.isEmpty() && searchTags.isNotEmpty() && (
                selectedMediaType.get() == GPHContentType.gif ||
                    selectedMediaType.get() == GPHContentType.sticker
                )
        )
    }

    fun hideEmptyView() {
        if (shouldShowEmptyState.get() == true) {
            shouldShowEmptyState.set(false)
        }
        if (shouldShowRecentEmptyState.get() == true) {
            shouldShowRecentEmptyState.set(false)
        }
    }

    fun clearSearchText() {
        typedText = ""
    }

    /**
     * Every call on the handler is skipped when it is null.
     */
    interface GifBottomSheetHandler {
        fun onGiphyItemSelected(media: Media)
        fun onSearchStart(query: String)
        fun onSearchMediaSuccess(contentType: String, searchType: String, query: String, resultCount: Int)
        fun onSearchBackClicked()
    }
}
