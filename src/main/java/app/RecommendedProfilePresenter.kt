/*
 * Presents a list of recommended profiles. Once loading is enabled and the view model holds no
 * items, it asks socialFeature for a page of profiles, maps the response into a ProfileResponse
 * and fills the ProfileViewModel with RecommendedProfile items. A failed or empty response hides
 * the list. Clicks, the secondary action and scroll changes become flow states, listener calls or
 * tracked events, each carrying the current sourceText. The request's subscription goes into the
 * composite disposable, so it is released along with the presenter's other subscriptions.
 */
package app

import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.DreamRecyclerView
import java.util.ArrayList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.app.dream11.model.ErrorMessage as PlaybackError
import o.BlockRunner
import o.RecommendedProfileCallback as InfoView
import o.SocialFeature

open class RecommendedProfilePresenter(private val recommendedProfileListener: RecommendedProfilePresenter.RecommendedProfileListener,
    private val resourceProvider: ResourceProvider, private val socialFeature: SocialFeature) :
    CustomViewBasePresenter<Any>(), ProfileViewModel.Listener, NavItemSelectedListener, DreamRecyclerView.ScrollListener {

  /**
   * Gate for loadProfilesIfNeeded; nothing is requested until setShouldLoad(true).
   */
  private var shouldLoad = false
  /**
   * Passed as trackEvent, so items from the first build get false and items from later builds get
   * true.
   */
  private var hasLoaded = false
  /**
   * Used both as the request size and as the threshold in updateHasMore.
   */
  private var pageSize = 10
  /**
   * Set from each loaded response; while it is null, messageListener calls do nothing.
   */
  private var infoView: InfoView? = null
  /**
   * Attached to tracking events, flow states and action models, and stays empty until
   * setSourceText is called.
   */
  private var sourceText: String = ""

  /**
   * Shared by every ProfileActionModel and always forwards to the info view that is current at
   * call time.
   */
  private val messageListener = object : MessageListener {
    override fun showWarning(warningMessage: String) {
      getInfo()?.showWarningMessage(warningMessage)
    }

    override fun onSuccess(message: String) {
      getInfo()?.onSuccess(message)
    }

    override fun onError(error: PlaybackError) {
      getInfo()?.onError(error)
    }

  }

  companion object {
    @JvmStatic
    fun getSubSource() = ""

    @JvmStatic
    fun getDefaultId(): String {
      return "0"
    }

    @JvmStatic
    fun getEventName(): String {
      return "ComponentLoaded_UserSearchLanded"
    }
  }


  interface RecommendedProfileListener {
    fun startRnRecommendedProfileFlow(source: String, type: String)
    fun setProfileAdapter()
    fun messageButtonClick(recommendedProfile: RecommendedProfile, toolbarTitle: String)
  }

  /**
   * Open so that a subclass changes the request size and the hasMore threshold together.
   */
  protected open fun getPageSize(): Int = pageSize

  protected open fun setInfo(infoView: InfoView?) {
    this.infoView = infoView
  }

  protected open fun getInfo(): InfoView? = infoView

  fun getSourceText(): String {
    return sourceText
  }

  fun setSourceText(source: String) {
    this.sourceText = source
  }

  override fun initializeVM(): Any = createViewModel()

  open fun createViewModel(): ProfileViewModel {
    return ProfileViewModel(this, this, useLongKeys())
  }

  /**
   * Tracks the view-all event first, then starts the flow with an empty type.
   */
  override fun onSecondaryAction() {
    openViewAll()
    recommendedProfileListener.startRnRecommendedProfileFlow(sourceText, "")
  }

  private fun openViewAll() {
    BlockRunner.runBlock {
      socialFeature.trackEvent(NewEvents("RecommendedProfileViewAllClicked").addProperty("source", sourceText))
    }
  }

  /**
   * A null view model makes the isEmpty check false, so no request is sent; once items exist,
   * repeated calls do not fetch again.
   */
  fun loadProfilesIfNeeded() {
    if (shouldLoad) {
      if (getPageVM<ProfileViewModel?>()?.profileItems()?.isEmpty() == true) {
        socialFeature.getRecommendedProfiles(getPageSize(), ScreenEnum.FEED)
            .withHeaders(Schedulers.io())
            .execute(AndroidSchedulers.mainThread()).map {
            ProfileResponseMapper.fromProfile(it.recommendedUsers?.fragments?.gRecommendedProfile,
                resourceProvider.getString(2131886611),
                resourceProvider.getString(2131887629))
          }.subscribe({
            handleResponse(it)
          }, {
            hideLoading()
          }).let {
            getCompositeDisposable().add(it)
          }
      }
    }
  }

  private fun handleResponse(it: ProfileResponse?) {
    // Both a null response and a null profile list hide the list instead of showing it empty.
    if (it == null || it.profiles() == null) {
      getPageVM<ProfileViewModel?>()?.setVisible(false)
    } else {
      onProfilesLoaded(it)
    }
  }

  private fun hideLoading() {
    getPageVM<ProfileViewModel?>()?.setVisible(false)
  }

  /**
   * Info is set first so that message callbacks from the new items reach it; the adapter is set
   * after the items and hasMore, and the list is shown only when at least one profile arrived.
   */
  open fun onProfilesLoaded(response: ProfileResponse) {
    setInfo(response.info())
    buildProfiles(response.profiles())
    updateHasMore(response.totalCount())
    recommendedProfileListener.setProfileAdapter()
    getPageVM<ProfileViewModel?>()?.setVisible(response.profiles().size > 0)
  }

  override fun onProfileClicked(recommendedProfile: RecommendedProfile) {
    postFlowState(ProfileHolderFlowState(recommendedProfile.profileId(),
        recommendedProfile.details().state().displayName(), sourceText))
  }

  /**
   * The list position is used both as the action model's slot and as the item index.
   */
  fun buildProfiles(profileList: ArrayList<ProfileData>) {
    val items = ArrayList<RecommendedProfile>()
    profileList.forEachIndexed { index, data ->
      items.add(
          RecommendedProfile(data.userId(), data.name(), data.userType(),
              data.imageUrl(), data.userName(), ResourceProvider.format(data.primaryText() ?: ""),
              ResourceProvider.format(data.secondaryText() ?: ""), this,
              ProfileActionModel(data.profileState(), data.userName(), sourceText, index, data.userId(),
                  data.userType(), messageListener = messageListener), data.subtitle(), defaultProfileImageId = getDefaultId(),
              subSource = getSubSource(), eventName = getEventName(), trackEvent = hasLoaded, index = index)
      )
    }
    // Set only after the loop, so this batch still uses the previous value for trackEvent.
    hasLoaded = true
    getPageVM<ProfileViewModel?>()?.setProfiles(items)
  }

  fun updateHasMore(count: Int) {
    getPageVM<ProfileViewModel?>()?.apply {
      // With pageSize 10, a count of 25 sets hasMore to true, and a count of exactly 10 sets it to
      // false.
      hasMore()?.set(count > getPageSize())
    }
  }

  fun trackViewed(lastPos: Int) {
    BlockRunner.runBlock {
      socialFeature.trackEvent(NewEvents("RecommendedProfilesViewed")
          .addProperty("slotPosition", lastPos).addProperty("source", sourceText))
    }
  }

  /**
   * Tracks the last visible position on every scroll state change, so the same slot can be
   * reported many times.
   */
  override fun onRecyclerScrollStateChanged(recyclerState: Int, lastVisible: Int, visibleItemCount: Int) {
    trackViewed(lastVisible)
  }

  override fun onRecyclerScrolled(scrollState: Int, dx: Int, dy: Int, lastVisible: Int, visibleItemCount: Int) {
  }

  /**
   * Setting the flag attempts a load immediately; passing false simply makes that attempt return.
   */
  fun setShouldLoad(shouldLoad: Boolean) {
    this.shouldLoad = shouldLoad
    loadProfilesIfNeeded()
  }

  fun useLongKeys() = socialFeature.getLongKeys()
  fun getUserIdValue() = socialFeature.getUserId()

  override fun onProfileMessageClicked(item: RecommendedProfile) {
    MessageClickHandler.handle(item)
  }

  override fun onLoadingFinished() {
  }
}
