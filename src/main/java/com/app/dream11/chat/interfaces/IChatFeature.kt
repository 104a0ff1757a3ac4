/*
 * Declares the chat contract the app uses: finding channels, connecting and disconnecting,
 * analytics, sharing, reporting abuse, creating and updating groups, push registration and image
 * compression. Slow work returns an RxJava Observable, and the caller subscribes to it for the
 * result. Live updates come through separate streams for connection state, channel changes,
 * typing, messages and reactions. Chat list paging is exposed as Sendbird GroupChannelCollection
 * objects. Error codes and URLs are exposed as plain values so callers can compare or open them
 * directly.
 */
package com.app.dream11.chat.interfaces

import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.GroupMessageEvent
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.model.NewEvents
import com.sendbird.android.collection.GroupChannelCollection

import java.io.File

import app.AnalyticsEvent
import app.BaseFeature
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

import org.json.JSONException

/**
 * Chat operations exposed to the app; long-running calls return an Observable rather than
 * blocking the caller.
 */
interface IChatFeature {
    /**
     * These three lookups share a channel id, but each emits a different channel type: the general
     * type, a group channel or a one-to-one channel.
     */
    fun getGroupById(channelId: String): Observable<IChatChannel>
    fun getGroupChannelById(channelId: String): Observable<IGroupChatChannel>
    fun getOneOnChannelById(channelId: String): Observable<IOneToOneChatChannel>
    fun trackChatListLoadedEvent(source: String, count: Int)
    fun trackChatEvents(event: NewEvents)
    fun trackChatEvents(event: AnalyticsEvent)
    fun connectChat(): Observable<IChatUser>
    /**
     * Because isLogout defaults to false, a plain disconnectChat() call passes false, and
     * implementations can tell a logout from other disconnects.
     */
    fun disconnectChat(isLogout: Boolean = false)
    fun logoutFromChat(): Observable<Boolean>
    fun isUserBannedFromChat(): Observable<IsUserBannedFromChatQuery.Data>

    fun copyGroupInfo(text: String)
    fun shareGroupInfo(text: String)
    fun shareGroupOnWhatsApp(text: String): Observable<Boolean>
    fun showToastAtCenterOfScreen(message: String)

    fun getMappedChatForContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data?>
    /**
     * Both collection getters may return null, so callers must check before paging through
     * channels.
     */
    fun getChatListQuery(limit: Int): GroupChannelCollection?
    fun getChatRequestListQuery(): GroupChannelCollection?

    fun requestStoragePermission(): Observable<PermissionEnum>

    /**
     * The Apollo Response carries the GraphQL data together with any errors, and both layers are
     * nullable here, so callers check each one.
     */
    fun getReportProfileReasonListing(): Observable<Response<GetReportAbuseReasonsQuery.Data?>?>
    fun getMessageReportReasonListing(entityType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data?>?>
    fun reportAbuseMessage(channelId: Int, entityId: Int, entityType: String, reasonCode: String, description: String, reportedBy: String): Observable<Response<ReportMessageMutation.Data?>?>

    @Throws(JSONException::class)
    fun requestGroupCreate(groupName: String, groupDescription: String?, groupImageUrl: String?, selectedUsers: String): Observable<IChatChannel>
    @Throws(JSONException::class)
    fun requestGroupUpdate(groupId: String, groupName: String?, groupDescription: String?, groupImageUrl: String?): Observable<Boolean>

    /**
     * Each event kind has its own stream, so a screen subscribes only to the ones it needs.
     */
    fun subscribeNetworkConnectionEventHandler(): Observable<ConnectionEvent>
    fun subscribeChannelEvents(): Observable<ChannelData>
    fun subscribeTypingEvent(): Observable<GroupTypingEvent>
    fun subscribeMessageEvents(): Observable<GroupMessageEvent>
    fun subscribeMessageReactionEvent(): Observable<MessageReactionEvent>

    fun registerForPush(token: String): Observable<Boolean>
    fun getUnreadCountOfAGroup(groupId: String): Observable<Int>
    fun compressImage(imageUrl: String, maximumWidth: Int, maximumHeight: Int): Observable<File>
    /**
     * The Boolean reports whether the file at filePath was deleted.
     */
    fun deleteCompressedFile(filePath: String): Boolean
    fun getSendBirdDataExtractor(): ISendbirdDataExtractor?
    fun isNotificationTokenRegistered(): Boolean
    fun getFeature(): BaseFeature
    /**
     * Callers compare a failure's code with these values to tell request failure, acknowledgement
     * timeout, missing resource and flood protection apart.
     */
    fun getRequestFailedErrorCode(): Int
    fun getAckTimeoutErrorCode(): Int
    fun getResourceNotFoundErrorCode(): Int
    fun getFloodProtectionErrorCode(): Int
    fun isConnected(): Boolean

    fun getGroupInviteLink(groupId: String): String
    fun getGroupLeaderboardUrl(): String
    fun getCommunityGuidelinesUrl(): String
    fun getUserBanTime(): Long
    fun isReportMessageEnableInDM(): Boolean
}
