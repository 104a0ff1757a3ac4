/*
 * Turns chat-screen actions into analytics events that carry the details of whichever chat channel
 * is currently set on the helper. A single nullable channel, set through setChatChannel, is the
 * shared state: each tracking method reads from it the channel url, custom type, member count and
 * operator flag, plus the opponent id when the channel is one-to-one. Each method then hands the
 * FeatureTracker either a typed event or a NewEvents built from string properties. Every tracking
 * method does its work inside an execute block, and some delegate to EventFactory or to top-level
 * analytics builders, passing the tracker and sometimes the helper itself. Set the channel before
 * tracking; with no channel, channel fields fall back to empty strings, -1 or 0, false, or are
 * left null.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import java.util.concurrent.TimeUnit
import o.ChannelCustomType as ChannelType
import o.ChannelUrl
import analytics.AdminInfo
import analytics.ChannelInfo
import o.ChatClosedEvent as ChatClosed
import analytics.ChatImageModerated
import analytics.ChatOpenFailed
import o.ChatOpenedEvent as ChatOpened
import analytics.ContestChatType
import analytics.ContestId
import analytics.ContestIdText
import o.ContestType
import o.CreateContestTypeSelectedEvent as CreateContestTypeSelected
import analytics.CustomType
import o.ScreenName as Cycle
import o.TimeSpent as DurationSeconds
import analytics.EventFactory
import analytics.ExitBlockConfirmed
import o.ExitGroupPopUpClicked
import analytics.ExitGroupPopupCanceled
import app.ExitPopUpShown as ExitPopupShown
import analytics.FeatureTracker
import app.Flow
import analytics.GiphyMediaId
import analytics.GlBandLoaded
import analytics.GlPodiumClicked
import analytics.GlRank
import analytics.GlStatus
import o.ChannelUrl as Goal
import analytics.GroupAdminFlowError
import analytics.GroupLeaderboardButtonClicked
import analytics.GroupMuteFailed
import analytics.GroupOpenFailed
import o.HasProfilePic
import analytics.HttpCode
import o.ErrorCodeInfo as HttpCodeText
import analytics.ImageOpened
import app.ChatImageUploadFailed as ImageUploadFailed
import o.IsOperator
import analytics.IsReply
import o.IsUserMuted
import analytics.JumpToBottomClicked
import analytics.LoadFailed
import analytics.MediaAutoPlayTriggered
import analytics.MediaSelectorOpened
import analytics.MemberCountInfo
import app.MediaType2
import o.ChannelMemberCount as MemberCount
import o.MemberCountText
import o.ErrorMessage as Message
import o.MessageCopied
import analytics.MessageCount
import o.MessageDoubleTappedEvent as MessageDoubleTapped
import o.MessageId
import o.MessageLongPressEvent as MessageLongPress
import app.MessageReplyInitiatedEvent as MessageReplyInitiated
import analytics.MessageSent
import analytics.MessageText
import o.MessageType
import analytics.MessageUrl
import o.NoOfMessages as MessagesSent
import o.MobileVerified
import analytics.NewReactionId
import o.IsAdmin as OperatorFlag
import app.OtherUserId as OpponentId
import analytics.OpponentUserId
import analytics.OtherUser
import app.OtherUserId
import analytics.ParentId
import analytics.PrevReactionId
import analytics.RankChangeValue
import analytics.ReactionAdded
import o.ReactionCount
import analytics.ReactionEdited
import analytics.ReactionFailed
import analytics.ReactionId
import analytics.ReactionLongPress
import analytics.ReactionMenuDismissed
import analytics.ReactionRemoved
import analytics.ReactionSelected
import analytics.ResultCount
import analytics.Scrolled
import o.SearchKeyword
import analytics.SearchTag
import analytics.SearchType
import o.Selection
import o.Selection as SelectedValue
import o.SenderId
import o.SenderId as SenderTime
import analytics.SendingFailed
import analytics.Size
import o.SlotPosition
import o.SlotsFilledCount
import analytics.Source
import o.StatusRef as Status
import analytics.StrInfoClicked
import o.SystemMessageCtaClickedEvent as SystemMessageCta
import o.SystemMessageType
import analytics.Tooltip
import o.TourIdValue
import analytics.ViewAllClicked
import o.ViewAllLoaded
import analytics.chatImageUploaded
import analytics.confirmationPopUp
import analytics.contestCardClicked
import analytics.contestJoinButtonClicked
import analytics.convertTimestamp
import analytics.currentTimestamp
import analytics.execute
import analytics.followButtonClicked
import analytics.groupParticipantLeaveInitiated
import analytics.groupParticipantLeft
import analytics.groupShare
import analytics.inviteEvent
import analytics.mediaTypeSelected
import analytics.messageRequestInteracted
import analytics.toAnalyticsValue
import analytics.userRemoveInitiated
import analytics.userRemoved

/**
 * Holds one chat channel at a time and stamps its attributes onto every event sent through the
 * given FeatureTracker; the constructor only keeps the tracker, so the channel has to be set
 * separately.
 */
class ChatEventHelper(val feature: FeatureTracker) {

    /**
     * Shared by every tracking method and read when each event is built, so replacing it
     * mid-session changes which channel later events describe; null is allowed and makes every
     * method use its fallback values.
     */
    private var chatChannel: IChatChannel? = null

    /**
     * Exposes the raw channel, possibly null, for callers that need more than the url, type, count
     * and admin getters at the bottom of the class.
     */
    fun getChatChannel() = chatChannel

    /**
     * Must be called before any tracking call that should carry channel data; passing null clears
     * the channel, and later events get the default values rather than stale ones.
     */
    fun setChatChannel(chatChannel: IChatChannel?) {
        this.chatChannel = chatChannel
    }

    /**
     * Decorates a string-keyed NewEvents with the channel url, operator flag, member count and
     * custom type; it does nothing when no channel is set, so the caller's event stays without
     * channel properties.
     */
    fun addCommonProperties(event: NewEvents) {
        // The let binds a snapshot of the field, so the four base properties all come from the
        // same channel even if the field is reassigned meanwhile.
        this.chatChannel?.let {
            event.addProperty("channelUrl", it.getChannelUrl())
                .addProperty("isAdmin", it.isUserOperator().toAnalyticsValue())
                .addProperty("channel_member_count", it.getMemberCount())
                .addProperty("channel_custom_type", it.getChannelType())
            // Only a channel that reports itself as not a group gets an opponent id; a group
            // channel, or a missing one, skips the property entirely rather than adding an empty
            // value.
            if (chatChannel?.isGroupChannel() == false) {
                // The safe cast yields null for a non-group channel that is not an
                // IOneToOneChatChannel, so the id passed on is null in that case; the raw string
                // id is used here, not a parsed number.
                event.addProperty("other_user_id", (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId())
            }
        }
    }

    /**
     * Adds the replied-to message's custom type, its sender's user id as a string and its media
     * type to an event the caller already built; it does not touch channel properties, so pair it
     * with addCommonProperties when those are needed.
     */
    fun addReplyInfo(event: NewEvents, replyMessage: ReplyMessage) {
        event
            .addProperty("parentMessageType", replyMessage.getCustomType())
            .addProperty("parentMessageSenderId", replyMessage.getSenderReply().getUserId())
            .addProperty("media_type", replyMessage.getMediaType())
    }

    /**
     * Records the start of a reply to an existing message; flow and source are passed through as
     * given, while channel details come from the helper's own getters.
     */
    fun trackMessageReplyInitiatedEvent(
        replyMessage: ReplyMessage,
        flow: String,
        source: String
    ) {
        // Missing channel values fall back to "" for url and type, -1 for member count and other
        // user id, and false for the admin flag; the media type is left null when the reply has
        // none.
        execute {
            feature.trackEvent(
                MessageReplyInitiated(
                    ChannelUrl(getChannelUrl() ?: ""),
                    ChannelType(getChannelType() ?: ""),
                    MemberCount(getChannelMemberCount() ?: -1),
                    Flow(flow),
                    OperatorFlag(isChannelAdmin() ?: false),
                    replyMessage.getMediaType()?.let { MediaType2(it) },
                    null,
                    OtherUserId(getOtherUserId() ?: -1),
                    SenderId(replyMessage.getSenderReply().getUserId().toLongOrNull() ?: -1),
                    app.ParentMessageType(replyMessage.getCustomType()),
                    app.SourceType(source)
                )
            )
        }
    }

    /**
     * Reports a contest invite created from chat, combining the supplied contest data with the
     * current channel url; contestCreationSource defaults to an empty string when the caller has
     * none.
     */
    fun sendInviteEvent(
        type: String,
        category: ContestCategory,
        tourId: Int,
        roundId: Int,
        contestId: String,
        startTime: Long,
        screenName: String,
        contestCreationSource: String = "",
        memberCount: Int?,
        entryFee: Double
    ) {
        execute {
            // The contest id is parsed to a number, so "12345" becomes 12345 while a non-numeric
            // id becomes -1. The entry fee is truncated, so 49.99 is sent as 49, and startTime is
            // reformatted through convertTimestamp. "create_contest" and 1 are fixed for every
            // call.
            inviteEvent(
                feature,
                contestId.toLongOrNull() ?: -1,
                tourId,
                roundId,
                screenName,
                chatChannel?.getChannelUrl() ?: "",
                category.rawValue,
                type,
                "create_contest",
                contestCreationSource,
                1,
                convertTimestamp(startTime),
                entryFee.toInt(),
                memberCount
            )
        }
    }

    /**
     * Builds the report-initiated event through EventFactory, handing over the message, the admin
     * flag and this helper in place of individual channel fields.
     */
    fun messageReportInitiatedEvent(
        message: IMessage,
        isAdmin: Boolean,
        source: String
    ) {
        execute {
            // The helper itself is passed as an argument, so whatever channel is set at this
            // moment is what the factory receives alongside the message.
            EventFactory.messageReportInitiated(this.feature, message, this, isAdmin)
        }
    }

    /**
     * Logs that the community guidelines were opened from the given source, delegating to
     * EventFactory with this helper.
     */
    fun trackCommunityGuidelinesOpenedEvent(source: String) {
        execute {
            EventFactory.communityGuidelinesOpened(this.feature, source, this)
        }
    }

    /**
     * Logs a completed report of a message, forwarding the chosen reason and admin flag together
     * with this helper to EventFactory.
     */
    fun trackMessageReportedEvent(message: IMessage, reason: String, isAdmin: Boolean) {
        execute {
            EventFactory.messageReported(this.feature, message, this, isAdmin, reason)
        }
    }

    /**
     * Logs which report category was picked for a message, passing the message, this helper and
     * the reason to EventFactory.
     */
    fun trackReportCategorySelectedEvent(message: IMessage, reason: String, isAdmin: Boolean) {
        execute {
            EventFactory.reportCategorySelected(this.feature, message, this, reason)
        }
    }

    /**
     * Records a sent message with its id, type, length, optional url, reply context and contest
     * context; nullable inputs decide which optional fields are filled.
     */
    fun sendMessageSentEvent(
        messageId: Long?,
        messageType: String,
        length: Int,
        url: String?,
        replyMessage: ReplyMessage?,
        mediaType: String,
        contestChatType: String,
        source: String,
        contestId: String?
    ) {
        // Pass messageId as null when the id is not known; it is then sent as -1.
        execute {
            // Unlike most events here, isAdmin, contestId, otherUserId and the parent-message
            // fields are null when their source is missing instead of getting defaults. A contest
            // id such as "abc" fails toLongOrNull and is dropped, and a null replyMessage gives
            // IsReply(false) with all parent fields null. The message length travels in the field
            // named moderationDecisionReason.
            feature.trackEvent(
                MessageSent(
                    status = ContestChatType(contestChatType),
                    messageCount = MessageCount(messageId ?: -1),
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    channelCustomType = ChannelType(chatChannel?.getChannelType().orEmpty()),
                    channelMemberCount = MemberCount(chatChannel?.getMemberCount() ?: -1),
                    contestId = contestId?.toLongOrNull()?.let { ContestId(it) },
                    isAdmin = chatChannel?.let { OperatorFlag(it.isUserOperator()) },
                    isReply = IsReply(replyMessage != null),
                    mediaType = MediaType2(mediaType),
                    messageType = MessageType(messageType),
                    moderationDecisionReason = Size(length),
                    otherUserId = (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.let { OtherUserId(it.toLong()) },
                    parentMessageSenderReply = replyMessage?.getMessage()?.let { MessageText(it) },
                    parentMessageSenderId = replyMessage?.getSenderReply()?.getUserId()?.toLongOrNull()?.let { SenderId(it) },
                    parentMessageType = replyMessage?.getCustomType()?.let { CustomType(it) },
                    source = Source(source),
                    url = MessageUrl(url.orEmpty())
                )
            )
        }
    }

    /**
     * Records opening a chat with whether the exit popup was shown and whether the user has a
     * profile picture; status defaults to an empty string.
     */
    fun trackChatOpenedEvent(
        source: String,
        isExitPopUpShown: Boolean = false,
        hasProfilePic: Boolean,
        contestId: String?,
        status: String = ""
    ) {
        // Here the member count falls back to 0 rather than -1. The contest id is kept only if it
        // parses as a Long, and it is then turned back into a string, so "0042" is sent as "42".
        // The same source string fills both the screen-name and event-source fields.
        execute {
            feature.trackEvent(
                ChatOpened(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    ChannelType(chatChannel?.getChannelType().orEmpty()),
                    MemberCount(chatChannel?.getMemberCount() ?: 0),
                    contestId?.toLongOrNull()?.let { o.ContestId(it.toString()) },
                    ExitPopupShown(isExitPopUpShown),
                    HasProfilePic(hasProfilePic),
                    OperatorFlag(chatChannel?.isUserOperator() ?: false),
                    IsUserMuted(chatChannel?.isUserMuted() ?: false),
                    (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.let { OtherUserId(it.toLong()) },
                    Cycle(source),
                    o.EventSource(source),
                    Status(status)
                )
            )
        }
    }

    /**
     * Records closing a chat with the selection made, how many messages were sent and how long the
     * chat stayed open, measured from the timestamp captured at open time.
     */
    fun trackChatClosedEvent(
        selection: String,
        numberOfMessagesSent: Int,
        chatOpenedTimestamp: Long,
        source: String,
        status: String = ""
    ) {
        // The opponent id is parsed with toIntOrNull before widening to Long, so "987" becomes 987
        // while an id beyond Int range such as "3000000000" yields null and the field is omitted.
        execute {
            feature.trackEvent(
                ChatClosed(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    ChannelType(chatChannel?.getChannelType().orEmpty()),
                    MessagesSent(numberOfMessagesSent),
                    (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toIntOrNull()?.let { OpponentId(it.toLong()) },
                    Selection(selection),
                    o.EventSource(source),
                    Status(status),
                    DurationSeconds(TimeUnit.MILLISECONDS.toSeconds(currentTimestamp() - chatOpenedTimestamp))
                )
            )
        }
    }

    /**
     * Records a failure to open a chat from the given source, adding whether the user's mobile
     * number is verified, read from the tracker's user property blob.
     */
    fun trackChatOpenFailedEvent(source: String) {
        // This is read before the execute block runs; with no blob or no value the event reports 0
        // for mobile verification.
        val isVerified = feature.getUserPropertyBlob()?.isMobileVerified
        execute {
            feature.trackEvent(
                ChatOpenFailed(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    channelCustomType = ChannelType(chatChannel?.getChannelType().orEmpty()),
                    channelMemberCount = MemberCount(chatChannel?.getMemberCount() ?: -1),
                    isAdmin = OperatorFlag(chatChannel?.isUserOperator() ?: false),
                    mobileVerified = MobileVerified(isVerified ?: 0),
                    otherUserId = (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.let { OpponentUserId(it.toLong()) },
                    screenDimension1 = Source(source)
                )
            )
        }
    }

    /**
     * Logs a tap on a profile picture, passing the opponent id given by the caller rather than one
     * taken from the channel.
     */
    fun trackProfilePictureClickedEvent(source: String, opponentId: Int) {
        execute {
            EventFactory.profilePictureClicked(this.feature, source, opponentId, this)
        }
    }

    /**
     * Logs the start of an image upload from the given source via EventFactory and this helper.
     */
    fun trackImageUploadInitiatedEvent(source: String) {
        execute {
            EventFactory.imageUploadInitiated(this.feature, source, this)
        }
    }

    /**
     * Records a finished chat image upload and whether it carried a caption, delegating to the
     * top-level chatImageUploaded builder.
     */
    fun trackChatImageUploadedEvent(
        source: String,
        hasCaption: Boolean
    ) {
        execute {
            // Arguments are positional, so their order must follow chatImageUploaded's signature.
            // A missing channel gives "" for url and type, -1 for count and opponent, and false
            // for operator; a non-numeric opponent id also becomes -1.
            chatImageUploaded(
                this.feature,
                chatChannel?.getChannelUrl().orEmpty(),
                hasCaption,
                source,
                chatChannel?.getChannelType().orEmpty(),
                chatChannel?.getMemberCount() ?: -1,
                (chatChannel as? IOneToOneChatChannel)
                    ?.getOpponent()
                    ?.getUserId()
                    ?.toLongOrNull() ?: -1,
                chatChannel?.isUserOperator() ?: false
            )
        }
    }

    /**
     * Records that an uploaded image was moderated; the opponent id is resolved first so the event
     * can fall back to -1 when there is none.
     */
    fun trackChatImageModeratedEvent(source: String) {
        execute {
            // Null when the channel is absent or not one-to-one, which the event then reports as
            // -1; member count in this event falls back to 0.
            val otherUserId = (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLong()
            feature.trackEvent(
                ChatImageModerated(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    channelCustomType = ChannelType(chatChannel?.getChannelType().orEmpty()),
                    channelMemberCount = MemberCount(chatChannel?.getMemberCount() ?: 0),
                    isAdmin = OperatorFlag(chatChannel?.isUserOperator() ?: false),
                    otherUserId = OtherUserId(otherUserId ?: -1),
                    screenDimension1 = Source(source)
                )
            )
        }
    }

    /**
     * Records opening an image in chat; the sender id is parsed into the parentId field, so a null
     * or non-numeric sender becomes -1.
     */
    fun sendImageOpenedEvent(senderId: String?) {
        execute {
            feature.trackEvent(
                ImageOpened(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    channelCustomType = ChannelType(chatChannel?.getChannelType().orEmpty()),
                    channelMemberCount = MemberCount(chatChannel?.getMemberCount() ?: -1),
                    isAdmin = OperatorFlag(chatChannel?.isUserOperator() ?: false),
                    parentId = ParentId(senderId?.toLongOrNull() ?: -1)
                )
            )
        }
    }

    /**
     * Records a failed image upload with the usual channel fields, the opponent id resolved up
     * front, and the source as the event source.
     */
    fun trackChatImageUploadFailedEvent(source: String) {
        execute {
            val otherUserId = (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLong()
            feature.trackEvent(
                ImageUploadFailed(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    ChannelType(chatChannel?.getChannelType().orEmpty()),
                    MemberCount(chatChannel?.getMemberCount() ?: -1),
                    OperatorFlag(chatChannel?.isUserOperator() ?: false),
                    OtherUserId(otherUserId ?: -1),
                    o.EventSource(source)
                )
            )
        }
    }

    /**
     * Records which contest type was picked in the create-contest flow; it uses the url passed in
     * instead of the current channel, and a null url becomes "".
     */
    fun trackCreateContestTypeSelected(channelUrl: String?, type: String, source: String) {
        execute {
            feature.trackEvent(
                CreateContestTypeSelected(
                    Goal(channelUrl.orEmpty()),
                    o.ContestSource(source),
                    ContestType(type)
                )
            )
        }
    }

    /**
     * Records a tap on the quoted parent of a reply, combining common channel properties with the
     * tapped message type and the parent's type and sender.
     */
    fun trackParentMessageClickedEvent(messageType: String, replyMessage: ReplyMessage) {
        execute {
            // Built as a raw NewEvents with an unknown category rather than a typed event, so
            // properties are added by string key.
            val event = NewEvents("ParentMessageClicked", EventCategory.`$UNKNOWN`)
            // Must run before the other properties are added; when no channel is set this adds
            // nothing and the event carries only the message fields.
            addCommonProperties(event)
            event.addProperty("messageType", messageType)
                .addProperty("parentMessageType", replyMessage.getCustomType())
                .addProperty("parentMessageSenderId", replyMessage.getSenderReply().getUserId())
            this.feature.trackEvent(event)
        }
    }

    /**
     * Records a tap on the jump-to-bottom control with the standard channel fields; the opponent
     * id is -1 for group channels, for a missing channel or when the id is not numeric.
     */
    fun trackJumpToBottomClickedEvent() {
        execute {
            feature.trackEvent(
                JumpToBottomClicked(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    channelCustomType = ChannelType(chatChannel?.getChannelType().orEmpty()),
                    channelMemberCount = MemberCount(chatChannel?.getMemberCount() ?: -1),
                    isAdmin = OperatorFlag(chatChannel?.isUserOperator() ?: false),
                    otherUserId = OtherUserId((chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull() ?: -1)
                )
            )
        }
    }

    /**
     * Records a failed send using the url supplied by the caller, while type, count, admin flag
     * and other user id come from the currently set channel through the helper getters.
     */
    fun sendMessageSendingFailedEvent(
        errorModel: ErrorModel,
        channelUrl: String?
    ) {
        execute {
            // The HTTP code is sent as a number here, whereas the load-failure events below send
            // it as text; the other user id is -1 for group channels because getOtherUserId
            // returns null for them.
            feature.trackEvent(
                SendingFailed(
                    channelUrl = ChannelUrl(channelUrl ?: ""),
                    channelCustomType = ChannelType(getChannelType().orEmpty()),
                    channelMemberCount = MemberCount(getChannelMemberCount() ?: -1),
                    error = HttpCode(errorModel.error.httpCode),
                    errorMessage = Message(errorModel.error.message),
                    isAdmin = OperatorFlag(isChannelAdmin() ?: false),
                    otherUserId = OtherUserId(getOtherUserId() ?: -1)
                )
            )
        }
    }

    /**
     * Records a failure to load messages; same shape as the send failure except that the HTTP code
     * is converted to a string, so 500 is sent as "500".
     */
    fun sendMessageLoadFailedEvent(
        errorModel: ErrorModel,
        channelUrl: String?
    ) {
        execute {
            feature.trackEvent(
                LoadFailed(
                    channelUrl = ChannelUrl(channelUrl ?: ""),
                    channelCustomType = ChannelType(getChannelType().orEmpty()),
                    channelMemberCount = MemberCount(getChannelMemberCount() ?: -1),
                    httpCodeText = HttpCodeText(errorModel.error.httpCode.toString()),
                    errorMessage = Message(errorModel.error.message),
                    isAdmin = OperatorFlag(isChannelAdmin() ?: false),
                    otherUserId = OtherUserId(getOtherUserId() ?: -1)
                )
            )
        }
    }

    /**
     * Records a failure to open a group chat from an error model and the given url.
     */
    fun sendGroupOpenFailedEvent(
        errorModel: ErrorModel,
        channelUrl: String?
    ) {
        // Type, member count and admin flag are null when no channel is set, instead of the
        // ""/-1/false defaults most other events use; only the url falls back to "".
        execute {
            feature.trackEvent(
                GroupOpenFailed(
                    channelUrl = ChannelUrl(channelUrl ?: ""),
                    channelCustomType = chatChannel?.getChannelType()?.let { ChannelType(it) },
                    channelMemberCount = chatChannel?.let { MemberCount(it.getMemberCount()) },
                    httpCodeText = HttpCodeText(errorModel.error.httpCode.toString()),
                    errorMessage = Message(errorModel.error.message),
                    isAdmin = chatChannel?.let { OperatorFlag(it.isUserOperator()) },
                )
            )
        }
    }

    /**
     * Records a failed attempt to mute a group, with the error code as text and the error message.
     */
    fun sendGroupMuteFailed(
        errorModel: ErrorModel,
        channelUrl: String?
    ){
        // Even the url is left null when the caller passes null, so with no channel and no url
        // only the error fields are filled.
        execute {
            feature.trackEvent(
                GroupMuteFailed(
                    channelUrl?.let { ChannelUrl(it) },
                    chatChannel?.getChannelType()?.let { ChannelType(it) },
                    chatChannel?.let { MemberCount(it.getMemberCount()) },
                    HttpCodeText(errorModel.error.httpCode.toString()),
                    Message(errorModel.error.message),
                    chatChannel?.let { OperatorFlag(it.isUserOperator()) },
                )
            )
        }
    }

    /**
     * Records the choice made in the exit-group popup, reading type, count, url and operator
     * status straight from the channel.
     */
    fun sendExitGroupPopUpClickedEvent(
        selectedValue: String
    ) {
        // Every channel-derived field is null without a channel; the member count and operator
        // flag are sent as strings, so a 12-member channel with the user as operator gives "12"
        // and "true".
        execute {
            feature.trackEvent(
                ExitGroupPopUpClicked(
                    chatChannel?.let { ChannelType(it.getChannelType()) },
                    chatChannel?.let { MemberCountText(it.getMemberCount().toString()) },
                    chatChannel?.let { Goal(it.getChannelUrl()) },
                    chatChannel?.let { IsOperator(it.isUserOperator().toString()) },
                    SelectedValue(selectedValue)
                )
            )
        }
    }

    /**
     * Records that the user started leaving a group from the chat window, via the
     * groupParticipantLeaveInitiated builder.
     */
    fun sendGroupParticipantLeaveInitiatedEvent() {
        execute {
            // The url and type are passed as nullable values, the member count falls back to 0 and
            // the operator flag is false unless the channel says true; the source is always
            // "chat_window".
            groupParticipantLeaveInitiated(
                this.feature,
                chatChannel?.getChannelUrl(),
                chatChannel?.getChannelType(),
                chatChannel?.isUserOperator() == true,
                "chat_window",
                chatChannel?.getMemberCount() ?: 0,
                (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull()
            )
        }
    }

    /**
     * Records that the user actually left the group; similar to the initiated event but url and
     * type become "" and the member count falls back to -1.
     */
    fun sendGroupParticipantLeftEvent() {
        execute {
            groupParticipantLeft(
                this.feature,
                chatChannel?.getChannelUrl().orEmpty(),
                chatChannel?.getChannelType().orEmpty(),
                chatChannel?.isUserOperator() == true,
                "chat_window",
                chatChannel?.getMemberCount() ?: -1,
                (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull()
            )
        }
    }

    /**
     * Records a confirmed exit-and-block, taking the other user id from the invitor id passed in
     * rather than from the channel.
     */
    fun sendGroupExitBlockConfirmedEvent(
        invitorId: String
    ) {
        // Channel fields use the usual fallbacks; the admin flag is true only when the channel
        // reports the user as operator.
        execute {
            feature.trackEvent(
                ExitBlockConfirmed(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl().orEmpty()),
                    channelCustomType = ChannelType(chatChannel?.getChannelType().orEmpty()),
                    channelMemberCount = MemberCount(chatChannel?.getMemberCount() ?: -1),
                    isAdmin = OperatorFlag(chatChannel?.isUserOperator() == true),
                    otherUserId = OtherUserId(invitorId.toLong())
                )
            )
        }
    }

    /**
     * Records that the exit-group popup was dismissed without leaving; the opponent id is computed
     * first and is -1 for group channels or when not numeric.
     */
    fun sendExitGroupPopupCanceledEvent() {
        execute {
            val otherUserId = (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull() ?: -1
            feature.trackEvent(
                ExitGroupPopupCanceled(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    channelCustomType = ChannelType(chatChannel?.getChannelType().orEmpty()),
                    channelMemberCount = MemberCount(chatChannel?.getMemberCount() ?: -1),
                    isAdmin = OperatorFlag(chatChannel?.isUserOperator() ?: false),
                    otherUserId = OtherUserId(otherUserId),
                )
            )
        }
    }

    /**
     * Adds the contest card's tour, round, contest id, prize, fee, size, category, type,
     * multi-entry and confirmed flags to an event, plus fixed values marking the group contest
     * card as page and join source.
     */
    private fun addContestInfo(card: ChatContestCard, event: NewEvents) {
        // Fetched once and reused for every contest property, so all values come from the same
        // metadata object.
        val metaData = card.match.getContestCardMetaInfo()
        event
            .addProperty("tourId", card.match.tour.tourId)
            .addProperty("roundId", card.match.getMatchId())
            .addProperty("contestId", metaData.getId())
            .addProperty("prizeAmount", metaData.getPrizeAmount())
            .addProperty("entryFee", metaData.getEntryFee())
            .addProperty("contestSize", metaData.getContestSize())
            .addProperty("contestCategory", metaData.getCategory())
            .addProperty("contestType", metaData.getType())
            .addProperty("isMultiEntry", metaData.isMultiEntry())
            .addProperty("isConfirmed", metaData.isConfirmed())
            .addProperty("onboardingFlag", false)
            .addProperty("contestPage", "group_contest_card")
            .addProperty("leagueJoinSource", "group_contest_card")
    }

    /**
     * Records a tap on a contest card shown in chat; an error string can be attached and defaults
     * to "" when there was none.
     */
    fun trackCardClickedEvent(contestCard: ChatContestCard, error: String = "") {
        execute {
            // Arguments are positional and must match contestCardClicked's order. The opponent id
            // is sent only for a non-group channel whose id parses as a Long, otherwise null; the
            // operator flag can be null with no channel. The source is fixed to
            // "contest_invite_bottomsheet" and several arguments are constant placeholders such as
            // -1, -1L, false and "".
            contestCardClicked(
                feature,
                contestCard.match.getMatchId(),
                contestCard.match.getTour().getTourId(),
                contestCard.match.getContestCardMetaInfo().getPrizeAmount(),
                contestCard.match.getContestCardMetaInfo().getId(),
                error,
                chatChannel?.getChannelUrl().orEmpty(),
                if (chatChannel?.isGroupChannel() == false) (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull() else null,
                chatChannel?.isUserOperator(),
                chatChannel?.getMemberCount() ?: -1,
                chatChannel?.getChannelType().orEmpty(),
                contestCard.match.getContestCardMetaInfo().getEntryFee(),
                contestCard.match.getContestCardMetaInfo().getType().orEmpty(),
                contestCard.match.getContestCardMetaInfo().getCategory().orEmpty(),
                "",
                "contest_invite_bottomsheet",
                contestCard.match.getContestCardMetaInfo().getContestSize(),
                -1L,
                false,
                "",
                contestCard.match.getContestCardMetaInfo().isConfirmed(),
                contestCard.match.getContestCardMetaInfo().isMultiEntry(),
                -1,
                teamCount = -1,
                lineupCount = -1
            )
        }
    }

    /**
     * Records the join button on a contest card, sending match, tour and contest metadata along
     * with channel details and the contest's invite code.
     */
    fun trackContestJoinButtonClicked(contestCard: ChatContestCard) {
        execute {
            // Read once so every contest field below comes from the same metadata; a null invite
            // code, type or category is sent as "".
            val metaData = contestCard.match.getContestCardMetaInfo()
            contestJoinButtonClicked(
                feature,
                contestCard.match.getMatchId(),
                contestCard.match.getTour().getTourId(),
                metaData.getPrizeAmount(),
                metaData.getId(),
                chatChannel?.getChannelUrl().orEmpty(),
                chatChannel?.isUserOperator(),
                chatChannel?.getMemberCount() ?: -1,
                chatChannel?.getChannelType().orEmpty(),
                metaData.getEntryFee(),
                metaData.getType().orEmpty(),
                metaData.getCategory().orEmpty(),
                "",
                "group_contest_card",
                metaData.getContestSize(),
                -1L,
                false,
                metaData.getInviteCode().orEmpty(),
                metaData.isConfirmed(),
                metaData.isMultiEntry(),
                -1,
                teamCount = -1,
                lineupCount = -1,
                isReinvite = false,
                leaderboardPage = "group_contest_card",
                isPrivateLink = ""
            )
        }
    }

    /**
     * Records opening the media selector in chat with the standard channel fields and an opponent
     * id that falls back to -1.
     */
    fun trackMediaSelectorOpened() {
        execute {
            feature.trackEvent(
                MediaSelectorOpened(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    channelCustomType = ChannelType(chatChannel?.getChannelType().orEmpty()),
                    channelMemberCount = MemberCount(chatChannel?.getMemberCount() ?: -1),
                    isAdmin = OperatorFlag(chatChannel?.isUserOperator() ?: false),
                    otherUserId = OtherUserId((chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull() ?: -1)
                )
            )
        }
    }

    /**
     * Records the media type chosen in the selector via the mediaTypeSelected builder.
     */
    fun trackMediaTypeSelected(mediaType: String) {
        execute {
            // The opponent argument is -1 for a group channel or when no channel is set, because
            // null == false is false; for a one-to-one channel with a non-numeric id it is null,
            // not -1.
            mediaTypeSelected(
                this.feature,
                mediaType,
                chatChannel?.getChannelUrl().orEmpty(),
                chatChannel?.getChannelType().orEmpty(),
                chatChannel?.getMemberCount() ?: -1,
                if (chatChannel?.isGroupChannel() == false) (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull() else -1L,
                chatChannel?.isUserOperator() ?: false
            )
        }
    }

    /**
     * Records that a GIF or other media started auto-playing, with its state, optional media id
     * and optional media type.
     */
    fun trackMediaAutoPlayTriggered(
        gifState: String,
        giphyMediaId: String?,
        mediaType: String?
    ) {
        // The opponent id is sent as text, so a missing one becomes "-1"; a null media id or media
        // type becomes "".
        execute {
            feature.trackEvent(
                MediaAutoPlayTriggered(
                    ChannelInfo(chatChannel?.getChannelUrl() ?: ""),
                    CustomType(chatChannel?.getChannelType().orEmpty()),
                    MemberCountInfo(chatChannel?.getMemberCount() ?: -1),
                    GiphyMediaId(giphyMediaId.orEmpty()),
                    AdminInfo(chatChannel?.isUserOperator() ?: false),
                    MediaType2(mediaType.orEmpty()),
                    OtherUser(((chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull() ?: -1).toString())
                )
            )
        }
    }

    /**
     * Records a tap on the call-to-action of a system message; the source is always "chat_window"
     * and a null type is sent as "".
     */
    fun trackSystemMessageCTAClicked(type: String?) {
        execute {
            feature.trackEvent(
                SystemMessageCta(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    ChannelType(chatChannel?.getChannelType().orEmpty()),
                    MemberCount(chatChannel?.getMemberCount() ?: -1),
                    OperatorFlag(chatChannel?.isUserOperator() ?: false),
                    o.EventSource("chat_window"),
                    SystemMessageType(type.orEmpty())
                )
            )
        }
    }

    /**
     * Records picking a search tag in the media search, with the keyword typed, the tag chosen and
     * how many results came back.
     */
    fun trackSearchTagSelected(
        mediaType: String,
        searchType: String,
        searchKeyword: String,
        resultCount: Int
    ) {
        // The member count is sent as text here, so 25 becomes "25" and a missing channel gives ""
        // rather than -1.
        execute {
            feature.trackEvent(
                SearchTag(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    channelCustomType = ChannelType(chatChannel?.getChannelType().orEmpty()),
                    channelMemberCount = MemberCountText(chatChannel?.getMemberCount()?.toString().orEmpty()),
                    isAdmin = OperatorFlag(chatChannel?.isUserOperator() ?: false),
                    mediaType = MediaType2(mediaType),
                    searchKeyword = SearchKeyword(searchKeyword),
                    resultsCount = ResultCount(resultCount),
                    tagSelected = SearchType(searchType)
                )
            )
        }
    }

    /**
     * Records a click on a url inside chat, delegating to EventFactory with the url, source, admin
     * flag and this helper.
     */
    fun sendUrlClickEvent(
        url: String,
        isAdmin: Boolean,
        source: String
    ) {
        execute {
            EventFactory.urlClick(
                this.feature,
                url,
                source,
                isAdmin,
                this
            )
        }
    }

    /**
     * Records sharing a group; it uses the channel name as well as the url, and the name is passed
     * as null when no channel is set.
     */
    fun sendGroupShareEvent(
        source: String
    ) {
        execute {
            groupShare(
                this.feature,
                chatChannel?.getChannelName(),
                chatChannel?.isUserOperator() == true,
                source,
                chatChannel?.getChannelType().orEmpty(),
                chatChannel?.getMemberCount() ?: -1,
                chatChannel?.getChannelUrl().orEmpty()
            )
        }
    }

    /**
     * Records opening a full user profile from the given source, delegating to EventFactory with
     * this helper.
     */
    fun trackFullProfileEvent(source: String) {
        execute {
            EventFactory.fullProfile(
                this.feature,
                source,
                this
            )
        }
    }

    /**
     * Records a mute or unmute, passing the new state and this helper to EventFactory.
     */
    fun sendMuteEvent(isMuted: Boolean) {
        execute {
            EventFactory.mute(
                this.feature,
                isMuted,
                this
            )
        }
    }

    /**
     * Records the removal of a user from a group chat; the context is fixed to "group_chat" and a
     * non-numeric user id becomes -1.
     */
    fun sendUserRemovedEvent(userId: String) {
        execute {
            userRemoved(
                this.feature,
                "group_chat",
                userId.toLongOrNull() ?: -1,
                chatChannel?.getChannelUrl().orEmpty(),
                chatChannel?.getMemberCount() ?: -1,
                chatChannel?.getChannelType().orEmpty(),
                chatChannel?.isUserOperator() == true
            )
        }
    }

    /**
     * Records the start of removing a user; same arguments as the removal event, so both can be
     * compared for the same user id.
     */
    fun sendUserRemoveInitiatedEvent(userId: String) {
        execute {
            userRemoveInitiated(
                this.feature,
                "group_chat",
                userId.toLongOrNull() ?: -1,
                chatChannel?.getChannelUrl().orEmpty(),
                chatChannel?.getMemberCount() ?: -1,
                chatChannel?.getChannelType().orEmpty(),
                chatChannel?.isUserOperator() == true
            )
        }
    }

    /**
     * Records a tap on the group leaderboard button with rank, status, tour, rank change, slot
     * position and selection.
     */
    fun trackGroupLeaderboardButtonClicked(
        source: String,
        glRank: Int?,
        glStatus: String?,
        tourId: Int?,
        rankChange: RankChange?,
        slotPosition: Int,
        selection: String
    ) {
        // A null rank or tour id is sent as 0 and a null status as ""; the rank change is sent by
        // its enum constant name, or "" when null.
        execute {
            feature.trackEvent(
                GroupLeaderboardButtonClicked(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    channelCustomType = ChannelType(chatChannel?.getChannelType().orEmpty()),
                    channelMemberCount = MemberCount(chatChannel?.getMemberCount() ?: -1),
                    glRank = GlRank(glRank ?: 0),
                    glStatus = GlStatus(glStatus.orEmpty()),
                    isAdmin = OperatorFlag(chatChannel?.isUserOperator() ?: false),
                    rankChange = RankChangeValue(rankChange?.name.orEmpty()),
                    selection = Selection(selection),
                    slotPosition = SlotPosition(slotPosition),
                    screenDimension1 = Source(source),
                    tourId = TourIdValue(tourId ?: 0)
                )
            )
        }
    }

    /**
     * Records a tap on the leaderboard podium with only the channel url and member count.
     */
    fun trackGlPodiumClicked() {
        execute {
            feature.trackEvent(
                GlPodiumClicked(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    channelMemberCount = MemberCount(chatChannel?.getMemberCount() ?: -1)
                )
            )
        }
    }

    /**
     * Records the leaderboard view-all tap with the same two channel fields as the podium event.
     */
    fun trackViewAllClicked() {
        execute {
            feature.trackEvent(
                ViewAllClicked(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    channelMemberCount = MemberCount(chatChannel?.getMemberCount() ?: -1)
                )
            )
        }
    }

    /**
     * Records a scroll with the channel url and member count only.
     */
    fun trackScrolledEvent() {
        execute {
            feature.trackEvent(
                Scrolled(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    channelMemberCount = MemberCount(chatChannel?.getMemberCount() ?: -1)
                )
            )
        }
    }

    /**
     * Records that the leaderboard band loaded, with how many slots were filled and whether
     * view-all loaded; the channel url is the only channel field.
     */
    fun trackGlBandLoaded(SlotsFilled: Int, viewAllLoaded: Boolean) {
        execute {
            feature.trackEvent(
                GlBandLoaded(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    slotsFilled = SlotsFilledCount(SlotsFilled),
                    viewAllLoaded = ViewAllLoaded(viewAllLoaded)
                )
            )
        }
    }

    /**
     * Records an accept or decline style interaction with a message request, sending only the
     * chosen value and the channel url.
     */
    fun trackMessageRequestInteractedEvent(selectedValue: String) {
        execute {
            messageRequestInteracted(
                feature,
                selectedValue = selectedValue,
                channelUrl = chatChannel?.getChannelUrl().orEmpty()
            )
        }
    }

    /**
     * Records the answer given in a message request confirmation popup along with its type and
     * source.
     */
    fun trackMessageRequestConfirmationPopUpEvent(
        selectedValue: String,
        confirmationType: String,
        source: String
    ) {
        execute {
            confirmationPopUp(
                feature,
                selectedValue,
                source = source,
                channelUrl = chatChannel?.getChannelUrl().orEmpty(),
                confirmationType = confirmationType
            )
        }
    }

    /**
     * Records a tap on a message call-to-action together with the current connection status, which
     * may be null, and the flow.
     */
    fun sendMessageCTAClickedEvent(
        status: MyConnectionStatus?,
        flow: String
    ) {
        execute {
            EventFactory.messageCtaClicked(
                this.feature,
                status,
                flow,
                this
            )
        }
    }

    /**
     * Records a follow made after a direct message was accepted; the user type is the only
     * caller-supplied value.
     */
    fun trackFollowButtonClickedEvent(
        userType: String
    ) {
        execute {
            // The flow is fixed to "DM_Accepted", the numeric argument to 0 and the status to the
            // FOLLOWING name; the opponent id is the raw string for non-group channels and null
            // otherwise, and url, count and type stay nullable.
            followButtonClicked(
                feature,
                "DM_Accepted",
                if (chatChannel?.isGroupChannel() == false) (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId() else null,
                chatChannel?.getChannelUrl(),
                chatChannel?.getMemberCount(),
                chatChannel?.getChannelType(),
                chatChannel?.isUserOperator() ?: false,
                0,
                SocialHelper.ConnectionStatus.FOLLOWING.name,
                userType
            )
        }
    }

    /**
     * Records a GIF that failed to load as a generic MediaLoaded event with result "failed"; no
     * channel properties are attached.
     */
    fun sendGifLoadingFailedEvent(
        mediaId: String,
        reason: String
    ) {
        execute {
            // The media id is stored under media_url and the reason under errorMessage, so readers
            // of this event must look there for them.
            this.feature.trackEvent(
                NewEvents("MediaLoaded")
                    .addProperty("result", "failed")
                    .addProperty("media_type", "gifs")
                    .addProperty("media_url", mediaId)
                    .addProperty("errorMessage", reason)
            )
        }
    }

    /**
     * Records a tap on the create-contest button, forwarding the optional discount flag and this
     * helper to EventFactory.
     */
    fun trackCreateContestButtonTappedEvent(
        source: String,
        showDiscount: Boolean?
    ) {
        execute {
            EventFactory.createContestButtonTapped(
                this.feature,
                source,
                this,
                showDiscount
            )
        }
    }

    /**
     * Reuses the same confirmationPopUp builder as message requests, but for group admin
     * decisions, with the source fixed to "chat_window".
     */
    fun sendGroupAdminConfirmationPopupEvent(
        selection: String,
        confirmationType: String
    ) {
        execute {
            confirmationPopUp(
                feature,
                selection,
                source = "chat_window",
                channelUrl = chatChannel?.getChannelUrl().orEmpty(),
                confirmationType = confirmationType
            )
        }
    }

    /**
     * Records a change of group admin, passing the affected user id, this helper and the selection
     * to EventFactory.
     */
    fun sendGroupAdminChangedEvent(
        selection: String,
        otherUserId: String
    ) {
        execute {
            EventFactory.groupAdminChanged(
                this.feature,
                otherUserId,
                this,
                selection
            )
        }
    }

    /**
     * Records an error in the group admin flow with the code, message, affected user, selection
     * and a fixed "chat_window" source.
     */
    fun sendGroupAdminFlowErrorEvent(selection: String, otherUserId: String, errorCode: String, errorMessage: String) {
        execute {
            this.feature.trackEvent(
                GroupAdminFlowError(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    httpCode = HttpCode(errorCode.toInt()),
                    httpMessage = Message(errorMessage),
                    otherUserId = OtherUserId(otherUserId.toLong()),
                    selection = Selection(selection),
                    screenDimension1 = Source("chat_window")
                )
            )
        }
    }

    /**
     * Records a long press on a message with its id, type and sender.
     */
    fun sendMessageLongPressEvent(
        messageId: Long,
        messageType: String,
        senderId: String?
    ) {
        execute {
            // Each value is passed through a helper from package o before being placed in the
            // event. The fallbacks are "" for url and type, 0 for member count and false for
            // admin. The message id, opponent id and sender id are turned into strings, with a
            // missing or non-numeric opponent or sender becoming "-1".
            this.feature.trackEvent(
                MessageLongPress(
                    o.getValueFor(chatChannel?.getChannelUrl() ?: ""),
                    o.minimize(chatChannel?.getChannelType() ?: ""),
                    o.getObjectVariableValue(chatChannel?.getMemberCount() ?: 0),
                    o.buildRectangles(chatChannel?.isUserOperator() ?: false),
                    o.setTransformPivotTarget(messageId.toString()),
                    o.addValues(messageType),
                    o.getPivotY(((chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull() ?: -1).toString()),
                    o.addTimeValues((senderId?.toLongOrNull() ?: -1).toString())
                )
            )
        }
    }

    /**
     * Records a double tap on a message; the member count falls back to 0 and a sender that is
     * null or not numeric becomes -1.
     */
    fun sendMessageDoubleTappedEvent(
        messageId: Long,
        messageType: String,
        senderId: String?
    ) {
        execute {
            this.feature.trackEvent(
                MessageDoubleTapped(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    ChannelType(chatChannel?.getChannelType() ?: ""),
                    MemberCount(chatChannel?.getMemberCount() ?: 0),
                    OperatorFlag(chatChannel?.isUserOperator() ?: false),
                    MessageId(messageId),
                    MessageType(messageType),
                    SenderTime(senderId?.toLongOrNull() ?: -1)
                )
            )
        }
    }

    /**
     * Records which reaction was picked for a message, with the admin flag, the message type and
     * the sender.
     */
    fun sendChatReactionSelectedEvent(
        messageId: Long,
        messageType: String,
        senderId: String?,
        reactionId: String
    ) {
        execute {
            feature.trackEvent(
                ReactionSelected(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    isAdmin = OperatorFlag(chatChannel?.isUserOperator() ?: false),
                    messageId = MessageId(messageId),
                    messageType = MessageType(messageType),
                    reactionId = ReactionId(reactionId),
                    senderId = SenderTime(senderId?.toLongOrNull() ?: -1)
                )
            )
        }
    }

    /**
     * Records closing the reaction menu without a choice; only the channel url is sent.
     */
    fun sendReactionMenuDismissedEvent() {
        execute {
            feature.trackEvent(
                ReactionMenuDismissed(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: "")
                )
            )
        }
    }

    /**
     * Records adding a reaction, including the reaction count passed by the caller and the source
     * screen.
     */
    fun sendChatReactionAddedEvent(
        messageId: Long,
        reactionCount: Int,
        senderId: String?,
        reactionId: String,
        source: String
    ) {
        execute {
            feature.trackEvent(
                ReactionAdded(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    messageId = MessageId(messageId),
                    reactionCount = ReactionCount(reactionCount),
                    reactionId = ReactionId(reactionId),
                    senderId = SenderTime(senderId?.toLongOrNull() ?: -1),
                    screenDimension1 = Source(source)
                )
            )
        }
    }

    /**
     * Records removing a reaction; it has the same fields as the add event, so the two can be
     * matched by message id and reaction id.
     */
    fun sendChatReactionRemovedEvent(
        messageId: Long,
        reactionCount: Int,
        senderId: String?,
        reactionId: String,
        source: String
    ) {
        execute {
            feature.trackEvent(
                ReactionRemoved(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    messageId = MessageId(messageId),
                    reactionCount = ReactionCount(reactionCount),
                    reactionId = ReactionId(reactionId),
                    senderId = SenderTime(senderId?.toLongOrNull() ?: -1),
                    screenDimension1 = Source(source)
                )
            )
        }
    }

    /**
     * Records switching from one reaction to another on the same message; a null previous reaction
     * is sent as "".
     */
    fun sendChatReactionEditedEvent(
        messageId: Long,
        senderId: String?,
        prevReactionId: String?,
        newReactionId: String,
        source: String
    ) {
        execute {
            feature.trackEvent(
                ReactionEdited(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    messageId = MessageId(messageId),
                    newReactionId = NewReactionId(newReactionId),
                    prevReactionId = PrevReactionId(prevReactionId.orEmpty()),
                    senderId = SenderTime(senderId?.toLongOrNull() ?: -1),
                    screenDimension1 = Source(source)
                )
            )
        }
    }

    /**
     * Records a failed reaction request with its error details.
     */
    fun sendChatReactionFailedEvent(
        messageId: Long,
        selection: String,
        reactionId: String,
        source: String,
        errorCode: String,
        errorMessage: String
    ) {
        execute {
            // The error code is parsed leniently: "429" is sent as 429, while "timeout" or an
            // empty string becomes -1.
            feature.trackEvent(
                ReactionFailed(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    httpCode = HttpCode(errorCode.toIntOrNull() ?: -1),
                    httpMessage = Message(errorMessage),
                    messageId = MessageId(messageId),
                    reactionId = ReactionId(reactionId),
                    selection = Selection(selection),
                    screenDimension1 = Source(source)
                )
            )
        }
    }

    /**
     * Records a long press on a reaction with the message id and sender; a sender that is missing
     * or not numeric is sent as -1.
     */
    fun sendChatReactionLongPressEvent(
        messageId: Long,
        senderId: String?
    ) {
        execute {
            feature.trackEvent(
                ReactionLongPress(
                    channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    messageId = MessageId(messageId),
                    senderId = SenderTime(senderId?.toLongOrNull() ?: -1)
                )
            )
        }
    }

    /**
     * Records copying a message and classifies it as image, url, text or empty from the message's
     * runtime type and content.
     */
    fun sendMesageCopiedEvent(iMessage: IMessage) {
        execute {
            feature.trackEvent(
                MessageCopied(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    ChannelType(chatChannel?.getChannelType() ?: ""),
                    MemberCount(chatChannel?.getMemberCount() ?: -1),
                    OperatorFlag(isChannelAdmin() ?: false),
                    MessageType(
                        when {
                            // Checked first, so a file message is always "image" whatever else it
                            // contains.
                            iMessage is FileMessage -> {
                                "image"
                            }

                            // links are reported only when the text is not masked
                            iMessage is TextMessage && iMessage.getLinkPreview() != null &&
                                    iMessage.getMessage()?.contains("****") == false -> {
                                "url"
                            }

                            else -> ""
                        }.ifEmpty {
                            // Reached only when the branch above gave "", so a masked link becomes
                            // "text". For example, a TextMessage with a link preview whose body
                            // contains "****" falls through to here, as does one whose body is
                            // null, because null == false is false.
                            if (iMessage is TextMessage) {
                                "text"
                            } else {
                                ""
                            }
                        }
                    ),
                    OtherUserId(getOtherUserId() ?: -1),
                    SenderTime(iMessage.getSenderId()?.toLongOrNull() ?: -1)
                )
            )
        }
    }

    /**
     * Records a tap on the info tooltip of a contest, sending the contest id as text and the
     * tooltip message; no channel fields are attached.
     */
    fun sendStrInfoClickedEvent(contestId: String, tooltipMessage: String) {
        execute {
            feature.trackEvent(
                StrInfoClicked(
                    contestId = ContestIdText(contestId),
                    tooltip = Tooltip(tooltipMessage)
                )
            )
        }
    }

    /**
     * Returns the opponent's numeric id only for a channel that reports it is not a group; a group
     * channel, a missing channel or a non-numeric id such as "abc" all give null, which callers
     * turn into -1.
     */
    private fun getOtherUserId() = if (chatChannel?.isGroupChannel() == false)
        (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLongOrNull()
    else null

    /**
     * Null when no channel is set; callers such as the reply, failure and copy events supply their
     * own fallbacks.
     */
    fun getChannelUrl() = chatChannel?.getChannelUrl()
    /**
     * Null without a channel; the events that use it send -1 in that case.
     */
    fun getChannelMemberCount() = chatChannel?.getMemberCount()
    /**
     * Null without a channel; callers that use it convert that to "" before building events.
     */
    fun getChannelType() = chatChannel?.getChannelType()
    /**
     * Null without a channel; every caller in this class turns that into false.
     */
    fun isChannelAdmin() = chatChannel?.isUserOperator()

}
