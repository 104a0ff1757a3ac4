/*
 * Drives RecommendedProfilePresenter with three inputs: a social feature whose
 * recommended-profiles stream the test can swap, a listener that counts adapter setups, and
 * resources from a dynamic proxy. Before each test, Rx's io scheduler is replaced with trampoline
 * and the presenter is started. A test then feeds the presenter a loaded page or a failing stream
 * and reads the page view model that results.
 */
package app

import android.os.Looper
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.social.SocialHelper
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import o.ProfileConnection
import o.RecommendedProfileItem
import o.SettingsOnlySocialFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecommendedProfilePresenterTest {
    /**
     * Incremented by setProfileAdapter; the first test expects exactly one call after one
     * successful load.
     */
    private var adapterSet = 0
    /**
     * Read on every getRecommendedProfiles call, so a test can replace it before it triggers a
     * load. The default never emits, so a load nobody planned neither succeeds nor fails.
     */
    private var recommended: Observable<GetRecommendedProfileQuery.Data> = Observable.never()

    private val social = object : SettingsOnlySocialFeature() {
        override fun getChatConfig() = false
        override fun getMessageFetchParams() = false
        override fun giphyConfigKey() = ""
        override fun chatBackgroundImage() = ""
        override fun getSearchTags(searchTag: SearchTag) = Observable.never<GetSearchQuery.Data>()
        override fun trackEvent(event: AnalyticsEvent) {}
        override fun getRecommendedProfiles(count: Int, screen: ScreenEnum) = recommended
    }

    private val listener = object : RecommendedProfilePresenter.RecommendedProfileListener {
        override fun startRnRecommendedProfileFlow(source: String, type: String) {}
        override fun setProfileAdapter() {
            adapterSet++
        }
        override fun messageButtonClick(recommendedProfile: RecommendedProfile, toolbarTitle: String) {}
    }

    /**
     * Every method called on this proxy answers an empty string, so any text the presenter builds
     * from resources comes out empty.
     */
    private val resources = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResourceProvider::class.java)) { _, _, _ -> "" } as ResourceProvider

    /**
     * Built as a field, so JUnit gives each test a fresh presenter, listener and counter.
     */
    private val presenter = RecommendedProfilePresenter(listener, resources, social)

    private fun page() = presenter.getPageVM<ProfileViewModel>()

    /**
     * The points text carries outer spaces and a line break; the first test expects primaryText
     * "1,200 pts", so the break and the outer spaces go while the inner space stays.
     */
    private fun profile(id: Int) = ProfileData(RecommendedProfileItem(id, "Team $id", "", null, "", " 1,200\n pts ", null,
        ProfileConnection("g$id", SocialHelper.ConnectionStatus.FOLLOW), null))

    @Before
    fun start() {
        // The hook is set before onStart, so work the presenter subscribes on io runs on the
        // calling thread. Main-looper work still waits, which is why the failure test idles the
        // looper.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        presenter.onStart()
    }

    /**
     * Clears the scheduler hook so it cannot reach tests that run later in the same JVM.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun aLoadedPageShowsItsProfilesAndOffersMoreOnlyPastThePageSize() {
        // The totals 11 and then 10 sit on either side of the page size the test name refers to.
        // With two profiles and 11 the section shows and offers more; an empty page with 10 hides
        // it and offers no more.
        presenter.onProfilesLoaded(ProfileResponse(arrayListOf(profile(1), profile(2)), 11))
        assertEquals(listOf(1, 2), page().profileItems().map { it.profileId() })
        assertEquals("1,200 pts", page().profileItems()[0].primaryText)
        assertTrue(page().isVisible().get())
        assertTrue(page().hasMore().get())
        assertEquals(1, adapterSet)

        presenter.onProfilesLoaded(ProfileResponse(arrayListOf(), 10))
        assertFalse(page().isVisible().get())
        assertFalse(page().hasMore().get())
    }

    @Test
    fun aFailedLoadHidesTheSection() {
        // Starting visible means the later false can only come from the failed load.
        page().setVisible(true)
        recommended = Observable.error(RuntimeException("offline"))
        // The load calls getRecommendedProfiles, which now errors; idling the main looper delivers
        // that error before the check.
        presenter.setShouldLoad(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page().isVisible().get())
    }
}
