/*
 * Implements SocialFeature in three ways: settings are read from the config provider by key on
 * each call, server calls go to the API fetched from the service registry, and analytics go to the
 * event service. Follow, unfollow and unblock results are reduced to a FollowFollowerAction of
 * status and message. Feature updates pass through one PublishSubject, so only subscribers present
 * when an update is posted receive it.
 */
package o

import app.AnalyticsEvent
import com.app.dream11.core.ErrorActionEnum
import com.app.dream11.model.ErrorMessage
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import common.RxApollo.ErrorFeatureResponse
import io.reactivex.subjects.PublishSubject
import com.app.dream11.core.service.graphql.api.type.SearchTag
import common.ConfigProvider
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper

/** The social settings as the app's remote config holds them. */
class ConfigSocialFeature(private val config: ConfigProvider, private val serviceProvider: ServiceProvider) : SocialFeature {
    /**
     * Answers only with the can_block_group_inviter flag.
     */
    override fun getChatConfig() = config.getBoolean("can_block_group_inviter")

    override fun getMessageFetchParams() = config.getBoolean("include_reactions_in_message_fetch")

    override fun giphyConfigKey() = config.getString("giphy_config_key")

    override fun chatBackgroundImage() = config.getString("chat_background_image")

    override fun getSearchTags(searchTag: SearchTag) = serviceProvider.getApiService().getChatApi().getSearchTags(searchTag)

    override fun trackEvent(event: AnalyticsEvent) =
        serviceProvider.eventServices().getEventService().trackAnalyticsEvent(event, null, emptyList())

    /**
     * A PublishSubject keeps nothing, so an update posted before anyone subscribes is lost.
     */
    private val featureUpdates = PublishSubject.create<FeatureUpdate>()

    /**
     * A getter rather than a stored value: each use asks the registry again, so the API in place
     * at call time is used.
     */
    private val api get() = serviceProvider.getServiceRegistry().getApi()

    override fun isInputBarFeatureEnabled() = config.getBoolean("chat_input_bar_media_enabled")

    override fun isH2HBannerEnabled() = config.getBoolean("chat_h2h_banner_enabled")

    override fun isTextChatDisabled() = config.getBoolean("dm_text_chat_disabled")

    override fun isGetTeamButtonEnabled() = config.getBoolean("chat_get_team_button_enabled")

    override fun isEnabled() = config.getBoolean("social_enabled")

    override fun isRecommendationReasonsEnabled() = config.getBoolean("recommended_profile_reasons_enabled")

    override fun isNewRecommendedProfileEnabled() = config.getBoolean("new_recommended_profile_enabled")

    /**
     * Returns a boolean flag, not a set of keys.
     */
    override fun getLongKeys() = config.getBoolean("recommended_profile_long_keys")

    override fun getRecommendedProfiles(count: Int, screen: com.app.dream11.core.service.graphql.api.type.ScreenEnum) =
        api.getRecommendedProfile(count, screen)

    override fun subscribeFeatureUpdate() = featureUpdates

    override fun postFeatureUpdate(featureUpdate: FeatureUpdate) = featureUpdates.onNext(featureUpdate)

    /** The failure's error message to show (what a feature gives when no error policy applies). */
    override fun mapError(throwable: Throwable) = ErrorFeatureResponse().apply {
        // Builds the error model once; the status code, endpoint and message are all taken from
        // it.
        val model = ErrorHandler.getInstance().toErrorModel(throwable)
        action = ErrorActionEnum.SHOW_ERROR_MESSAGE
        statusCode = model.error.httpCode
        endpoint = model.error.apiEndPoint
        data = ErrorMessage.createFromErrorModel(model)
    }

    /**
     * The API takes the user's guid first and the channel second, the reverse of this method's
     * order; the same holds for the reject and block calls below.
     */
    override fun acceptChatRequest(channelUrl: String, userGuid: String) = api.acceptMessageRequest(userGuid, channelUrl)

    override fun rejectChatRequest(channelUrl: String, userGuid: String) = api.declineMessageRequest(userGuid, channelUrl)

    override fun declineAndBlockRequest(channelUrl: String, userGuid: String) = api.declineAndBlockRequest(userGuid, channelUrl)

    override fun exitChannel(userGuid: String) = api.exitChannel(userGuid)

    override fun getOpponentInformation(userId: Int) = api.getOpponentInformation(userId)

    override fun fetchMessageRequestCount() = api.getMessageRequestCount()

    /**
     * Only the numeric id reaches the API; guid is not used.
     */
    override fun blockUser(otherUserId: Int, guid: String?) = api.block(otherUserId)

    override fun unblockUser(otherUserId: Int, guid: String) =
        api.unblock(otherUserId).map { FollowFollowerAction(it.unblock?.status, it.unblock?.message) }

    override fun unblockAndFollowUser(guid: String) =
        api.unblockAndFollow(guid).map { FollowFollowerAction(it.unblockAndFollow.status, it.unblockAndFollow.responseMessage) }

    /**
     * The current status chooses the call. Example: FOLLOWING or BOTH sends unfollow; any other
     * status, such as NOT_FOLLOWING, sends follow.
     */
    override fun followRequest(status: SocialHelper.ConnectionStatus, profileId: String) =
        if (status == SocialHelper.ConnectionStatus.FOLLOWING || status == SocialHelper.ConnectionStatus.BOTH) {
            api.unfollow(profileId).map { FollowFollowerAction(it.data?.unFollow?.status, it.data?.unFollow?.responseMessage) }
        } else {
            api.follow(profileId).map { FollowFollowerAction(it.data?.follow?.status, it.data?.follow?.responseMessage) }
        }

    /**
     * Read from the registry's app feature at each call, not cached.
     */
    override fun getUserId() = FeatureRegistry.getInstance().appFeature.userId

    override fun getUserInfo(userIds: List<String>) = api.getReactionUserDetails(userIds)

    override fun getErrorModel(throwable: Throwable): ErrorModel = ErrorHandler.getInstance().toErrorModel(throwable)

    override fun isMessagingEnabled() = config.getBoolean("is_messaging_enabled")

    /**
     * Takes only the first emission; a stream that completes without one errors.
     */
    override fun getChannelAndConnectionInfo(userGuid: String) = api.getChannelAndConnectionInfo(userGuid).firstOrError()

    override fun trackEvent(event: NewEvents) =
        serviceProvider.eventServices().getEventService().trackEvent(event, null as GameConfig?, emptyList())
}
