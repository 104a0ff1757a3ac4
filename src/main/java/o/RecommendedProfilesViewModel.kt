/*
 * Backs the recommended-profiles section of the chat list, where each user action arrives through
 * an on…Click handler. Each action is optionally recorded as an analytics event and then becomes
 * either a ViewEvent posted to the view or a call on the listener given at construction. The
 * ProfileView object from getProfileView turns profile-screen results into further ViewEvents. The
 * channel count from setNoOfChannels is shared state that every tracking event reads, so it should
 * be set before the clicks it is meant to describe.
 */
package o

import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import app.ResourceProvider as StringResourceProvider
import o.BlockRunner as AsyncRunner
import o.RecommendedProfileCallback as ChatListCallback
import o.RecommendedProfileItem as RecommendedProfile
import o.RecommendedProfilePage as RecommendedProfilesResponse

open class RecommendedProfilesViewModel(recommendedProfileListener: RecommendedProfilesBaseViewModel.Listener, resourceProvider: StringResourceProvider, socialFeature: SocialFeature)
    : RecommendedProfilesBaseViewModel(recommendedProfileListener, resourceProvider, socialFeature) {

    override fun initializeVM() = getVM()

    /**
     * These keep the constructor arguments for this subclass's own use; the same values are also
     * passed to the base class.
     */
    private val recommendedProfileListener: RecommendedProfilesBaseViewModel.Listener
    private val resourceProvider: StringResourceProvider
    private val socialFeature: SocialFeature
    /**
     * Count of chat channels, 0 until setNoOfChannels is called; it is attached to every tracked
     * event.
     */
    private var noOfChannels: Int = 0
    /**
     * Starts at 3 and is not changed anywhere in this class; visibleRowCount reports it.
     */
    private var rowCount: Int = 3

    init {
        this.recommendedProfileListener = recommendedProfileListener
        this.resourceProvider = resourceProvider
        this.socialFeature = socialFeature
    }

    /**
     * Callbacks handed out by getProfileView: a warning reaches info only when info is set, and
     * chat-opening requests become ViewEvents with codes 2 and 4.
     */
    private val listener = object : ProfileContract.ProfileView {
        override fun showWarning(msg: String) {
            info?.showWarningMessage(msg)
        }

        override fun openDMChat(state: FlowState) {
            postViewEvent(ViewEvent(2, state))
        }

        override fun openMessageRequestForm(state: FlowState) {
            postViewEvent(ViewEvent(4, state))
        }
    }

    fun socialFeature(): SocialFeature {
        return socialFeature
    }

    override fun visibleRowCount(): Int = rowCount
    fun getProfileView(): ProfileContract.ProfileView = listener

    public override fun getVM(): RecommendedProfilesPageVM = super.getVM()

    override fun handleResponse(response: RecommendedProfilesResponse) = super.handleResponse(response)

    override fun onSecondaryAction() {
        trackViewAllClicked()
        // Opens the full recommended-profile flow with a fixed source key and a string resource as
        // its second argument.
        this.recommendedProfileListener.startRnRecommendedProfileFlow("chat_list_reco_view_all", this.resourceProvider.getString(2131887726))
    }

    override fun onProfileClick(recommendedProfile: RecommendedProfile) {
        // The profile's index is sent as other_user_id and its teamCode as reco_reason.
        trackProfileClicked(recommendedProfile.index, recommendedProfile.teamCode)
        val state = ProfileHolderFlowState(recommendedProfile.index, recommendedProfile.details().user().displayName(), source())
        postViewEvent(ViewEvent(3, state))
    }

    override fun onMessageClick(recommendedProfile: RecommendedProfile) {
        this.recommendedProfileListener.messageButtonClick(recommendedProfile, source())
    }

    override fun onStartChatClick() {
        trackPhonebookSyncClicked()

        // Arguments for the startDm flow: channelUrl is left empty, isDeeplink is false, and
        // source() records where participants are added from.
        val singleChatFlowArgs: MutableMap<String?, Any?> = HashMap()
        singleChatFlowArgs["flow"] = "startDm"
        singleChatFlowArgs["channelUrl"] = ""
        singleChatFlowArgs["isDeeplink"] = false
        singleChatFlowArgs["addParticipantsSource"] = source()

        postViewEvent(ViewEvent(1, singleChatFlowArgs))
    }

    private fun trackViewAllClicked() {
        // noOfChannels and source() are read inside the block, so they take the values current
        // whenever the runner executes it.
        AsyncRunner.runBlock {
            val event = NewEvents("RecommendedProfileViewAllClicked")
                    .addProperty("source", source())
                    .addProperty("noOfChannels", noOfChannels)
            socialFeature().trackEvent(event)
        }
    }

    private fun trackProfileClicked(otherUserId: Int, reason: String?) {
        AsyncRunner.runBlock {
            val event = NewEvents("RecommendedProfilesClicked")
                    .addProperty("source", source())
                    .addProperty("noOfChannels", noOfChannels)
                    .addProperty("other_user_id", otherUserId)
                    .addProperty("reco_reason", reason)
            socialFeature().trackEvent(event)
        }
    }

    private fun trackPhonebookSyncClicked() {
        AsyncRunner.runBlock {
            val event = NewEvents("PhonebookSyncBlueBandClicked")
                    .addProperty("source", source())
                    .addProperty("noOfChannels", noOfChannels)
            socialFeature().trackEvent(event)
        }
    }

    fun attachCallback(callback: ChatListCallback) {
        registerCallback(callback)
    }

    /**
     * Sets the page VM's observable flag; nothing happens when pageVM or its flag is null.
     */
    fun updateFlag(dimen: Boolean) {
        (pageVM as RecommendedProfilesPageVM?)?.observableFlag()?.set(dimen)
    }

    fun setNoOfChannels(count: Int) {
        this.noOfChannels = count
    }

    /**
     * Asks the social feature on every call, so the answer follows its current state.
     */
    fun isSocialFeatureEnabled() = socialFeature.isEnabled()

}
