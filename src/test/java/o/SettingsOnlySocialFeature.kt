/*
 * Gives tests a SocialFeature whose flags all read false, whose user id is 0 and whose requests
 * are built with never(), so a subscriber waits with no item, error or completion. Being abstract,
 * it leaves the rest of SocialFeature to a test's subclass. postFeatureUpdate and trackEvent do
 * nothing, so nothing a test triggers comes back through subscribeFeatureUpdate.
 */
package o

import com.app.dream11.model.FeatureUpdate
import common.RxApollo.ErrorFeatureResponse
import io.reactivex.Observable

/** A test's social feature that only answers the chat settings: its one-to-one requests never answer. */
abstract class SettingsOnlySocialFeature : SocialFeature {
    /**
     * Every feature switch reads off, so code gated on these switches takes its disabled branch.
     */
    override fun isInputBarFeatureEnabled() = false
    override fun isH2HBannerEnabled() = false
    override fun isTextChatDisabled() = false
    override fun isGetTeamButtonEnabled() = false
    override fun isEnabled() = false
    override fun isRecommendationReasonsEnabled() = false
    override fun isNewRecommendedProfileEnabled() = false
    override fun getLongKeys() = false
    override fun getRecommendedProfiles(count: Int, screen: com.app.dream11.core.service.graphql.api.type.ScreenEnum) =
        Observable.never<com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery.Data>()
    /**
     * subscribeFeatureUpdate never emits, and postFeatureUpdate below is a no-op, so a posted
     * update never reaches a subscriber.
     */
    override fun subscribeFeatureUpdate() = Observable.never<FeatureUpdate>()
    override fun postFeatureUpdate(featureUpdate: FeatureUpdate) {}
    /**
     * mapError returns an empty ErrorFeatureResponse whatever the throwable is, while
     * getErrorModel below keeps the throwable's message.
     */
    override fun mapError(throwable: Throwable) = ErrorFeatureResponse()
    /**
     * Chat request actions give observables that never emit or end, so a test sees each of them as
     * still pending.
     */
    override fun acceptChatRequest(channelUrl: String, userGuid: String) = Observable.never<Boolean>()
    override fun rejectChatRequest(channelUrl: String, userGuid: String) = Observable.never<Boolean>()
    override fun declineAndBlockRequest(channelUrl: String, userGuid: String) = Observable.never<com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation.Data>()
    override fun exitChannel(userGuid: String) = Observable.never<com.apollographql.apollo.api.Response<com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation.Data>>()
    override fun getOpponentInformation(userId: Int) = Observable.never<com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery.Data>()
    override fun blockUser(otherUserId: Int, guid: String?) = Observable.never<com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation.Data>()
    override fun unblockUser(otherUserId: Int, guid: String) = Observable.never<FollowFollowerAction>()
    override fun unblockAndFollowUser(guid: String) = Observable.never<FollowFollowerAction>()
    override fun followRequest(status: com.app.dream11.social.SocialHelper.ConnectionStatus, profileId: String) = Observable.never<FollowFollowerAction>()
    override fun trackEvent(event: com.app.dream11.model.NewEvents) {}
    override fun fetchMessageRequestCount() = Observable.never<com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery.Data>()
    override fun getUserId() = 0
    override fun getUserInfo(userIds: List<String>) = Observable.never<com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery.Data>()
    override fun getErrorModel(throwable: Throwable) = com.app.dream11.model.ErrorModel(throwable.message)
    override fun isMessagingEnabled() = false
    /**
     * The one single-valued request uses Single.never, so it also neither succeeds nor fails.
     */
    override fun getChannelAndConnectionInfo(userGuid: String) = io.reactivex.Single.never<com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery.Data>()
}
