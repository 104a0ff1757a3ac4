/*
 * Tests GifBottomSheetVM's search against a handler that records searches started, result reports
 * and picked media. The test sets the quick tag, typed text and searched text directly, then
 * drives the view model through giphyCallback as the grid would, by updating content, clearing the
 * search and selecting a media item.
 */
package com.app.dream11.chat.viewmodels

import com.giphy.sdk.core.models.Media
import org.junit.Assert.assertEquals
import org.junit.Test

/** The GIF sheet's search: what it asks the grid for and what it reports of the results. */
class GifBottomSheetVMTest {
    private val searches = mutableListOf<String>()
    private val reports = mutableListOf<List<Any>>()
    private val picked = mutableListOf<Media>()
    private val vm = GifBottomSheetVM(object : GifBottomSheetVM.GifBottomSheetHandler {
        override fun onGiphyItemSelected(media: Media) { picked += media }
        override fun onSearchStart(query: String) { searches += query }
        override fun onSearchMediaSuccess(contentType: String, searchType: String, query: String, resultCount: Int) {
            reports += listOf(contentType, searchType, query, resultCount)
        }
        override fun onSearchBackClicked() {}
    })

    @Test
    fun aTypedSearchIsReportedOnceAndClearingItFallsBackToTheQuickTag() {
        vm.selectedSearchTag = "Cricket"
        // The typed text keeps its spaces; searchedText holds the trimmed query "six".
        vm.typedText = " six "
        vm.searchedText = "six"
        // Two content updates, with 0 and then 4 results, produce a single report: gif, manual,
        // six and 0.
        vm.giphyCallback.contentDidUpdate(0)
        vm.giphyCallback.contentDidUpdate(4)
        // Clearing starts a new search with the quick tag, Cricket.
        vm.clearSearchText()
        val media = Media()
        vm.giphyCallback.didSelectMedia(media)

        assertEquals(listOf("six", "Cricket"), searches)
        assertEquals(listOf(listOf<Any>("gif", "manual", "six", 0)), reports)
        // After the updates and the clear, the empty state is hidden and the GIF grid is shown.
        assertEquals(false, vm.shouldShowEmptyState.get())
        assertEquals(true, vm.shouldShowGiphyView.get())
        assertEquals(listOf(media), picked)
    }
}
