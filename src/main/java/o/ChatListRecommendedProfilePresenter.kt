package o

import app.ResourceProvider
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.DreamRecyclerView

/**
 * The chat list's recommended profiles: the chat list's row hands it its callback and the number of
 * chats above it, and asks it to load once the row shows; it hides the find-contacts band when
 * told to.
 */
class ChatListRecommendedProfilePresenter(
    listener: RecommendedProfilesBaseViewModel.Listener,
    resourceProvider: ResourceProvider,
    socialFeature: SocialFeature
) : RecommendedProfilesViewModel(listener, resourceProvider, socialFeature), DreamRecyclerView.ScrollListener {

    val userId: Int get() = socialFeature().getUserId()

    fun getShowRecommendationReasons() = socialFeature().isRecommendationReasonsEnabled()

    fun isNewRecommendedProfile() = socialFeature().isNewRecommendedProfileEnabled()

    /** The chat list row's data: its callback hears the profiles' messages. */
    fun setRecommendedProfileData(data: ChatListSuggestedPeopleVM) {
        attachCallback(data.callback)
        setNoOfChannels(data.chatListSize.get())
    }

    /** What the row's last bind asked for. */
    private var shouldMakeNetworkCall = false

    /**
     * The chat list re-attaches and rebinds its row on each change of the list: the profiles load
     * while the row holds none (as app.RecommendedProfilePresenter loads), so once a showing.
     */
    fun setShouldMakeNetworkCall(shouldMakeNetworkCall: Boolean) {
        this.shouldMakeNetworkCall = shouldMakeNetworkCall
        if (shouldMakeNetworkCall && pageVM?.profiles.isNullOrEmpty()) loadProfiles()
    }

    /**
     * The row is attached: the list also puts it back without a rebind as it scrolls, after a
     * detach dropped a load under way, so it loads here too, as its last bind asked.
     */
    fun onAttached() = setShouldMakeNetworkCall(shouldMakeNetworkCall)

    /** The row's list came to rest: the profiles up to the last visible one were seen. */
    override fun onRecyclerScrollStateChanged(recyclerState: Int, lastVisible: Int, visibleItemCount: Int) {
        BlockRunner.runBlock {
            socialFeature().trackEvent(NewEvents("RecommendedProfilesViewed").addProperty("slotPosition", lastVisible).addProperty("source", source()))
        }
    }

    override fun onRecyclerScrolled(scrollState: Int, dx: Int, dy: Int, lastVisible: Int, visibleItemCount: Int) {}

    fun setCallback(callback: RecommendedProfileCallback) = attachCallback(callback)

    fun setChatListSize(chatListSize: Int) = setNoOfChannels(chatListSize)

    fun setFindContactVisibility(shouldHide: Boolean) = updateFlag(shouldHide)
}
