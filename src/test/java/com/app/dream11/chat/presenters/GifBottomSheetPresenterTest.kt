/*
 * Checks GifBottomSheetPresenter. On start it fetches GIF search tags from SocialFeature, keeps
 * the non-blank ones and selects the first. It then sends a Giphy search request for that tag as a
 * SHOW_SEARCH_CONTENT event. A picked Media goes to the listener, Giphy's recents count grows by
 * one, and a DISMISS_DIALOG event follows. After the keyboard opens, the first back press shows
 * the recent tab and the second closes the sheet.
 */
package com.app.dream11.chat.presenters

import android.os.Looper
import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.Giphy
import common.GiphyRequest
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.PresenterViewEvent
import o.SocialFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat's GIF sheet: the server's search tags, the search it starts, a pick and the back key. */
@RunWith(RobolectricTestRunner::class)
class GifBottomSheetPresenterTest {

    /**
     * Builds a SocialFeature whose getSearchTags returns the given observable and fails the test
     * if asked for any tag kind but SearchTag.GIF.
     */
    private fun social(tags: Observable<GetSearchQuery.Data>) = object : o.SettingsOnlySocialFeature() {
        override fun getChatConfig() = false
        override fun getMessageFetchParams() = false
        override fun giphyConfigKey() = ""
        override fun chatBackgroundImage() = ""
        override fun trackEvent(event: app.AnalyticsEvent) {}
        override fun getSearchTags(searchTag: SearchTag) = tags.also { assertEquals(SearchTag.GIF, searchTag) }
    }

    /**
     * The io scheduler runs inline, so the tag fetch completes during onStart; work posted to the
     * main looper still needs idle().
     */
    @Before
    fun ioInline() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun ioBack() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Subscribes the event sink before onStart so no event is missed, then idles the main looper.
     * It returns the live list, which keeps growing with later events.
     */
    private fun open(presenter: GifBottomSheetPresenter): MutableList<PresenterViewEvent> {
        val events = mutableListOf<PresenterViewEvent>()
        presenter.onResume({}, {}, {}, {}, {}, {}, { events += it as PresenterViewEvent })
        presenter.onStart(FlowState(FlowStates.CHAT_GROUP_LIST))
        idle()
        return events
    }

    @Test
    fun theServersFirstTagIsSearchedAsGifsAndBlankTagsAreDropped() {
        // The blank " " tag is dropped, which leaves two tags.
        val presenter = GifBottomSheetPresenter(social(Observable.just(
            GetSearchQuery.Data(GetSearchQuery.GetSearchTags(success = true, values = listOf("cricket", " ", "win"))))))
        val events = open(presenter)

        assertEquals(listOf("cricket", "win"), presenter.pageVM.searchTags.map { it.tagName })
        assertEquals("cricket", presenter.pageVM.selectedSearchTag)
        // Takes the most recent SHOW_SEARCH_CONTENT event, whose msg is the GiphyRequest that was
        // sent.
        val content = events.last { it.id == GifBottomSheetPresenter.SHOW_SEARCH_CONTENT }.msg as GiphyRequest
        assertEquals(GiphyRequest.Kind.SEARCH, content.kind)
        assertEquals("cricket", content.query)
        assertEquals(MediaType.gif, content.mediaType)
        assertEquals(RatingType.g, content.rating)
    }

    @Test
    fun aPickReachesTheChatAndTheRecentsThenClosesTheSheetAndBackFirstLeavesSearch() {
        // The tag fetch fails here, and the sheet still opens and handles a pick.
        val presenter = GifBottomSheetPresenter(social(Observable.error(RuntimeException("offline"))))
        val picked = mutableListOf<Media>()
        presenter.gifBottomSheetListener = object : IGifBottomSheetListener {
            override fun onItemSelect(media: Media) { picked += media }
            override fun onMediaTypeSelected(mediaType: String) {}
            override fun onMediaSearch(mediaType: String, searchType: String, searchKeyword: String, position: Int) {}
        }
        val events = open(presenter)
        // The recents count is read first, because Giphy's recents are kept by the library and may
        // already hold entries.
        val recentsBefore = Giphy.recents()
        val media = Media()

        presenter.onGiphyItemSelected(media)
        idle()
        assertEquals(listOf(media), picked)
        assertEquals(recentsBefore + 1, Giphy.recents())
        assertEquals(GifBottomSheetPresenter.DISMISS_DIALOG, events.last().id)

        // Opening the keyboard changes what back does: the first press shows the recent tab, and
        // only the second dismisses the sheet.
        presenter.onKeyboardOpened()
        presenter.onBackPressed()
        idle()
        assertEquals(GifBottomSheetPresenter.SHOW_RECENT_EMOJI_TAB, events.last().id)
        presenter.onBackPressed()
        idle()
        assertEquals(GifBottomSheetPresenter.DISMISS_DIALOG, events.last().id)
    }
}
