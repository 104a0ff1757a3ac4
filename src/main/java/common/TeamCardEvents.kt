/*
 * Builds the property maps of three chat team-card analytics events. The loaded and clicked events
 * hand identical fields to teamCardProperties, which unwraps each value wrapper under fixed keys
 * and differs only in the event name. UseThisButtonEvent builds its own map and adds four optional
 * properties only when they are non-null, since the map's values are typed as non-null Any.
 */
package common

import app.AnalyticsEvent
import app.AssistedYouToWinValue
import app.FavouritedByValue
import o.CaptionFlag
import o.ChannelUrl
import o.CreationFlowValue
import o.MessageId
import o.RoundIdValue
import o.RoundStatus
import o.SenderId
import o.SnapshotIdValue
import o.SportsNameValue
import o.TourIdValue
import o.UseThisTeambuttonStatesValue

/** A team shared in a chat whose card was shown ("TeamCardLoaded"). */
class TeamCardLoadedEvent(
    private val channelUrl: ChannelUrl,
    private val creationFlow: CreationFlowValue,
    private val isCaption: CaptionFlag,
    private val messageId: MessageId,
    private val roundId: RoundIdValue,
    private val roundStatus: RoundStatus,
    private val senderId: SenderId,
    private val snapshotId: SnapshotIdValue,
    private val sportsName: SportsNameValue,
    private val tourId: TourIdValue,
    private val buttonState: UseThisTeambuttonStatesValue
) : AnalyticsEvent {
    /**
     * The shared helper sends the message id under "message_id" and the round status through
     * valueOf(), so changing it changes both events' maps.
     */
    override fun getProperties(): Map<String, Any> = teamCardProperties("TeamCardLoaded", channelUrl, creationFlow, isCaption,
        messageId, roundId, roundStatus, senderId, snapshotId, sportsName, tourId, buttonState)
}

/** A team shared in a chat whose card was tapped ("TeamCardClicked"). */
class TeamCardClickedEvent(
    private val channelUrl: ChannelUrl,
    private val creationFlow: CreationFlowValue,
    private val isCaption: CaptionFlag,
    private val messageId: MessageId,
    private val roundId: RoundIdValue,
    private val roundStatus: RoundStatus,
    private val senderId: SenderId,
    private val snapshotId: SnapshotIdValue,
    private val sportsName: SportsNameValue,
    private val tourId: TourIdValue,
    private val buttonState: UseThisTeambuttonStatesValue
) : AnalyticsEvent {
    /**
     * Differs from TeamCardLoadedEvent only in the event name it passes.
     */
    override fun getProperties(): Map<String, Any> = teamCardProperties("TeamCardClicked", channelUrl, creationFlow, isCaption,
        messageId, roundId, roundStatus, senderId, snapshotId, sportsName, tourId, buttonState)
}

/** The card events' properties, under the keys the TeamCardLoaded event sends them with. */
private fun teamCardProperties(
    eventName: String, channelUrl: ChannelUrl, creationFlow: CreationFlowValue, isCaption: CaptionFlag, messageId: MessageId,
    roundId: RoundIdValue, roundStatus: RoundStatus, senderId: SenderId, snapshotId: SnapshotIdValue, sportsName: SportsNameValue,
    tourId: TourIdValue, buttonState: UseThisTeambuttonStatesValue
): Map<String, Any> = hashMapOf(
    "eventName" to eventName,
    "channelUrl" to channelUrl.value,
    "creationFlow" to creationFlow.value,
    "isCaption" to isCaption.value,
    "message_id" to messageId.value,
    "roundId" to roundId.value,
    "roundStatus" to roundStatus.valueOf(),
    "senderId" to senderId.value,
    "snapshotId" to snapshotId.value,
    "sportsName" to sportsName.value,
    "tourId" to tourId.value,
    "useThisTeambuttonStates" to buttonState.value
)

/**
 * "Use this team" tapped on a shared team ("UseThisTeamClicked"), with the properties that the
 * chat knows; the properties given as null are left out.
 */
class UseThisButtonEvent(
    private val assistedYouToWin: AssistedYouToWinValue?,
    private val channelUrl: ChannelUrl,
    private val favouritedBy: FavouritedByValue?,
    private val favouritedByYou: AttributeIntValue,
    private val filterSelection: AttributeTypeName,
    private val formatExpert: String?,
    private val flagValue: FlagValue,
    private val motionValue: MotionValue,
    private val curveValue: CurveValue,
    private val keyValue: KeyValue,
    private val roundId: RoundIdValue,
    private val senderId: SenderId,
    private val snapshotId: SnapshotIdValue,
    private val sportsName: SportsNameValue,
    private val tourId: TourIdValue,
    private val dataType: DataTypeName,
    private val positionAttributes: PositionAttributes,
    private val scaleFlag: ScaleFlag,
    private val contestId: String?,
    private val constantFlag: ConstantFlag
) : AnalyticsEvent {
    // Builds a fresh map on every call, so callers may add to it without affecting later calls.
    override fun getProperties(): Map<String, Any> {
        // Several keys differ from the field names: flagValue goes out as guruSortingRank,
        // motionValue as guruTeamCount, curveValue as teamCardSortingRank, keyValue as
        // sortSelection, dataType as source, positionAttributes as selection, scaleFlag as
        // premiumFlag and constantFlag as tourPackFlag.
        val properties = hashMapOf<String, Any>(
            "eventName" to "UseThisTeamClicked",
            "channelUrl" to channelUrl.value,
            "favouritedByYou" to favouritedByYou.value,
            "filterSelection" to filterSelection.value,
            "guruSortingRank" to flagValue.value,
            "guruTeamCount" to motionValue.value,
            "teamCardSortingRank" to curveValue.value,
            "sortSelection" to keyValue.value,
            "roundId" to roundId.value,
            "senderId" to senderId.value,
            "snapshotId" to snapshotId.value,
            "sportsName" to sportsName.value,
            "tourId" to tourId.value,
            "source" to dataType.value,
            "selection" to positionAttributes.value,
            "premiumFlag" to scaleFlag.value,
            "tourPackFlag" to constantFlag.value
        )
        // A null optional leaves its key out rather than storing null; for example, a null
        // contestId gives a map with no "contestId". The two wrappers are unwrapped, while
        // formatExpert and contestId are put in as they are.
        assistedYouToWin?.let { properties["assistedYouToWin"] = it.value }
        favouritedBy?.let { properties["favouritedBy"] = it.value }
        formatExpert?.let { properties["formatExpert"] = it }
        contestId?.let { properties["contestId"] = it }
        // Answers the mutable HashMap as a read-only Map type.
        return properties
    }
}
