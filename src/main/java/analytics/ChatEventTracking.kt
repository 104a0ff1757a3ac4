/*
 * Turns chat screen actions into analytics events and sends them through the feature's trackEvent.
 * The top-level functions take a FeatureTracker plus plain values. Some build a NewEvents by name
 * through the private track helper, which skips null properties; others wrap each value in a typed
 * class and send a ready-made event object. EventFactory serves the chat window: its events read
 * the channel from a ChatEventHelper, and its own track also adds the helper's common properties
 * before sending. No state is kept between calls, and wrapping a call in execute keeps a tracking
 * exception from reaching the caller.
 */
package analytics

import android.util.Log
import app.BaseFeature
import app.OtherUserId
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.TrackCommunityGuidelinesOpenedAction
import com.app.dream11.chat.helpers.TrackFullProfileAction
import com.app.dream11.chat.helpers.TrackProfilePictureClickedEvent
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.NewEvents
import common.DateFormatter
import app.GroupParticipantLeftEvent
import app.MediaType2
import o.CaptionFlag
import o.ChannelCustomType
import o.ChannelUrlValue
import o.ChatImageUploadedEvent
import o.GroupParticipantRemoveInitiated
import o.GroupParticipantRemoved
import o.MessageType
import o.OtherUserIdValue
import o.ReportCategory
import o.ReportCategorySelected
import o.ResolvableFuture
import o.ScreenValue
import o.SenderId
import o.ChannelMemberCount
import o.ChannelUrl
import o.EventSource
import o.IsAdmin

/** What the chat's events are tracked through: the app's feature base (its trackers and user properties). */
typealias FeatureTracker = BaseFeature

/** Runs an event's tracking; a failure while building or sending the event is logged, never thrown to the screen. */
fun execute(block: () -> Unit) {
    // Catches Exception, not Throwable, so an Error thrown inside the block still propagates.
    try {
        block()
    } catch (e: Exception) {
        Log.w("ChatEvents", "event not tracked", e)
    }
}

/**
 * Gives the same text as toString, for properties sent as the strings true or false.
 */
fun Boolean.toAnalyticsValue(): String = if (this) "true" else "false"

/**
 * Wall-clock milliseconds since the epoch, the kind of value convertTimestamp takes.
 */
fun currentTimestamp(): Long = System.currentTimeMillis()

/** A time in milliseconds as the events send it: ISO 8601, UTC. */
fun convertTimestamp(timeMillis: Long): String = DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss'Z'", timeMillis)

/** Tracks [name] with the given properties; one given as null is left out. */
private fun FeatureTracker.track(name: String, vararg properties: Pair<String, Any?>) {
    val event = NewEvents(name)
    // Skipping nulls lets callers pass optional values straight through: inviteEvent with
    // memberCount null sends no channel_member_count key at all.
    properties.forEach { (key, value) -> if (value != null) event.addProperty(key, value) }
    // The event is handed to the tracker only after all properties have been added.
    trackEvent(event)
}

/**
 * The four channel properties, spread with * into the callers' lists; track drops any null among
 * them, so followButtonClicked with no channel url, type or count sends only isAdmin of the four.
 */
private fun channelProperties(channelUrl: String?, channelType: String?, memberCount: Int?, isAdmin: Boolean?) =
    arrayOf("channelUrl" to channelUrl, "channel_custom_type" to channelType, "channel_member_count" to memberCount, "isAdmin" to isAdmin)

/**
 * Sends InviteSent with screenName under the key source; only a null contestCategory or
 * memberCount is left out, every other value is sent as given.
 */
fun inviteEvent(feature: FeatureTracker, contestId: Long, tourId: Int, roundId: Int, screenName: String, channelUrl: String, contestCategory: String?,
                contestType: String, inviteType: String, contestCreationSource: String, numberOfInvites: Int, startTime: String, entryFee: Int, memberCount: Int?) =
    feature.track("InviteSent", "contestId" to contestId, "tourId" to tourId, "roundId" to roundId, "source" to screenName, "channelUrl" to channelUrl,
        "contestCategory" to contestCategory, "contestType" to contestType, "inviteType" to inviteType, "contestCreationSource" to contestCreationSource,
        "numberOfInvites" to numberOfInvites, "startTime" to startTime, "entryFee" to entryFee, "channel_member_count" to memberCount)

/**
 * A typed event whose fields each wrap one value; every argument is non-null, so all seven values
 * are sent.
 */
fun chatImageUploaded(feature: FeatureTracker, channelUrl: String, hasCaption: Boolean, source: String, channelType: String, memberCount: Int, otherUserId: Long, isAdmin: Boolean) =
    feature.trackEvent(ChatImageUploadedEvent(ChannelUrl(channelUrl), ChannelCustomType(channelType), ChannelMemberCount(memberCount), CaptionFlag(hasCaption),
        IsAdmin(isAdmin), OtherUserId(otherUserId), EventSource(source)))

/** The first commit's participant-leave event; a missing url is sent empty. */
fun groupParticipantLeaveInitiated(feature: FeatureTracker, channelUrl: String?, channelType: String?, isAdmin: Boolean, source: String, memberCount: Int, otherUserId: Long?) =
    feature.trackEvent(GroupParticipantLeaveInitiated(ChannelUrl(channelUrl.orEmpty()), channelType?.let { ChannelCustomType(it) }, ChannelMemberCount(memberCount),
        IsAdmin(isAdmin), otherUserId?.let { OtherUserId(it) }, EventSource(source)))

/**
 * Same wrappers as the leave-initiated event, but url and type are required here; only otherUserId
 * may be absent, and then null is passed in place of its wrapper.
 */
fun groupParticipantLeft(feature: FeatureTracker, channelUrl: String, channelType: String, isAdmin: Boolean, source: String, memberCount: Int, otherUserId: Long?) =
    feature.trackEvent(GroupParticipantLeftEvent(ChannelUrl(channelUrl), ChannelCustomType(channelType), ChannelMemberCount(memberCount), IsAdmin(isAdmin),
        otherUserId?.let { OtherUserId(it) }, EventSource(source)))

/**
 * errorMessage goes out only when error is non-empty: ifEmpty turns "" into null, which track
 * drops. A null otherUserId or isAdmin likewise omits other_user_id or isAdmin.
 */
fun contestCardClicked(feature: FeatureTracker, roundId: Int, tourId: Int, prizeAmount: Double, contestId: String, error: String, channelUrl: String, otherUserId: Long?,
                       isAdmin: Boolean?, memberCount: Int, channelType: String, entryFee: Double, contestType: String, contestCategory: String, collectionId: String,
                       contestPage: String, contestSize: Int, bundleRank: Long, isBundle: Boolean, inviteCode: String, isConfirmed: Boolean, isMultiEntry: Boolean,
                       sectionSequenceNumber: Int, teamCount: Int, lineupCount: Int) =
    feature.track("ContestCardClicked", "roundId" to roundId, "tourId" to tourId, "prizeAmount" to prizeAmount, "contestId" to contestId, "errorMessage" to error.ifEmpty { null },
        "other_user_id" to otherUserId, *channelProperties(channelUrl, channelType, memberCount, isAdmin), "entryFee" to entryFee, "contestType" to contestType,
        "contestCategory" to contestCategory, "collectionId" to collectionId, "contestPage" to contestPage, "contestSize" to contestSize, "bundle_rank" to bundleRank,
        "isBundle" to isBundle, "inviteCode" to inviteCode, "isConfirmed" to isConfirmed, "isMultiEntry" to isMultiEntry, "sectionSequenceNumber" to sectionSequenceNumber,
        "teamCount" to teamCount, "lineupCount" to lineupCount)

/**
 * The same contest and channel keys as contestCardClicked without the error or other user, plus
 * the join source, reinvite flag and leaderboard page; isPrivateLink is sent as the string given.
 */
fun contestJoinButtonClicked(feature: FeatureTracker, roundId: Int, tourId: Int, prizeAmount: Double, contestId: String, channelUrl: String, isAdmin: Boolean?,
                             memberCount: Int, channelType: String, entryFee: Double, contestType: String, contestCategory: String, collectionId: String,
                             leagueJoinSource: String, contestSize: Int, bundleRank: Long, isBundle: Boolean, inviteCode: String, isConfirmed: Boolean,
                             isMultiEntry: Boolean, sectionSequenceNumber: Int, teamCount: Int, lineupCount: Int, isReinvite: Boolean, leaderboardPage: String,
                             isPrivateLink: String) =
    feature.track("ContestJoinButtonClicked", "roundId" to roundId, "tourId" to tourId, "prizeAmount" to prizeAmount, "contestId" to contestId,
        *channelProperties(channelUrl, channelType, memberCount, isAdmin), "entryFee" to entryFee, "contestType" to contestType, "contestCategory" to contestCategory,
        "collectionId" to collectionId, "leagueJoinSource" to leagueJoinSource, "contestSize" to contestSize, "bundle_rank" to bundleRank, "isBundle" to isBundle,
        "inviteCode" to inviteCode, "isConfirmed" to isConfirmed, "isMultiEntry" to isMultiEntry, "sectionSequenceNumber" to sectionSequenceNumber,
        "teamCount" to teamCount, "lineupCount" to lineupCount, "isReinvite" to isReinvite, "leaderboardPage" to leaderboardPage, "isPrivateLink" to isPrivateLink)

/** The first commit's media-type event (`o.ResolvableFuture`). */
fun mediaTypeSelected(feature: FeatureTracker, mediaType: String, channelUrl: String, channelType: String, memberCount: Int, otherUserId: Long?, isAdmin: Boolean) =
    feature.trackEvent(ResolvableFuture(ChannelUrl(channelUrl), ChannelCustomType(channelType), ChannelMemberCount(memberCount), IsAdmin(isAdmin), MediaType2(mediaType),
        otherUserId?.let { OtherUserId(it) }))

/**
 * Only a null groupName is left out; the four channel properties are all non-null here, so all of
 * them are sent.
 */
fun groupShare(feature: FeatureTracker, groupName: String?, isAdmin: Boolean, source: String, channelType: String, memberCount: Int, channelUrl: String) =
    feature.track("GroupShare", "groupName" to groupName, "source" to source, *channelProperties(channelUrl, channelType, memberCount, isAdmin))

/**
 * Uses ChannelUrlValue and OtherUserIdValue, the latter taking the user id as an Int through
 * toInt, with the screen under ScreenValue.
 */
fun userRemoved(feature: FeatureTracker, source: String, userId: Long, channelUrl: String, memberCount: Int, channelType: String, isAdmin: Boolean) =
    feature.trackEvent(GroupParticipantRemoved(ChannelUrlValue(channelUrl), ChannelCustomType(channelType), ChannelMemberCount(memberCount), IsAdmin(isAdmin),
        OtherUserIdValue(userId.toInt()), ScreenValue(source)))

/**
 * The same values as userRemoved, but wrapped in ChannelUrl and an OtherUserId that takes the Long
 * id unchanged.
 */
fun userRemoveInitiated(feature: FeatureTracker, source: String, userId: Long, channelUrl: String, memberCount: Int, channelType: String, isAdmin: Boolean) =
    feature.trackEvent(GroupParticipantRemoveInitiated(ChannelUrl(channelUrl), ChannelCustomType(channelType), ChannelMemberCount(memberCount), IsAdmin(isAdmin),
        OtherUserId(userId), ScreenValue(source)))

/**
 * Sends just the two given strings; no channel type, count or admin flag is attached.
 */
fun messageRequestInteracted(feature: FeatureTracker, selectedValue: String, channelUrl: String) =
    feature.track("MessageRequestInteracted", "selectedValue" to selectedValue, "channelUrl" to channelUrl)

/**
 * All four values are non-null, so every key is present on each event.
 */
fun confirmationPopUp(feature: FeatureTracker, selectedValue: String, source: String, channelUrl: String, confirmationType: String) =
    feature.track("ConfirmationPopUp", "selectedValue" to selectedValue, "source" to source, "channelUrl" to channelUrl, "confirmationType" to confirmationType)

/**
 * otherUserId is sent as the given string under other_user_id and left out when null.
 */
fun followButtonClicked(feature: FeatureTracker, source: String, otherUserId: String?, channelUrl: String?, memberCount: Int?, channelType: String?, isAdmin: Boolean,
                        slotPosition: Int, connectionStatus: String, userType: String) =
    feature.track("FollowButtonClicked", "source" to source, "other_user_id" to otherUserId, *channelProperties(channelUrl, channelType, memberCount, isAdmin),
        "slotPosition" to slotPosition, "connectionStatus" to connectionStatus, "userType" to userType)

/** The chat window's events that read the helper's channel; each is tracked with the channel's common properties. */
object EventFactory {
    /** "image" for a photo, "url" for a text with a link preview (unless masked), "text" for other text, else "". */
    private fun messageType(message: IMessage) = when {
        // Any FileMessage maps to image, checked before the text cases.
        message is FileMessage -> "image"
        // Needs a link preview and a text without the **** mask; a null text makes the comparison
        // null rather than false, so such a message falls to "text".
        message is TextMessage && message.getLinkPreview() != null && message.getMessage()?.contains("****") == false -> "url"
        // Catches the rest of the text messages, masked links among them; any other message kind
        // gives the empty string.
        message is TextMessage -> "text"
        else -> ""
    }

    // Same null skipping as the top-level track; the helper's common properties are added after
    // the caller's, just before sending.
    private fun track(feature: FeatureTracker, helper: ChatEventHelper, name: String, vararg properties: Pair<String, Any?>) {
        val event = NewEvents(name)
        properties.forEach { (key, value) -> if (value != null) event.addProperty(key, value) }
        helper.addCommonProperties(event)
        feature.trackEvent(event)
    }

    // Sender ids arrive as strings: "42" gives 42, while a null or non-numeric id such as "abc"
    // gives -1.
    private fun senderId(message: IMessage) = message.getSenderId()?.toLongOrNull() ?: -1L

    // Sends the message's type, its parsed sender id and whether the reporting user is an admin,
    // plus the helper's common properties.
    fun messageReportInitiated(feature: FeatureTracker, message: IMessage, helper: ChatEventHelper, isAdmin: Boolean) =
        track(feature, helper, "MessageReportInitiated", "messageType" to messageType(message), "senderId" to senderId(message), "isCurrentUserAdmin" to isAdmin)

    // Tracking is handed to TrackCommunityGuidelinesOpenedAction, built from source and helper and
    // invoked at once.
    fun communityGuidelinesOpened(feature: FeatureTracker, source: String, helper: ChatEventHelper) = TrackCommunityGuidelinesOpenedAction(source, helper).invoke()

    // messageReportInitiated's properties plus the chosen reason, with actionType fixed to report.
    fun messageReported(feature: FeatureTracker, message: IMessage, helper: ChatEventHelper, isAdmin: Boolean, reason: String) =
        track(feature, helper, "MessageReported", "reportReason" to reason, "messageType" to messageType(message), "actionType" to "report",
            "senderId" to senderId(message), "isCurrentUserAdmin" to isAdmin)

    // A typed event, so the helper's common properties are not added; a null channel url or type
    // is sent as the empty string.
    fun reportCategorySelected(feature: FeatureTracker, message: IMessage, helper: ChatEventHelper, reason: String) =
        feature.trackEvent(ReportCategorySelected(ReportCategory(reason), ChannelUrl(helper.getChannelUrl().orEmpty()),
            ChannelCustomType(helper.getChannelType().orEmpty()), MessageType(messageType(message)), SenderId(senderId(message))))

    // Handed to TrackProfilePictureClickedEvent with source, userId and helper, invoked at once.
    fun profilePictureClicked(feature: FeatureTracker, source: String, userId: Int, helper: ChatEventHelper) =
        TrackProfilePictureClickedEvent(source, userId, helper).invoke()

    /** The one-to-one flow's source is sent as "DM". */
    fun imageUploadInitiated(feature: FeatureTracker, source: String, helper: ChatEventHelper) =
        track(feature, helper, "ImageUploadInitiated", "source" to if (source.equals("ONE_TO_ONE_CHAT_FLOW_STATE", ignoreCase = true)) "DM" else source)

    // isGroup is true only when the helper has a channel and that channel is a group; with no
    // channel it is false.
    fun urlClick(feature: FeatureTracker, url: String, source: String, isAdmin: Boolean, helper: ChatEventHelper) =
        track(feature, helper, "UrlClicked", "url" to url, "source" to source, "isGroup" to (helper.getChatChannel()?.isGroupChannel() == true), "isCurrentUserAdmin" to isAdmin)

    // Handed to TrackFullProfileAction with source and helper, invoked at once.
    fun fullProfile(feature: FeatureTracker, source: String, helper: ChatEventHelper) = TrackFullProfileAction(source, helper).invoke()

    /** The push setting the user just chose for the chat (its mute menu item). */
    fun mute(feature: FeatureTracker, pushEnabled: Boolean, helper: ChatEventHelper) =
        track(feature, helper, if (pushEnabled) "PushEnabled" else "PushDisabled", "source" to "chat_window")

    /** The message button under a one-to-one chat: where it was (by flow) and how the two users are connected. */
    fun messageCtaClicked(feature: FeatureTracker, status: MyConnectionStatus?, flow: String, helper: ChatEventHelper) {
        // Any other flow falls back to the plain bottom bar, so "settings" gives chat_bottom_bar;
        // the one value is sent under both feature and entityId.
        val location = when (flow) {
            "profile" -> "profile_chat_bottom_bar"
            "startdm" -> "startdm_chat_bottom_bar"
            else -> "chat_bottom_bar"
        }
        // A null or unlisted status sends connectionStatus as the empty string.
        val connection = when (status) {
            MyConnectionStatus.NOT_CONNECTED -> "none"
            MyConnectionStatus.FOLLOW -> "one_way_follower"
            MyConnectionStatus.FOLLOWING -> "one_way_following"
            MyConnectionStatus.BOTH -> "friends"
            MyConnectionStatus.BLOCKED_BY -> "blocked"
            else -> ""
        }
        // Read once so the group check and the opponent lookup below use the same channel.
        val channel = helper.getChatChannel()
        // userId is the opponent's id only for a non-group one-to-one channel whose opponent id
        // parses as a number; a missing channel, a group channel or an id such as "x1" all give
        // -1.
        track(feature, helper, "CtaClicked", "feature" to location, "entityId" to location, "flow" to flow, "connectionStatus" to connection,
            "userId" to if (channel?.isGroupChannel() == false) (channel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull() ?: -1L else -1L)
    }

    // Uses the plain tracker, so no common properties are added; the showDiscount flag goes under
    // the key isAdmin, and a null url or flag leaves that key out.
    fun createContestButtonTapped(feature: FeatureTracker, source: String, helper: ChatEventHelper, showDiscount: Boolean?) =
        feature.track("Create a Contest Button Tapped", "source" to source, "channelUrl" to helper.getChannelUrl(), "isAdmin" to showDiscount)

    // otherUserId must be a numeric string, since toLong throws NumberFormatException otherwise
    // (logged if the call runs inside execute); a null channel url is sent empty.
    fun groupAdminChanged(feature: FeatureTracker, otherUserId: String, helper: ChatEventHelper, selection: String) =
        feature.track("GroupAdminChanged", "other_user_id" to otherUserId.toLong(), "channelUrl" to helper.getChannelUrl().orEmpty(), "selection" to selection)
}
