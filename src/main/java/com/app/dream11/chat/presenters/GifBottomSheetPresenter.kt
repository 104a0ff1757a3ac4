/*
 * Drives a GIF, sticker and emoji picker bottom sheet: it creates the GifBottomSheetVM, loads GIF
 * search tags from socialFeature, and turns typed text, tag taps and tab changes into Giphy
 * requests. Every content load goes through getGiphyContent, which keeps one live request in
 * searchDisposable and cancels the previous one, so only the newest query posts results. Typed
 * text first passes through searchSubject and a debounce. UI changes leave as PresenterViewEvent
 * codes from the companion object, while selection and search analytics go to
 * gifBottomSheetListener.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.chat.viewmodels.SearchTagVM
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import o.BaseViewModel
import common.GiphyRequest
import o.SocialFeature
import o.PresenterViewEvent
import java.util.concurrent.TimeUnit

class GifBottomSheetPresenter(val socialFeature: SocialFeature) :
  BaseViewModel<GifBottomSheetVM>(), GifBottomSheetVM.GifBottomSheetHandler {
  /**
   * Every call through this is null-safe, so events are simply dropped while it is unset.
   */
  var gifBottomSheetListener: IGifBottomSheetListener? = null

  /**
   * Kept outside compositeDisposable so getGiphyContent can cancel just the current request
   * without touching the other subscriptions.
   */
  private var searchDisposable: Disposable? = null
  private val searchSubject = PublishSubject.create<String>()
  /**
   * Milliseconds; each keystroke within 500 ms of the last restarts the wait, so quickly typing
   * "cat" yields one search for "cat".
   */
  private val DEBOUNCE_TIME: Long = 500

  override fun initializeVM(): GifBottomSheetVM {
    val gifBottomSheetVM = GifBottomSheetVM(this)
    setUpSearchObservable()
    getSearchTags(gifBottomSheetVM)
    return gifBottomSheetVM
  }

  /**
   * This is the only caller passing isSearch = true, so only debounced typed text can update
   * searchedText.
   */
  fun setUpSearchObservable() {
    // Typed text is debounced before a search request is started
    compositeDisposable.add(
      searchSubject.debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ searchText ->
          getGiphyContent(searchText, true)
        }, {})
    )
  }

  fun getSearchTags(gifBottomSheetVM: GifBottomSheetVM) {
    compositeDisposable.add(
      socialFeature.getSearchTags(SearchTag.GIF)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map {
          // A null response or tag list maps to an empty list rather than failing.
          mapSearchTag(it.getSearchTags?.values)
        }.subscribe({
          onSearchTagSuccess(gifBottomSheetVM, it)
        }, {
          // On failure the tag list is left untouched and only visibility is recomputed.
          gifBottomSheetVM.updateSearchTagsVisibility()
        })
    )
  }

  fun onSearchTagSuccess(
    gifBottomSheetVM: GifBottomSheetVM,
    tagList: List<SearchTagVM>
  ) {
    // Tags are appended, so a repeated load would add duplicates.
    gifBottomSheetVM.searchTags.addAll(tagList)
    gifBottomSheetVM.updateSearchTagsVisibility()
    // The first tag becomes the default query: tags ["funny", "love"] select "funny" and load it
    // unless it is already selected; an empty list loads nothing but still posts SET_SEARCH_TAG.
    val searchTagVM = tagList.firstOrNull()
    if (searchTagVM != null && searchTagVM.tagName != gifBottomSheetVM.selectedSearchTag) {
      gifBottomSheetVM.selectedSearchTag = searchTagVM.tagName
      getGiphyContent(gifBottomSheetVM.selectedSearchTag)
    }
    postViewEvent(PresenterViewEvent(SET_SEARCH_TAG, tagList))
  }

  fun mapSearchTag(serverSearchTag: List<String?>?): List<SearchTagVM> {
    val searchTags = ArrayList<SearchTagVM>()
    // Null and blank entries are dropped, so [null, " ", "wow"] gives a single SearchTagVM("wow").
    serverSearchTag?.filter { !it.isNullOrBlank() }?.map { tag ->
      tag?.let { searchTags.add(SearchTagVM(it)) }
    }
    return searchTags
  }

  fun onBackPressed() {
    // A back press first leaves search mode, clearing any text; only a press outside search mode
    // closes the sheet.
    if (pageVM.shouldShowSearchBack.get() == true) {
      if (!pageVM.typingTextField.get().isNullOrBlank()) {
        pageVM.clearSearchText()
      }
      pageVM.shouldShowSearchBack.set(false)
      postViewEvent(PresenterViewEvent(SHOW_RECENT_EMOJI_TAB, null))
    } else {
      postViewEvent(PresenterViewEvent(DISMISS_DIALOG, null))
    }
  }

  override fun onSearchBackClicked() {
    pageVM.shouldShowSearchBack.set(false)
    postViewEvent(PresenterViewEvent(SHOW_RECENT_EMOJI_TAB, null))
  }

  override fun onSearchStart(text: String) {
    searchSubject.onNext(text)
  }

  override fun onGiphyItemSelected(media: Media) {
    Giphy.recents.`CampaignStorageManager$storage$2`(media)
    gifBottomSheetListener?.onItemSelect(media)
    // The listener hears of the item before the sheet is dismissed.
    postViewEvent(PresenterViewEvent(DISMISS_DIALOG, null))
  }

  override fun onSearchMediaSuccess(
    mediaType: String,
    searchType: String,
    searchKeyword: String,
    mediaCount: Int
  ) {
    gifBottomSheetListener?.onMediaSearch(mediaType, searchType, searchKeyword, mediaCount)
  }

  fun onBottomTabSelect(selectedOption: GPHContentType) {
    gifBottomSheetListener?.onMediaTypeSelected(selectedOption.name)
    pageVM.selectedMediaType.set(selectedOption)
    pageVM.updateSearchTagsVisibility()
    pageVM.hideEmptyView()
    // Typed text wins over the selected tag, so switching tabs repeats the current query for the
    // new media type.
    val searchText =
      if (pageVM.typedText.isBlank()) {
        pageVM.selectedSearchTag
      } else {
        pageVM.typedText
      }
    getGiphyContent(searchText)
  }

  fun onSearchTagSelected(position: Int) {
    // Positions at or past the end of the tag list are ignored.
    if (position < pageVM.searchTags.size) {
      pageVM.selectedSearchTag = pageVM.searchTags[position].tagName
      pageVM.hideEmptyView()
      // Set before loading so the doOnNext in getGiphyContent will not record this tag as
      // searchedText.
      pageVM.isSearchTagSelected = true
      getGiphyContent(pageVM.selectedSearchTag)
    }
  }

  fun getGiphyContent(searchText: String, isSearch: Boolean = false) {
    // Cancelling first stops a slow earlier response from posting after a newer one.
    if (searchDisposable?.isDisposed == false) {
      searchDisposable?.dispose()
    }
    searchDisposable = getSearchObservable(searchText)
      .doOnSubscribe { pageVM.isLoading.set(true) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext {
        if (!pageVM.isSearchTagSelected && isSearch) {
          pageVM.searchedText = searchText
        }
      }
      .subscribe(
        {
          postViewEvent(PresenterViewEvent(SHOW_SEARCH_CONTENT, it))
        },
        {
          pageVM.isLoading.set(false)
        }
      )
  }

  private fun getSearchObservable(searchText: String): Observable<GiphyRequest> {
    // Built inside fromCallable so the media type is read when the request is subscribed; emoji
    // and recents ignore searchText, and every request is rated g.
    return Observable.fromCallable {
      val giphyRequest = when (pageVM.selectedMediaType.get()) {
        GPHContentType.emoji -> GiphyRequest.emoji()
        GPHContentType.recents -> GiphyRequest.recents()
        GPHContentType.sticker -> GiphyRequest.searchQuery(searchText, MediaType.sticker)
        else -> GiphyRequest.searchQuery(searchText, MediaType.gif)
      }
      giphyRequest.rating(RatingType.g)
      giphyRequest
    }
  }

  fun getSpanCount(): Int {
    return pageVM.getSpanCount()
  }

  fun onKeyboardOpened() {
    // Only the first keyboard opening enters search mode and hides the recent/emoji tab, but every
    // opening expands the sheet.
    if (pageVM.shouldShowSearchBack.get() == false) {
      pageVM.shouldShowSearchBack.set(true)
      postViewEvent(PresenterViewEvent(HIDE_RECENT_EMOJI_TAB, null))
    }
    postViewEvent(PresenterViewEvent(EXPAND_BOTTOM_SHEET, null))
  }

  override fun onDestroy() {
    // Needed because searchDisposable is not part of compositeDisposable.
    if (searchDisposable?.isDisposed == false) {
      searchDisposable?.dispose()
    }
    super.onDestroy()
  }

  /**
   * Event codes the view dispatches on; each value must stay distinct.
   */
  companion object {
    const val SET_SEARCH_TAG = 1
    const val SHOW_RECENT_EMOJI_TAB = 2
    const val HIDE_RECENT_EMOJI_TAB = 3
    const val DISMISS_DIALOG = 4
    const val SHOW_SEARCH_CONTENT = 5
    const val EXPAND_BOTTOM_SHEET = 6
  }
}
