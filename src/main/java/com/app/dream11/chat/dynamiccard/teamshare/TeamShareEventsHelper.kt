/*
 * Builds analytics events for shared team cards in chat and hands each one to
 * socialFeature.trackEvent inside ResultCallback.execute. The card-based track methods first copy
 * a message's ids, match fields and a computed button state into the lateinit fields, then build
 * the event from those fields, so each call overwrites whatever the previous call left there. The
 * channel URL and the get-team-button flag are read once, at construction. The overload of
 * useThisButtonClickedEvent that takes raw values skips the stored fields and builds its event
 * straight from its arguments.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import common.AttributeIntValue
import common.AttributeTypeName
import o.CaptionFlag
import o.ChannelUrl
import common.ConstantFlag
import o.CreationFlowValue as CreationFlow
import common.CurveValue
import common.DataTypeName
import common.FlagValue
import common.KeyValue
import common.MotionValue
import o.MessageId
import common.PositionAttributes
import o.ResultCallback
import o.RoundIdValue as RoundId
import o.RoundStatus
import common.ScaleFlag
import o.SenderId
import o.SnapshotIdValue as SnapshotId
import o.SocialFeature
import o.SportsNameValue
import o.UseThisTeambuttonStatesValue as ButtonState
import common.TeamCardClickedEvent
import common.TeamCardLoadedEvent
import o.TourIdValue as TourId
import common.UseThisButtonEvent

class TeamShareEventsHelper(
    val socialFeature: SocialFeature,
    val chatChannel: IChatChannel? = null
) {
    /**
     * Fixed at construction: a null chatChannel gives an empty URL, and a URL the channel reports
     * later is never picked up.
     */
    private val channelUrl = ChannelUrl(chatChannel?.getChannelUrl() ?: "")
    private val isGetTeamButtonFeatureEnabled = socialFeature.isGetTeamButtonEnabled()
    /**
     * These fields hold nothing until setTeamShareMessageProperties runs, and reading them earlier
     * throws UninitializedPropertyAccessException; each method that reads them calls it first.
     */
    private lateinit var messageId: MessageId
    private lateinit var snapshotId: SnapshotId
    private lateinit var senderId: SenderId
    private lateinit var roundId: RoundId
    private lateinit var tourId: TourId
    private lateinit var isCaption: CaptionFlag
    private lateinit var sportsName: SportsNameValue
    private lateinit var creationFlow: CreationFlow
    private lateinit var roundStatus: RoundStatus
    private lateinit var buttonState: ButtonState

    /**
     * Precondition: message must be a TeamShareCardMessage with a non-null teamShareCard, or the
     * cast or the !! throws. The sender id becomes -1 whenever numberOrDefault yields null.
     */
    private fun setTeamShareMessageProperties(message: IMessage, isGroupChat: Boolean) {
        messageId = MessageId(message.messageId)
        senderId = SenderId(ResultCallback.numberOrDefault(message.senderId, -1L)?.toLong() ?: -1L)
        val teamShareCardMessage = message as TeamShareCardMessage
        buttonState = getButtonState(teamShareCardMessage.teamShareCard!!, isGroupChat)
        setTeamShareCardProperties(teamShareCardMessage.teamShareCard!!)
    }

    /**
     * A caption made only of spaces still counts as present, since only emptiness is checked. A
     * missing creation flow becomes an empty string, and a missing match status becomes the raw
     * value of MatchStatus.UNKNOWN__.
     */
    private fun setTeamShareCardProperties(teamShareCard: TeamShareCardModel) {
        isCaption = CaptionFlag(teamShareCard.caption.isNotEmpty())
        roundId = RoundId(teamShareCard.match.id)
        tourId = TourId(ResultCallback.intOrDefault(teamShareCard.match.tour.id, -1))
        sportsName = SportsNameValue(teamShareCard.match.site)
        snapshotId = SnapshotId(teamShareCard.id)
        creationFlow = CreationFlow(teamShareCard.creationFlow ?: "")
        roundStatus = RoundStatus(teamShareCard.match.matchStatus ?: MatchStatus.UNKNOWN__.rawValue)
    }

    /**
     * An empty string means no button: a group chat or a disabled feature flag returns it before
     * the status is looked at. Otherwise UP_COMING, NOT_STARTED and UNKNOWN__ (also used when the
     * status is null) give active, and any other status gives disabled. For example, a one-to-one
     * chat with the flag on and a NOT_STARTED match yields active.
     */
    private fun getButtonState(teamShareCard: TeamShareCardModel, isGroupChat: Boolean): ButtonState {
        val matchStatus = MatchStatus.safeValueOf(teamShareCard.match.matchStatus ?: MatchStatus.UNKNOWN__.rawValue)
        return if (isGroupChat || !isGetTeamButtonFeatureEnabled) {
            ButtonState("")
        } else {
            when (matchStatus) {
                MatchStatus.UP_COMING, MatchStatus.NOT_STARTED, MatchStatus.UNKNOWN__ -> ButtonState("active")
                else -> ButtonState("disabled")
            }
        }
    }

    /**
     * Refreshes the shared fields from message, then reports that the card was shown.
     */
    fun trackTeamCardLoadedEvent(message: IMessage, isGroupChat: Boolean) {
        setTeamShareMessageProperties(message, isGroupChat)

        ResultCallback.execute {
            socialFeature.trackEvent(
                TeamCardLoadedEvent(
                    channelUrl,
                    creationFlow,
                    isCaption,
                    messageId,
                    roundId,
                    roundStatus,
                    senderId,
                    snapshotId,
                    sportsName,
                    tourId,
                    buttonState
                )
            )
        }
    }

    /**
     * Same field refresh and argument order as the loaded event; only the event type differs.
     */
    fun trackTeamCardClickedEvent(message: IMessage, isGroupChat: Boolean) {
        setTeamShareMessageProperties(message, isGroupChat)

        ResultCallback.execute {
            socialFeature.trackEvent(
                TeamCardClickedEvent(
                    channelUrl,
                    creationFlow,
                    isCaption,
                    messageId,
                    roundId,
                    roundStatus,
                    senderId,
                    snapshotId,
                    sportsName,
                    tourId,
                    buttonState
                )
            )
        }
    }

    fun useThisButtonClickedEvent(message: IMessage, selection: String) {
        // Only a channel that reports itself as a group switches this to group_chat_window; a null
        // channel keeps chat_window.
        var channelType = "chat_window"
        if (chatChannel?.isGroupChannel() == true) channelType = "group_chat_window"
        // Passing false only affects buttonState, which this event does not carry. The call is
        // still needed because it fills the ids read below.
        setTeamShareMessageProperties(message, false)

        ResultCallback.execute {
            socialFeature.trackEvent(
                UseThisButtonEvent(
                    null,
                    channelUrl,
                    null,
                    AttributeIntValue(false),
                    AttributeTypeName(""),
                    null,
                    flagValue = FlagValue(0),
                    motionValue = MotionValue(0),
                    curveValue = CurveValue(0),
                    keyValue = KeyValue(""),
                    roundId = roundId,
                    senderId = senderId,
                    snapshotId = snapshotId,
                    sportsName = sportsName,
                    tourId = tourId,
                    dataType = DataTypeName(channelType),
                    positionAttributes = PositionAttributes(selection),
                    scaleFlag = ScaleFlag(false),
                    contestId = null,
                    constantFlag = ConstantFlag(false)
                )
            )
        }
    }

    /**
     * For callers with no chat message: every value comes from the arguments, and source fills
     * dataType in place of the channel type. A null channel URL becomes an empty string. A null
     * sender id, or one for which numberOrDefault yields null, becomes -1.
     */
    fun useThisButtonClickedEvent(
        matchId: Int,
        snapshotIdFromFlow: String,
        channelUrlFromFlow: String?,
        senderIdFromFlow: String?,
        site: String,
        tourIdFromFlow: Int,
        selection: String,
        source: String
    ) {
        ResultCallback.execute {
            socialFeature.trackEvent(
                UseThisButtonEvent(
                    null,
                    ChannelUrl(channelUrlFromFlow ?: ""),
                    null,
                    AttributeIntValue(false),
                    AttributeTypeName(""),
                    null,
                    roundId = RoundId(matchId),
                    senderId = SenderId(
                        senderIdFromFlow?.let { ResultCallback.numberOrDefault(it, -1L) }?.toLong() ?: -1L
                    ),
                    snapshotId = SnapshotId(snapshotIdFromFlow),
                    sportsName = SportsNameValue(site),
                    tourId = TourId(tourIdFromFlow),
                    dataType = DataTypeName(source),
                    positionAttributes = PositionAttributes(selection),
                    flagValue = FlagValue(0),
                    motionValue = MotionValue(0),
                    curveValue = CurveValue(0),
                    keyValue = KeyValue(""),
                    scaleFlag = ScaleFlag(false),
                    contestId = null,
                    constantFlag = ConstantFlag(false)
                )
            )
        }
    }
}
