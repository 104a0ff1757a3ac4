/*
 * Defines the chat window's analytics events as classes whose constructors fix the event name and
 * map each typed argument to a wire key. ChatAnalyticsEvent keeps the name and the key-value pairs
 * and builds the property map each time getProperties is called, leaving out null values. Each
 * subclass only chooses which wrappers it takes and which key each one goes under.
 * ChannelPropertiesEvent holds the five-property shape shared by four events. The small data
 * classes each wrap one value, read back through value.
 */
package analytics

import app.AnalyticsEvent
import app.MediaType2
import app.OtherUserId
import o.ChannelCustomType
import o.ChannelMemberCount
import o.ChannelUrl
import o.ErrorCodeInfo
import o.IsAdmin
import o.MemberCountText
import o.MessageId
import o.MessageType
import o.MobileVerified
import o.ReactionCount
import o.SearchKeyword
import o.Selection
import o.SenderId
import o.SlotPosition
import o.SlotsFilledCount
import o.TourIdValue
import o.ViewAllLoaded

// The values of the chat window's event properties, one wrapped value each.
data class ContestChatType(val value: String)
data class ContestIdText(val value: String)
data class GlRank(val value: Int)
data class GlStatus(val value: String)
data class HttpCode(val value: Int)
data class IsReply(val value: Boolean)
data class MessageCount(val value: Long)
data class MessageText(val value: String)
data class MessageUrl(val value: String)
data class NewReactionId(val value: String)
/**
 * Taken by ChatOpenFailed for the user on the other side, sent under the same other_user_id key as
 * OtherUserId.
 */
data class OpponentUserId(val value: Long)
data class ParentId(val value: Long)
data class PrevReactionId(val value: String)
data class RankChangeValue(val value: String)
data class ReactionId(val value: String)
data class ResultCount(val value: Int)
data class SearchType(val value: String)
data class Size(val value: Int)
data class Tooltip(val value: String)

/**
 * Keys shared by many events, named once here; they are the same strings the tracking functions
 * send for the channel, admin flag, other user and source.
 */
private const val URL = "channelUrl"
private const val TYPE = "channel_custom_type"
private const val COUNT = "channel_member_count"
private const val ADMIN = "isAdmin"
private const val OTHER = "other_user_id"
private const val SOURCE = "source"

/**
 * A chat window's analytics event: its name and its properties by their wire names (the names of
 * the other events: channelUrl, channel_custom_type, channel_member_count, isAdmin, other_user_id,
 * source, media_type). A property given as null is left out of the map.
 */
abstract class ChatAnalyticsEvent(private val eventName: String, private vararg val pairs: Pair<String, Any?>) : AnalyticsEvent {
    /**
     * A new map is built on every call, so a caller may change the returned map without changing
     * the event.
     */
    override fun getProperties(): Map<String, Any> = HashMap<String, Any>().apply {
        // Put first, so a pair that used the key eventName would replace the name.
        put("eventName", eventName)
        // Pairs go in constructor order; with a repeated key the later pair wins, and a null value
        // neither adds nor removes an entry.
        pairs.forEach { (key, value) -> if (value != null) put(key, value) }
    }

    /**
     * Prints the name followed by the map's text form, in which the name appears again as
     * eventName; the map is rebuilt for each call.
     */
    override fun toString() = "$eventName${getProperties()}"
}


/**
 * The nullable wrappers (contestId, isAdmin, otherUserId and the parent message fields) give null
 * through ?. and are left out; media_type is sent as mediaType.name, and moderationDecisionReason
 * is read from a Size.
 */
class MessageSent(status: ContestChatType, messageCount: MessageCount, channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: ChannelMemberCount, contestId: ContestId?, isAdmin: IsAdmin?, isReply: IsReply, mediaType: MediaType2, messageType: MessageType, moderationDecisionReason: Size, otherUserId: OtherUserId?, parentMessageSenderReply: MessageText?, parentMessageSenderId: SenderId?, parentMessageType: CustomType?, source: Source, url: MessageUrl) :
    ChatAnalyticsEvent("MessageSent", "status" to status.value, "messageCount" to messageCount.value, URL to channelUrl.value, TYPE to channelCustomType.value, COUNT to channelMemberCount.value,
        "contestId" to contestId?.id, ADMIN to isAdmin?.value, "isReply" to isReply.value, "media_type" to mediaType.name, "messageType" to messageType.value,
        "moderationDecisionReason" to moderationDecisionReason.value, OTHER to otherUserId?.value, "parentMessageSenderReply" to parentMessageSenderReply?.value,
        "parentMessageSenderId" to parentMessageSenderId?.value, "parentMessageType" to parentMessageType?.value, SOURCE to source.value, "url" to url.value)



/**
 * mobileVerified is read by calling value(); the optional opponent id goes under other_user_id and
 * screenDimension1 under source.
 */
class ChatOpenFailed(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: ChannelMemberCount, isAdmin: IsAdmin, mobileVerified: MobileVerified, otherUserId: OpponentUserId?, screenDimension1: Source) :
    ChatAnalyticsEvent("ChatOpenFailed", URL to channelUrl.value, TYPE to channelCustomType.value, COUNT to channelMemberCount.value, ADMIN to isAdmin.value,
        "mobileVerified" to mobileVerified.value(), OTHER to otherUserId?.value, SOURCE to screenDimension1.value)

/**
 * Every argument is non-null, so all six keys are sent on each event.
 */
class ChatImageModerated(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: ChannelMemberCount, isAdmin: IsAdmin, otherUserId: OtherUserId, screenDimension1: Source) :
    ChatAnalyticsEvent("ChatImageModerated", URL to channelUrl.value, TYPE to channelCustomType.value, COUNT to channelMemberCount.value, ADMIN to isAdmin.value, OTHER to otherUserId.value, SOURCE to screenDimension1.value)

/**
 * parentId is the only property beyond the channel's url, type, member count and admin flag.
 */
class ImageOpened(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: ChannelMemberCount, isAdmin: IsAdmin, parentId: ParentId) :
    ChatAnalyticsEvent("ImageOpened", URL to channelUrl.value, TYPE to channelCustomType.value, COUNT to channelMemberCount.value, ADMIN to isAdmin.value, "parentId" to parentId.value)



/** The events that carry the channel's url, custom type, member count, admin flag and other user only. */
abstract class ChannelPropertiesEvent(name: String, channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: ChannelMemberCount, isAdmin: IsAdmin, otherUserId: OtherUserId) :
    ChatAnalyticsEvent(name, URL to channelUrl.value, TYPE to channelCustomType.value, COUNT to channelMemberCount.value, ADMIN to isAdmin.value, OTHER to otherUserId.value)

/**
 * Each of the four subclasses of ChannelPropertiesEvent passes its arguments through unchanged and
 * differs only in its name.
 */
class JumpToBottomClicked(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: ChannelMemberCount, isAdmin: IsAdmin, otherUserId: OtherUserId) :
    ChannelPropertiesEvent("JumpToBottomClicked", channelUrl, channelCustomType, channelMemberCount, isAdmin, otherUserId)

class ExitBlockConfirmed(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: ChannelMemberCount, isAdmin: IsAdmin, otherUserId: OtherUserId) :
    ChannelPropertiesEvent("ExitBlockConfirmed", channelUrl, channelCustomType, channelMemberCount, isAdmin, otherUserId)

class ExitGroupPopupCanceled(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: ChannelMemberCount, isAdmin: IsAdmin, otherUserId: OtherUserId) :
    ChannelPropertiesEvent("ExitGroupPopupCanceled", channelUrl, channelCustomType, channelMemberCount, isAdmin, otherUserId)

class MediaSelectorOpened(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: ChannelMemberCount, isAdmin: IsAdmin, otherUserId: OtherUserId) :
    ChannelPropertiesEvent("MediaSelectorOpened", channelUrl, channelCustomType, channelMemberCount, isAdmin, otherUserId)

/**
 * The HttpCode goes under errorCode as an Int; LoadFailed below uses the same key with an
 * ErrorCodeInfo value instead.
 */
class SendingFailed(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: ChannelMemberCount, error: HttpCode, errorMessage: o.ErrorMessage, isAdmin: IsAdmin, otherUserId: OtherUserId) :
    ChatAnalyticsEvent("SendingFailed", URL to channelUrl.value, TYPE to channelCustomType.value, COUNT to channelMemberCount.value, "errorCode" to error.value,
        "errorMessage" to errorMessage.value, ADMIN to isAdmin.value, OTHER to otherUserId.value)

/**
 * Same keys as SendingFailed; the code comes from ErrorCodeInfo's value.
 */
class LoadFailed(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: ChannelMemberCount, httpCodeText: ErrorCodeInfo, errorMessage: o.ErrorMessage, isAdmin: IsAdmin, otherUserId: OtherUserId) :
    ChatAnalyticsEvent("LoadFailed", URL to channelUrl.value, TYPE to channelCustomType.value, COUNT to channelMemberCount.value, "errorCode" to httpCodeText.value,
        "errorMessage" to errorMessage.value, ADMIN to isAdmin.value, OTHER to otherUserId.value)

/**
 * Type, member count and admin flag may be null and are then left out; url, code and message are
 * sent on each event.
 */
class GroupOpenFailed(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType?, channelMemberCount: ChannelMemberCount?, httpCodeText: ErrorCodeInfo, errorMessage: o.ErrorMessage, isAdmin: IsAdmin?) :
    ChatAnalyticsEvent("GroupOpenFailed", URL to channelUrl.value, TYPE to channelCustomType?.value, COUNT to channelMemberCount?.value, "errorCode" to httpCodeText.value,
        "errorMessage" to errorMessage.value, ADMIN to isAdmin?.value)


/**
 * The member count comes as MemberCountText, and the keyword is read from SearchKeyword's keyword
 * field rather than a value field.
 */
class SearchTag(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: MemberCountText, isAdmin: IsAdmin, mediaType: MediaType2, searchKeyword: SearchKeyword, resultsCount: ResultCount, tagSelected: SearchType) :
    ChatAnalyticsEvent("SearchTag", URL to channelUrl.value, TYPE to channelCustomType.value, COUNT to channelMemberCount.value, ADMIN to isAdmin.value, "media_type" to mediaType.name,
        "searchKeyword" to searchKeyword.keyword, "resultsCount" to resultsCount.value, "tagSelected" to tagSelected.value)

/**
 * All eleven values are required; screenDimension1 is sent under source and tourId under its own
 * key.
 */
class GroupLeaderboardButtonClicked(channelUrl: ChannelUrl, channelCustomType: ChannelCustomType, channelMemberCount: ChannelMemberCount, glRank: GlRank, glStatus: GlStatus, isAdmin: IsAdmin, rankChange: RankChangeValue, selection: Selection, slotPosition: SlotPosition, screenDimension1: Source, tourId: TourIdValue) :
    ChatAnalyticsEvent("GroupLeaderboardButtonClicked", URL to channelUrl.value, TYPE to channelCustomType.value, COUNT to channelMemberCount.value, "glRank" to glRank.value, "glStatus" to glStatus.value,
        ADMIN to isAdmin.value, "rankChange" to rankChange.value, "selection" to selection.value, "slotPosition" to slotPosition.value, SOURCE to screenDimension1.value, "tourId" to tourId.value)

/**
 * GlPodiumClicked, ViewAllClicked and Scrolled each send only the channel url and member count.
 */
class GlPodiumClicked(channelUrl: ChannelUrl, channelMemberCount: ChannelMemberCount) : ChatAnalyticsEvent("GlPodiumClicked", URL to channelUrl.value, COUNT to channelMemberCount.value)

class ViewAllClicked(channelUrl: ChannelUrl, channelMemberCount: ChannelMemberCount) : ChatAnalyticsEvent("ViewAllClicked", URL to channelUrl.value, COUNT to channelMemberCount.value)

class Scrolled(channelUrl: ChannelUrl, channelMemberCount: ChannelMemberCount) : ChatAnalyticsEvent("Scrolled", URL to channelUrl.value, COUNT to channelMemberCount.value)

/**
 * Sends the filled slot count and the view-all flag with the url; no member count.
 */
class GlBandLoaded(channelUrl: ChannelUrl, slotsFilled: SlotsFilledCount, viewAllLoaded: ViewAllLoaded) :
    ChatAnalyticsEvent("GlBandLoaded", URL to channelUrl.value, "slotsFilled" to slotsFilled.value, "viewAllLoaded" to viewAllLoaded.value)

/**
 * httpMessage goes under errorMessage and httpCode under errorCode, the keys the other failure
 * events use.
 */
class GroupAdminFlowError(channelUrl: ChannelUrl, httpCode: HttpCode, httpMessage: o.ErrorMessage, otherUserId: OtherUserId, selection: Selection, screenDimension1: Source) :
    ChatAnalyticsEvent("GroupAdminFlowError", URL to channelUrl.value, "errorCode" to httpCode.value, "errorMessage" to httpMessage.value, OTHER to otherUserId.value,
        "selection" to selection.value, SOURCE to screenDimension1.value)



/**
 * The admin flag is the only channel property sent besides the url, along with the message, its
 * type, the reaction and the sender.
 */
class ReactionSelected(channelUrl: ChannelUrl, isAdmin: IsAdmin, messageId: MessageId, messageType: MessageType, reactionId: ReactionId, senderId: SenderId) :
    ChatAnalyticsEvent("ReactionSelected", URL to channelUrl.value, ADMIN to isAdmin.value, "messageId" to messageId.value, "messageType" to messageType.value,
        "reactionId" to reactionId.value, "senderId" to senderId.value)

/**
 * Only the channel url is sent.
 */
class ReactionMenuDismissed(channelUrl: ChannelUrl) : ChatAnalyticsEvent("ReactionMenuDismissed", URL to channelUrl.value)

/**
 * ReactionAdded and ReactionRemoved send the same keys, the reaction count among them.
 */
class ReactionAdded(channelUrl: ChannelUrl, messageId: MessageId, reactionCount: ReactionCount, reactionId: ReactionId, senderId: SenderId, screenDimension1: Source) :
    ChatAnalyticsEvent("ReactionAdded", URL to channelUrl.value, "messageId" to messageId.value, "reactionCount" to reactionCount.value, "reactionId" to reactionId.value,
        "senderId" to senderId.value, SOURCE to screenDimension1.value)

class ReactionRemoved(channelUrl: ChannelUrl, messageId: MessageId, reactionCount: ReactionCount, reactionId: ReactionId, senderId: SenderId, screenDimension1: Source) :
    ChatAnalyticsEvent("ReactionRemoved", URL to channelUrl.value, "messageId" to messageId.value, "reactionCount" to reactionCount.value, "reactionId" to reactionId.value,
        "senderId" to senderId.value, SOURCE to screenDimension1.value)

/**
 * An edit sends both reaction ids, new and previous, and no reaction count.
 */
class ReactionEdited(channelUrl: ChannelUrl, messageId: MessageId, newReactionId: NewReactionId, prevReactionId: PrevReactionId, senderId: SenderId, screenDimension1: Source) :
    ChatAnalyticsEvent("ReactionEdited", URL to channelUrl.value, "messageId" to messageId.value, "newReactionId" to newReactionId.value, "prevReactionId" to prevReactionId.value,
        "senderId" to senderId.value, SOURCE to screenDimension1.value)

/**
 * The error code and message are sent with the message id, reaction id and selection.
 */
class ReactionFailed(channelUrl: ChannelUrl, httpCode: HttpCode, httpMessage: o.ErrorMessage, messageId: MessageId, reactionId: ReactionId, selection: Selection, screenDimension1: Source) :
    ChatAnalyticsEvent("ReactionFailed", URL to channelUrl.value, "errorCode" to httpCode.value, "errorMessage" to httpMessage.value, "messageId" to messageId.value,
        "reactionId" to reactionId.value, "selection" to selection.value, SOURCE to screenDimension1.value)

/**
 * A long press carries no reaction id, only the message and its sender.
 */
class ReactionLongPress(channelUrl: ChannelUrl, messageId: MessageId, senderId: SenderId) :
    ChatAnalyticsEvent("ReactionLongPress", URL to channelUrl.value, "messageId" to messageId.value, "senderId" to senderId.value)


/**
 * Sends no channel properties at all: only the contest id text and the tooltip.
 */
class StrInfoClicked(contestId: ContestIdText, tooltip: Tooltip) : ChatAnalyticsEvent("StrInfoClicked", "contestId" to contestId.value, "tooltip" to tooltip.value)
