package o

import app.ResourceProvider
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * A recommended profiles component's presenter: loads the profiles recommended to the user into
 * its page (the first [visibleRowCount] of them; the page hides when there are none) and takes the
 * page's taps. The screen that hosts the component hears through [Listener]; [info] hears its
 * messages.
 */
abstract class RecommendedProfilesBaseViewModel(
    private val listener: Listener,
    private val resourceProvider: ResourceProvider,
    private val socialFeature: SocialFeature
) : CustomViewBasePresenter<RecommendedProfilesPageVM>() {

    /** The screen that hosts the component. */
    interface Listener {
        fun startRnRecommendedProfileFlow(source: String, title: String)
        fun setProfileAdapter()
        fun messageButtonClick(recommendedProfile: RecommendedProfileItem, profileNumber: String?)
    }

    protected var info: RecommendedProfileCallback? = null
        private set
    private var source = ""

    /** Where the component's messages (warnings, errors) go. */
    fun registerCallback(callback: RecommendedProfileCallback) {
        info = callback
    }

    fun setSource(source: String) {
        this.source = source
    }

    /** The screen that shows the component, as its events name it. */
    fun source(): String = source

    protected open fun getVM() = RecommendedProfilesPageVM(this)

    open fun visibleRowCount(): Int = Int.MAX_VALUE

    /** The load under way, if any (asked for again while it runs, it is not started twice). */
    private var load: Disposable? = null

    /** Loads the profiles recommended to the user on the chat screens; a failure leaves the page hidden. */
    fun loadProfiles() {
        if (load?.isDisposed == false) return
        load = socialFeature.getRecommendedProfiles(visibleRowCount().coerceAtMost(PAGE_SIZE), ScreenEnum.FEED)
            .subscribeOn(Schedulers.io())
            .map { data ->
                RecommendedProfileMapper.Mapper.map(data.recommendedUsers?.fragments?.gRecommendedProfile,
                    resourceProvider.getString(com.app.dream11Pro.R.string.recommended_profile_no_skill_score),
                    resourceProvider.getString(com.app.dream11Pro.R.string.recommended_profile_skill_score))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleResponse(it) }, { pageVM?.headerVisible?.set(false) })
        compositeDisposable.add(load!!)
    }

    open fun handleResponse(response: RecommendedProfilePage) {
        val page = pageVM ?: return
        page.profiles.clear()
        page.profiles.addAll(response.profiles.take(visibleRowCount()))
        page.headerVisible.set(page.profiles.isNotEmpty())
        page.footerVisible.set(page.profiles.isNotEmpty())
        listener.setProfileAdapter()
    }

    abstract fun onSecondaryAction()

    abstract fun onProfileClick(recommendedProfile: RecommendedProfileItem)

    abstract fun onMessageClick(recommendedProfile: RecommendedProfileItem)

    abstract fun onStartChatClick()

    companion object {
        /** The most profiles one load asks for. */
        const val PAGE_SIZE = 10
    }
}
