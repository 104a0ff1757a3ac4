package o

import app.ResourceProvider
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM

/**
 * The chat list's recommended profiles: the chat list's row hands it its callback and the number of
 * chats above it, and asks it to load once the row shows; it hides the find-contacts band when
 * told to.
 */
class ChatListRecommendedProfilePresenter(
    listener: RecommendedProfilesBaseViewModel.Listener,
    resourceProvider: ResourceProvider,
    socialFeature: SocialFeature
) : RecommendedProfilesViewModel(listener, resourceProvider, socialFeature) {

    val userId: Int get() = socialFeature().getUserId()

    fun getShowRecommendationReasons() = socialFeature().isRecommendationReasonsEnabled()

    fun isNewRecommendedProfile() = socialFeature().isNewRecommendedProfileEnabled()

    /** The chat list row's data: its callback hears the profiles' messages. */
    fun setRecommendedProfileData(data: ChatListSuggestedPeopleVM) {
        attachCallback(data.callback)
        setNoOfChannels(data.chatListSize.get())
    }

    fun setShouldMakeNetworkCall(shouldMakeNetworkCall: Boolean) {
        if (shouldMakeNetworkCall) loadProfiles()
    }

    fun setCallback(callback: RecommendedProfileCallback) = attachCallback(callback)

    fun setChatListSize(chatListSize: Int) = setNoOfChannels(chatListSize)

    fun setFindContactVisibility(shouldHide: Boolean) = updateFlag(shouldHide)
}
