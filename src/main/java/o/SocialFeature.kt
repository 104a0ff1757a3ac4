package o

import app.AnalyticsEvent
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.model.FeatureUpdate
import com.apollographql.apollo.api.Response
import common.RxApollo.ErrorFeatureResponse
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import io.reactivex.Observable
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import io.reactivex.Single
import com.app.dream11.model.ErrorModel
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper

/**
 * The social side of the app as its screens reach it: chat settings the server hands out.
 * No implementation is in this source yet; callers receive one through their constructors.
 */
interface SocialFeature {
    /** Whether a group's inviter may be blocked when the user leaves the group. */
    fun getChatConfig(): Boolean

    /** Whether message pages fetched for the chat window carry their reactions (a server setting). */
    fun getMessageFetchParams(): Boolean

    /** The key the chat's GIF picker searches with (a server setting). */
    fun giphyConfigKey(): String

    /** GIFs are offered in the chat input once the app's config gives a GIF service key. */
    fun isGiphyEnabled(): Boolean = giphyConfigKey().isNotEmpty()

    /** The picture behind the chat window's messages (a server setting). */
    fun chatBackgroundImage(): String

    /** The search tags the chat's pickers offer for a kind of media (GIF, ...), from the server. */
    fun getSearchTags(searchTag: SearchTag): Observable<GetSearchQuery.Data>

    /** Sends a social screen's analytics event. */
    fun trackEvent(event: AnalyticsEvent)

    /** Whether the one-to-one chat's input bar offers GIFs and stickers (a server setting). */
    fun isInputBarFeatureEnabled(): Boolean

    /** Whether the one-to-one chat shows the head-to-head banner (a server setting). */
    fun isH2HBannerEnabled(): Boolean

    /** Whether typing text is off in one-to-one chats (a server setting). */
    fun isTextChatDisabled(): Boolean

    /** Whether a team shared in a one-to-one chat offers its "get this team" button (a server setting). */
    fun isGetTeamButtonEnabled(): Boolean

    /** Whether the social features (profiles, follows, recommendations) are on (a server setting). */
    fun isEnabled(): Boolean

    /** Whether recommended profiles show why each is recommended (a server setting). */
    fun isRecommendationReasonsEnabled(): Boolean

    /** Whether "view all" of the recommended profiles opens their newer screen (a server setting). */
    fun isNewRecommendedProfileEnabled(): Boolean

    /** The first [count] profiles recommended to the user on the given screen. */
    fun getRecommendedProfiles(count: Int, screen: ScreenEnum): Observable<GetRecommendedProfileQuery.Data>

    /** The changes social screens announce (a request accepted, a user blocked ...). */
    fun subscribeFeatureUpdate(): Observable<FeatureUpdate>

    fun postFeatureUpdate(featureUpdate: FeatureUpdate)

    /** A failure as a screen shows it. */
    fun mapError(throwable: Throwable): ErrorFeatureResponse

    /** Accepts the other user's message request of the chat. */
    fun acceptChatRequest(channelUrl: String, userGuid: String): Observable<Boolean>

    fun rejectChatRequest(channelUrl: String, userGuid: String): Observable<Boolean>

    fun declineAndBlockRequest(channelUrl: String, userGuid: String): Observable<DeclineAndBlockRequestMutation.Data>

    /** Leaves the one-to-one chat of the other user's guid. */
    fun exitChannel(userGuid: String): Observable<Response<ExitChannelMutation.Data>>

    /** The other user of a one-to-one chat: the connection between the two and their head-to-head score. */
    fun getOpponentInformation(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data>

    fun getOpponentInfo(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data> = getOpponentInformation(userId)

    fun acceptRequest(channelUrl: String, userGuid: String): Observable<Boolean> = acceptChatRequest(channelUrl, userGuid)

    fun rejectRequest(channelUrl: String, userGuid: String): Observable<Boolean> = rejectChatRequest(channelUrl, userGuid)

    /** Message requests exist only where messaging is on. */
    fun isChatEnabled(): Boolean = isMessagingEnabled()

    /** The number of the user's pending message requests. */
    fun fetchMessageRequestCount(): Observable<MessageRequestCountQuery.Data>

    /** The app's side (its device, for sizing) as the social views see it. */
    fun getAppInfo(): RequestCenterAppInfo = RequestCenterAppInfo()

    /** Blocks the other user (by id; guid is theirs): the connection after it and the server's message. */
    fun blockUser(otherUserId: Int, guid: String?): Observable<BlockMutation.Data>

    /** Unblocks the other user (by id; guid is theirs): the connection after it and the server's message. */
    fun unblockUser(otherUserId: Int, guid: String): Observable<FollowFollowerAction>

    /** Unblocks the user of the guid and follows them: the connection after it and the server's message. */
    fun unblockAndFollowUser(guid: String): Observable<FollowFollowerAction>

    /** Follows the profile, or unfollows it while the user follows it (FOLLOWING, BOTH): the connection after it and the server's message. */
    fun followRequest(status: SocialHelper.ConnectionStatus, profileId: String): Observable<FollowFollowerAction>

    fun trackEvent(event: NewEvents)

    /** [trackEvent] of a named event, as the follow button sends it. */
    fun trackNewEvent(event: NewEvents) = trackEvent(event)

    /** Whether the recommended profiles' list keys its rows by long ids (a server setting). */
    fun getLongKeys(): Boolean

    /** The signed-in user's id. */
    fun getUserId(): Int

    /** The profiles (name, team name, picture, guid) of the users of these ids. */
    fun getUserInfo(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data>

    /** A failure as the error model it carries (its code and message). */
    fun getErrorModel(throwable: Throwable): ErrorModel

    /** Whether users may message each other from social screens (a server setting). */
    fun isMessagingEnabled(): Boolean

    /** The one-to-one chat with the user of the guid, if any, and the connection between the two. */
    fun getChannelAndConnectionInfo(userGuid: String): Single<ChannelAndConnectionInfoQuery.Data>

    fun logEvent(event: NewEvents) = trackEvent(event)
}
