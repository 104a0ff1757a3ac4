/*
 * Every class keeps its arguments as optional wrappers. In getProperties it passes its event name
 * and a fixed list of key-to-value pairs to eventProperties, which builds a new map of eventName
 * plus only the pairs whose value is non-null. Key names are shared across events but not always
 * fed by the same wrapper type: row comes from NativeRow, RowText or RowIndex; screen from
 * ScreenIndex or ScreenName; mode from ModeValue or ModeName; flag from FlagValue or OptionalBool;
 * position from PositionIndex or PositionValue. The two contest events also take placeholder
 * arguments that never reach the map, plus a second constructor that nulls arguments by a bit
 * mask.
 */
package common

import app.AnalyticsEvent
import o.ContestCategory
import o.ContestType
import o.ErrorMessage
import o.EventSource
import o.PhonebookSize
import o.ScreenName
import o.TimeSpent
import o.WalletName

// The events common.AnalyticsEvents tracks: each sends its name as "eventName" (named after the
// class: guessed) and each of its values that is set under the value's key.

/** "Selection" */
class SelectionEvent(
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val intValue: IntValue?,
    private val statusValue: StatusValue?,
    private val flagValue: FlagValue?,
    private val longValue: LongValue?,
    private val modeValue: ModeValue?,
    private val intParam: IntParam?,
    private val eventSource: EventSource?,
) : AnalyticsEvent {
    /**
     * Up to nine entries plus eventName. Here flag is filled from a FlagValue, while RequestEvent
     * fills the same key from an OptionalBool. index appears in no other event. Example: if only
     * stringValue and eventSource are given and their values are non-null, the map has three keys:
     * eventName "Selection", channelUrl and source.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Selection",
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "channel_member_count" to intValue?.value,
        "connectionStatus" to statusValue?.value,
        "flag" to flagValue?.value,
        "other_user_id" to longValue?.value,
        "mode" to modeValue?.value,
        "index" to intParam?.value,
        "source" to eventSource?.value,
    )
}

/** "Source" */
class SourceEvent(
    private val intCode: IntCode?,
    private val eventSource: EventSource?,
) : AnalyticsEvent {
    /**
     * The smallest shape here, with at most three entries. If both arguments are null, the map
     * holds only eventName "Source". A null wrapper and a wrapper whose value is null both leave
     * the key out, since the safe call yields null either way.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Source",
        "code" to intCode?.value,
        "source" to eventSource?.value,
    )
}

/** "Interaction" */
class InteractionEvent(
    private val statusValue: StatusValue?,
    private val attributeValues: AttributeValues?,
    private val longValue: LongValue?,
    private val eventSource: EventSource?,
) : AnalyticsEvent {
    /**
     * interaction is taken from an AttributeValues and appears only in this event.
     * connectionStatus is also sent by SelectionEvent, OptionalEvent and FlowEvent, each from a
     * StatusValue.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Interaction",
        "connectionStatus" to statusValue?.value,
        "interaction" to attributeValues?.value,
        "other_user_id" to longValue?.value,
        "source" to eventSource?.value,
    )
}

/** "Channel" */
class ChannelEvent(
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val intValue: IntValue?,
    private val boolValue: BoolValue?,
    private val longValue: LongValue?,
    private val eventSource: EventSource?,
) : AnalyticsEvent {
    /**
     * ChannelEvent, ChannelCompletedEvent, FeatureEvent and CompactEvent take the same six wrapper
     * types in the same order and send the same six keys. The same arguments therefore give maps
     * that differ only in eventName.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Channel",
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "channel_member_count" to intValue?.value,
        "isAdmin" to boolValue?.value,
        "other_user_id" to longValue?.value,
        "source" to eventSource?.value,
    )
}

/** "ChannelCompleted" */
class ChannelCompletedEvent(
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val intValue: IntValue?,
    private val boolValue: BoolValue?,
    private val longValue: LongValue?,
    private val eventSource: EventSource?,
) : AnalyticsEvent {
    /**
     * Same keys and wrappers as ChannelEvent, so two events built from identical arguments are
     * told apart downstream only by "Channel" versus "ChannelCompleted".
     */
    override fun getProperties(): Map<String, Any> = eventProperties("ChannelCompleted",
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "channel_member_count" to intValue?.value,
        "isAdmin" to boolValue?.value,
        "other_user_id" to longValue?.value,
        "source" to eventSource?.value,
    )
}

/** "Feature" */
class FeatureEvent(
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val intValue: IntValue?,
    private val boolValue: BoolValue?,
    private val longValue: LongValue?,
    private val eventSource: EventSource?,
) : AnalyticsEvent {
    /**
     * Another of the four six-key channel shapes. FeatureWidgetEvent is close to it but has no
     * longValue, so it sends group in place of other_user_id.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Feature",
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "channel_member_count" to intValue?.value,
        "isAdmin" to boolValue?.value,
        "other_user_id" to longValue?.value,
        "source" to eventSource?.value,
    )
}

/** "NewEventRecord" */
class NewEventRecord(
    private val contactCount: ContactCount?,
    private val phonebookSize: PhonebookSize?,
    private val stringValue: StringValue?,
    private val flowValue: FlowValue?,
    private val groupValue: GroupValue?,
    private val boolValue: BoolValue?,
    private val eventSource: EventSource?,
    private val timeSpent: TimeSpent?,
) : AnalyticsEvent {
    /**
     * Up to eight entries. SizeOfPhonebook is the one key in this file that starts with a capital
     * letter. Keys go into the map exactly as written, so changing their case makes a different
     * property downstream. timeSpent is sent by no other event.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("NewEventRecord",
        "contactsondream11" to contactCount?.value,
        "SizeOfPhonebook" to phonebookSize?.value,
        "channelUrl" to stringValue?.value,
        "flow" to flowValue?.value,
        "group" to groupValue?.value,
        "isAdmin" to boolValue?.value,
        "source" to eventSource?.value,
        "timeSpent" to timeSpent?.value,
    )
}

/** "FeatureWidget" */
class FeatureWidgetEvent(
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val intValue: IntValue?,
    private val groupValue: GroupValue?,
    private val boolValue: BoolValue?,
    private val eventSource: EventSource?,
) : AnalyticsEvent {
    /**
     * Sends channelUrl, channel_custom_type, channel_member_count, group, isAdmin and source. It
     * is the FeatureEvent shape with group replacing other_user_id.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("FeatureWidget",
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "channel_member_count" to intValue?.value,
        "group" to groupValue?.value,
        "isAdmin" to boolValue?.value,
        "source" to eventSource?.value,
    )
}

/** "ActiveState" */
class ActiveStateEvent(
    private val activeState: ActiveState?,
    private val optionalText: OptionalText?,
    private val eventSource: EventSource?,
    private val updateType: UpdateType?,
) : AnalyticsEvent {
    /**
     * No channel keys at all. text and updateType appear only here, so a full map has at most five
     * entries: eventName, activeState, text, source and updateType.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("ActiveState",
        "activeState" to activeState?.value,
        "text" to optionalText?.value,
        "source" to eventSource?.value,
        "updateType" to updateType?.value,
    )
}

/** "Path" */
class PathEvent(
    private val startTime: StartTime?,
    private val intCode: IntCode?,
    private val screenIndex: ScreenIndex?,
    private val optionalTag: OptionalTag?,
    private val eventSource: EventSource?,
) : AnalyticsEvent {
    /**
     * screen comes from a ScreenIndex here and in ReleaseEvent, while ScreenEvent and
     * ScreenCancelledEvent fill it from a ScreenName. The same key can therefore carry values of
     * different kinds depending on eventName. code is shared with SourceEvent, both from IntCode.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Path",
        "startTime" to startTime?.value,
        "code" to intCode?.value,
        "screen" to screenIndex?.value,
        "tag" to optionalTag?.value,
        "source" to eventSource?.value,
    )
}

/** "Contest" */
class ContestEvent(
    private val behaviourValue: BehaviourValue?,
    private val unset1: Any? = null,
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val intValue: IntValue?,
    private val unset2: Any? = null,
    private val contestCategory: ContestCategory?,
    private val poolId: PoolId?,
    private val contestPage: ContestPage?,
    private val contestSlot: ContestSlot?,
    private val contestType: ContestType?,
    private val goalScore: GoalScore?,
    private val variableRef: VariableRef?,
    private val longId: LongId?,
    private val scoreValue: ScoreValue?,
    private val errorMessage: ErrorMessage?,
    private val keyFlag: KeyFlag?,
    private val exactFlag: ExactFlag?,
    private val inviteCode: InviteCode?,
    private val boolValue: BoolValue?,
    private val privateFlag: PrivateFlag?,
    private val extraFlag: ExtraFlag?,
    private val adminFlag: AdminFlag?,
    private val contestLevel: ContestLevel?,
    private val optionalLabel: OptionalLabel?,
    private val longValue: LongValue?,
    private val doubleValue: DoubleValue?,
    private val attributeIndex: AttributeIndex?,
    private val positionIndex: PositionIndex?,
    private val xIndex: XIndex?,
    private val interpolatorIndex: InterpolatorIndex?,
) : AnalyticsEvent {
    /** The generated events' form: each argument whose bit is set in [mask] is left unset. */
    constructor(behaviourValue: BehaviourValue?, unset1: Any?, stringValue: StringValue?, channelType: ChannelType?, intValue: IntValue?, unset2: Any?, contestCategory: ContestCategory?, poolId: PoolId?, contestPage: ContestPage?, contestSlot: ContestSlot?, contestType: ContestType?, goalScore: GoalScore?, variableRef: VariableRef?, longId: LongId?, scoreValue: ScoreValue?, errorMessage: ErrorMessage?, keyFlag: KeyFlag?, exactFlag: ExactFlag?, inviteCode: InviteCode?, boolValue: BoolValue?, privateFlag: PrivateFlag?, extraFlag: ExtraFlag?, adminFlag: AdminFlag?, contestLevel: ContestLevel?, optionalLabel: OptionalLabel?, longValue: LongValue?, doubleValue: DoubleValue?, attributeIndex: AttributeIndex?, positionIndex: PositionIndex?, xIndex: XIndex?, interpolatorIndex: InterpolatorIndex?, mask: Int) : this(if ((mask and 1) != 0) null else behaviourValue, if ((mask and 2) != 0) null else unset1, if ((mask and 4) != 0) null else stringValue, if ((mask and 8) != 0) null else channelType, if ((mask and 16) != 0) null else intValue, if ((mask and 32) != 0) null else unset2, if ((mask and 64) != 0) null else contestCategory, if ((mask and 128) != 0) null else poolId, if ((mask and 256) != 0) null else contestPage, if ((mask and 512) != 0) null else contestSlot, if ((mask and 1024) != 0) null else contestType, if ((mask and 2048) != 0) null else goalScore, if ((mask and 4096) != 0) null else variableRef, if ((mask and 8192) != 0) null else longId, if ((mask and 16384) != 0) null else scoreValue, if ((mask and 32768) != 0) null else errorMessage, if ((mask and 65536) != 0) null else keyFlag, if ((mask and 131072) != 0) null else exactFlag, if ((mask and 262144) != 0) null else inviteCode, if ((mask and 524288) != 0) null else boolValue, if ((mask and 1048576) != 0) null else privateFlag, if ((mask and 2097152) != 0) null else extraFlag, if ((mask and 4194304) != 0) null else adminFlag, if ((mask and 8388608) != 0) null else contestLevel, if ((mask and 16777216) != 0) null else optionalLabel, if ((mask and 33554432) != 0) null else longValue, if ((mask and 67108864) != 0) null else doubleValue, if ((mask and 134217728) != 0) null else attributeIndex, if ((mask and 268435456) != 0) null else positionIndex, if ((mask and 536870912) != 0) null else xIndex, if ((mask and 1073741824) != 0) null else interpolatorIndex)

    /**
     * Up to 29 entries plus eventName. unset1 and unset2 are stored but no pair reads them, so
     * they never reach the map. In the mask constructor the n-th argument is nulled when bit
     * 2^(n-1) is set. Example: mask 5 = 1 + 4 nulls behaviourValue and stringValue, dropping
     * behaviour and channelUrl. Mask 34 = 2 + 32 nulls only the two placeholders and leaves the
     * map unchanged. Its 31 bits cover all 31 arguments.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Contest",
        "behaviour" to behaviourValue?.value,
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "channel_member_count" to intValue?.value,
        "contestCategory" to contestCategory?.value,
        "poolId" to poolId?.value,
        "contestPage" to contestPage?.value,
        "slot" to contestSlot?.value,
        "contestType" to contestType?.value,
        "goalScore" to goalScore?.value,
        "variableRef" to variableRef?.value,
        "id" to longId?.value,
        "score" to scoreValue?.value,
        "errorMessage" to errorMessage?.value,
        "keyEnabled" to keyFlag?.value,
        "exact" to exactFlag?.value,
        "inviteCode" to inviteCode?.value,
        "isAdmin" to boolValue?.value,
        "isPrivate" to privateFlag?.value,
        "extra" to extraFlag?.value,
        "isContestAdmin" to adminFlag?.value,
        "level" to contestLevel?.value,
        "label" to optionalLabel?.value,
        "other_user_id" to longValue?.value,
        "amount" to doubleValue?.value,
        "attribute" to attributeIndex?.value,
        "position" to positionIndex?.value,
        "xPosition" to xIndex?.value,
        "interpolator" to interpolatorIndex?.value,
    )
}

/** "ContestExtended" */
class ContestExtendedEvent(
    private val unset1: Any? = null,
    private val behaviourValue: BehaviourValue?,
    private val unset2: Any? = null,
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val intValue: IntValue?,
    private val unset3: Any? = null,
    private val contestCategory: ContestCategory?,
    private val poolId: PoolId?,
    private val contestPage: ContestPage?,
    private val contestSlot: ContestSlot?,
    private val contestType: ContestType?,
    private val goalScore: GoalScore?,
    private val variableRef: VariableRef?,
    private val longId: LongId?,
    private val scoreValue: ScoreValue?,
    private val keyFlag: KeyFlag?,
    private val inviteCode: InviteCode?,
    private val boolValue: BoolValue?,
    private val unset4: Any? = null,
    private val privateFlag: PrivateFlag?,
    private val extraFlag: ExtraFlag?,
    private val adminFlag: AdminFlag?,
    private val secondFlag: SecondFlag?,
    private val leagueSource: LeagueSource?,
    private val modeName: ModeName?,
    private val contestLevel: ContestLevel?,
    private val optionalLabel: OptionalLabel?,
    private val doubleValue: DoubleValue?,
    private val sentinelValue: SentinelValue?,
    private val attributeIndex: AttributeIndex?,
    private val positionValue: PositionValue?,
    private val xIndex: XIndex?,
    private val interpolatorIndex: InterpolatorIndex?,
) : AnalyticsEvent {
    /** The generated events' form: each argument whose bit is set in [mask] is left unset. */
    constructor(unset1: Any?, behaviourValue: BehaviourValue?, unset2: Any?, stringValue: StringValue?, channelType: ChannelType?, intValue: IntValue?, unset3: Any?, contestCategory: ContestCategory?, poolId: PoolId?, contestPage: ContestPage?, contestSlot: ContestSlot?, contestType: ContestType?, goalScore: GoalScore?, variableRef: VariableRef?, longId: LongId?, scoreValue: ScoreValue?, keyFlag: KeyFlag?, inviteCode: InviteCode?, boolValue: BoolValue?, unset4: Any?, privateFlag: PrivateFlag?, extraFlag: ExtraFlag?, adminFlag: AdminFlag?, secondFlag: SecondFlag?, leagueSource: LeagueSource?, modeName: ModeName?, contestLevel: ContestLevel?, optionalLabel: OptionalLabel?, doubleValue: DoubleValue?, sentinelValue: SentinelValue?, attributeIndex: AttributeIndex?, positionValue: PositionValue?, xIndex: XIndex?, interpolatorIndex: InterpolatorIndex?, mask: Int) : this(if ((mask and 1) != 0) null else unset1, if ((mask and 2) != 0) null else behaviourValue, if ((mask and 4) != 0) null else unset2, if ((mask and 8) != 0) null else stringValue, if ((mask and 16) != 0) null else channelType, if ((mask and 32) != 0) null else intValue, if ((mask and 64) != 0) null else unset3, if ((mask and 128) != 0) null else contestCategory, if ((mask and 256) != 0) null else poolId, if ((mask and 512) != 0) null else contestPage, if ((mask and 1024) != 0) null else contestSlot, if ((mask and 2048) != 0) null else contestType, if ((mask and 4096) != 0) null else goalScore, if ((mask and 8192) != 0) null else variableRef, if ((mask and 16384) != 0) null else longId, if ((mask and 32768) != 0) null else scoreValue, if ((mask and 65536) != 0) null else keyFlag, if ((mask and 131072) != 0) null else inviteCode, if ((mask and 262144) != 0) null else boolValue, if ((mask and 524288) != 0) null else unset4, if ((mask and 1048576) != 0) null else privateFlag, if ((mask and 2097152) != 0) null else extraFlag, if ((mask and 4194304) != 0) null else adminFlag, if ((mask and 8388608) != 0) null else secondFlag, if ((mask and 16777216) != 0) null else leagueSource, if ((mask and 33554432) != 0) null else modeName, if ((mask and 67108864) != 0) null else contestLevel, if ((mask and 134217728) != 0) null else optionalLabel, if ((mask and 268435456) != 0) null else doubleValue, if ((mask and 536870912) != 0) null else sentinelValue, if ((mask and 1073741824) != 0) null else attributeIndex, positionValue, xIndex, interpolatorIndex)

    /**
     * Up to 30 entries plus eventName. Compared with ContestEvent it lacks errorMessage, exact and
     * other_user_id, adds secondEnabled, leagueJoinSource, mode and sentinel, and fills position
     * from a PositionValue. Arguments sit in other positions, so the same mask means something
     * else: bit 2 nulls behaviourValue here but unset1 in ContestEvent. Bits 1 through 1073741824
     * reach only the first 31 of the 34 arguments; positionValue, xIndex and interpolatorIndex
     * always pass through as given.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("ContestExtended",
        "behaviour" to behaviourValue?.value,
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "channel_member_count" to intValue?.value,
        "contestCategory" to contestCategory?.value,
        "poolId" to poolId?.value,
        "contestPage" to contestPage?.value,
        "slot" to contestSlot?.value,
        "contestType" to contestType?.value,
        "goalScore" to goalScore?.value,
        "variableRef" to variableRef?.value,
        "id" to longId?.value,
        "score" to scoreValue?.value,
        "keyEnabled" to keyFlag?.value,
        "inviteCode" to inviteCode?.value,
        "isAdmin" to boolValue?.value,
        "isPrivate" to privateFlag?.value,
        "extra" to extraFlag?.value,
        "isContestAdmin" to adminFlag?.value,
        "secondEnabled" to secondFlag?.value,
        "leagueJoinSource" to leagueSource?.value,
        "mode" to modeName?.value,
        "level" to contestLevel?.value,
        "label" to optionalLabel?.value,
        "amount" to doubleValue?.value,
        "sentinel" to sentinelValue?.value,
        "attribute" to attributeIndex?.value,
        "position" to positionValue?.value,
        "xPosition" to xIndex?.value,
        "interpolator" to interpolatorIndex?.value,
    )
}

/** "Variant" */
class VariantEvent(
    private val fcDeeplinkState: FcDeeplinkState?,
    private val registrationSourceValue: RegistrationSourceValue?,
    private val optionalCache: OptionalCache?,
    private val variantValue: VariantValue?,
) : AnalyticsEvent {
    /**
     * isFromFCDeeplink keeps its inner capitals as written. registrationSource and variant are
     * also sent by ErrorVariantEvent. cache comes from an OptionalCache, while FlowEvent sends a
     * different key, cached, from a CacheFlag.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Variant",
        "isFromFCDeeplink" to fcDeeplinkState?.value,
        "registrationSource" to registrationSourceValue?.value,
        "cache" to optionalCache?.value,
        "variant" to variantValue?.value,
    )
}

/** "Request" */
class RequestEvent(
    private val stringValue: StringValue?,
    private val requestText: RequestText?,
    private val selectionAttributes: SelectionAttributes?,
    private val eventSource: EventSource?,
    private val optionalBool: OptionalBool?,
) : AnalyticsEvent {
    /**
     * selection is shared with OptionalEvent, both from SelectionAttributes. request appears only
     * here, and flag is filled from an OptionalBool rather than SelectionEvent's FlagValue.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Request",
        "channelUrl" to stringValue?.value,
        "request" to requestText?.value,
        "selection" to selectionAttributes?.value,
        "source" to eventSource?.value,
        "flag" to optionalBool?.value,
    )
}

/** "Release" */
class ReleaseEvent(
    private val shareSource: ShareSource?,
    private val creationSource: CreationSource?,
    private val stringValue: StringValue?,
    private val intValue: IntValue?,
    private val contestCategory: ContestCategory?,
    private val contestId: ContestId?,
    private val contestType: ContestType?,
    private val countValue: CountValue?,
    private val flowValue: FlowValue?,
    private val screenIndex: ScreenIndex?,
    private val attributeIndex: AttributeIndex?,
    private val arcTime: ArcTime?,
    private val interpolatorIndex: InterpolatorIndex?,
) : AnalyticsEvent {
    /**
     * Up to 13 entries and no source key, since no EventSource is taken. contestShareSource,
     * contestCreationSource, count and arcTime appear only here. The contest is identified by
     * contestId, not by the id and poolId keys that the two contest events send.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Release",
        "contestShareSource" to shareSource?.value,
        "contestCreationSource" to creationSource?.value,
        "channelUrl" to stringValue?.value,
        "channel_member_count" to intValue?.value,
        "contestCategory" to contestCategory?.value,
        "contestId" to contestId?.value,
        "contestType" to contestType?.value,
        "count" to countValue?.value,
        "flow" to flowValue?.value,
        "screen" to screenIndex?.value,
        "attribute" to attributeIndex?.value,
        "arcTime" to arcTime?.value,
        "interpolator" to interpolatorIndex?.value,
    )
}

/** "NativeError" */
class NativeErrorEvent(
    private val nativeRow: NativeRow?,
    private val errorMessage: ErrorMessage?,
    private val valueAttributes: ValueAttributes?,
    private val walletName: WalletName?,
) : AnalyticsEvent {
    /**
     * WalletEvent's three keys (row, placement and walletName, from the same wrapper types) plus
     * errorMessage. With only an errorMessage set, the map is eventName "NativeError" and
     * errorMessage.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("NativeError",
        "row" to nativeRow?.value,
        "errorMessage" to errorMessage?.value,
        "placement" to valueAttributes?.value,
        "walletName" to walletName?.value,
    )
}

/** "ErrorVariant" */
class ErrorVariantEvent(
    private val errorMessage: ErrorMessage?,
    private val registrationSourceValue: RegistrationSourceValue?,
    private val eventSource: EventSource?,
    private val variantValue: VariantValue?,
) : AnalyticsEvent {
    /**
     * Shares registrationSource and variant with VariantEvent. It adds errorMessage and source and
     * has no isFromFCDeeplink or cache, so at most five entries.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("ErrorVariant",
        "errorMessage" to errorMessage?.value,
        "registrationSource" to registrationSourceValue?.value,
        "source" to eventSource?.value,
        "variant" to variantValue?.value,
    )
}

/** "ChannelType" */
class ChannelTypeEvent(
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val rowText: RowText?,
    private val boolValue: BoolValue?,
    private val longValue: LongValue?,
    private val eventSource: EventSource?,
) : AnalyticsEvent {
    /**
     * The ChannelEvent shape with channel_member_count replaced by row, filled from a RowText.
     * Elsewhere row comes from a NativeRow or a RowIndex.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("ChannelType",
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "row" to rowText?.value,
        "isAdmin" to boolValue?.value,
        "other_user_id" to longValue?.value,
        "source" to eventSource?.value,
    )
}

/** "Screen" */
class ScreenEvent(
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val intValue: IntValue?,
    private val boolValue: BoolValue?,
    private val timestampValue: TimestampValue?,
    private val screenName: ScreenName?,
) : AnalyticsEvent {
    /**
     * No source key. timestamp appears only in this event and ScreenCancelledEvent, and screen
     * comes from a ScreenName, unlike PathEvent and ReleaseEvent.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Screen",
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "channel_member_count" to intValue?.value,
        "isAdmin" to boolValue?.value,
        "timestamp" to timestampValue?.value,
        "screen" to screenName?.value,
    )
}

/** "ScreenCancelled" */
class ScreenCancelledEvent(
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val intValue: IntValue?,
    private val boolValue: BoolValue?,
    private val timestampValue: TimestampValue?,
    private val screenName: ScreenName?,
) : AnalyticsEvent {
    /**
     * Same six wrappers and keys as ScreenEvent, so only eventName separates a cancelled screen
     * from a shown one in the sent map.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("ScreenCancelled",
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "channel_member_count" to intValue?.value,
        "isAdmin" to boolValue?.value,
        "timestamp" to timestampValue?.value,
        "screen" to screenName?.value,
    )
}

/** "Media" */
class MediaEvent(
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val intValue: IntValue?,
    private val boolValue: BoolValue?,
    private val mediaType: MediaType?,
    private val longValue: LongValue?,
) : AnalyticsEvent {
    /**
     * No source key, since no EventSource is taken. mediaType appears only here. With every
     * argument set, the map has seven entries.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Media",
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "channel_member_count" to intValue?.value,
        "isAdmin" to boolValue?.value,
        "mediaType" to mediaType?.value,
        "other_user_id" to longValue?.value,
    )
}

/** "Sparse" */
class SparseEvent(
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val intValue: IntValue?,
    private val flagSetting: FlagSetting?,
    private val boolValue: BoolValue?,
    private val longValue: LongValue?,
    private val eventSource: EventSource?,
) : AnalyticsEvent {
    /**
     * The ChannelEvent keys plus flagSetting, so at most seven entries besides eventName when all
     * are set. flagSetting is sent by no other event.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Sparse",
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "channel_member_count" to intValue?.value,
        "flagSetting" to flagSetting?.value,
        "isAdmin" to boolValue?.value,
        "other_user_id" to longValue?.value,
        "source" to eventSource?.value,
    )
}

/** "Compact" */
class CompactEvent(
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val intValue: IntValue?,
    private val boolValue: BoolValue?,
    private val longValue: LongValue?,
    private val eventSource: EventSource?,
) : AnalyticsEvent {
    /**
     * Same six wrappers and keys as ChannelEvent. eventName "Compact" is the only difference in
     * the map.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Compact",
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "channel_member_count" to intValue?.value,
        "isAdmin" to boolValue?.value,
        "other_user_id" to longValue?.value,
        "source" to eventSource?.value,
    )
}

/** "Wallet" */
class WalletEvent(
    private val nativeRow: NativeRow?,
    private val valueAttributes: ValueAttributes?,
    private val walletName: WalletName?,
) : AnalyticsEvent {
    /**
     * At most three entries plus eventName. NativeErrorEvent sends these same three keys with an
     * errorMessage added.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Wallet",
        "row" to nativeRow?.value,
        "placement" to valueAttributes?.value,
        "walletName" to walletName?.value,
    )
}

/** "InstalledApp" */
class InstalledAppEvent(
    private val enabledFlag: EnabledFlag?,
    private val optionalApp: OptionalApp?,
    private val registrationSourceValue: RegistrationSourceValue?,
    private val eventSource: EventSource?,
) : AnalyticsEvent {
    /**
     * enabled and installedApp appear only here. registrationSource and source are shared with
     * ErrorVariantEvent.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("InstalledApp",
        "enabled" to enabledFlag?.value,
        "installedApp" to optionalApp?.value,
        "registrationSource" to registrationSourceValue?.value,
        "source" to eventSource?.value,
    )
}

/** "Optional" */
class OptionalEvent(
    private val tabValue: TabValue?,
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val intValue: IntValue?,
    private val confirmationType: ConfirmationType?,
    private val statusValue: StatusValue?,
    private val rowIndex: RowIndex?,
    private val flowValue: FlowValue?,
    private val groupValue: GroupValue?,
    private val boolValue: BoolValue?,
    private val longValue: LongValue?,
    private val modeValue: ModeValue?,
    private val selectionAttributes: SelectionAttributes?,
    private val eventSource: EventSource?,
) : AnalyticsEvent {
    /**
     * The widest channel shape, with up to 14 entries. tab and row, the latter from a RowIndex,
     * are shared with FlowEvent, and confirmationType appears only here. Example: with only
     * tabValue and modeValue set, the map holds eventName "Optional", tab and mode.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Optional",
        "tab" to tabValue?.value,
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "channel_member_count" to intValue?.value,
        "confirmationType" to confirmationType?.value,
        "connectionStatus" to statusValue?.value,
        "row" to rowIndex?.value,
        "flow" to flowValue?.value,
        "group" to groupValue?.value,
        "isAdmin" to boolValue?.value,
        "other_user_id" to longValue?.value,
        "mode" to modeValue?.value,
        "selection" to selectionAttributes?.value,
        "source" to eventSource?.value,
    )
}

/** "Flow" */
class FlowEvent(
    private val tabValue: TabValue?,
    private val cacheFlag: CacheFlag?,
    private val stringValue: StringValue?,
    private val channelType: ChannelType?,
    private val intValue: IntValue?,
    private val statusValue: StatusValue?,
    private val rowIndex: RowIndex?,
    private val errorMessage: ErrorMessage?,
    private val flowValue: FlowValue?,
    private val boolValue: BoolValue?,
    private val longValue: LongValue?,
    private val recoReason: RecoReason?,
    private val fitValue: FitValue?,
    private val eventSource: EventSource?,
) : AnalyticsEvent {
    /**
     * Up to 14 entries. cached, recoReason and fit appear only here. errorMessage is shared with
     * ContestEvent, NativeErrorEvent and ErrorVariantEvent, each from the same ErrorMessage type.
     */
    override fun getProperties(): Map<String, Any> = eventProperties("Flow",
        "tab" to tabValue?.value,
        "cached" to cacheFlag?.value,
        "channelUrl" to stringValue?.value,
        "channel_custom_type" to channelType?.value,
        "channel_member_count" to intValue?.value,
        "connectionStatus" to statusValue?.value,
        "row" to rowIndex?.value,
        "errorMessage" to errorMessage?.value,
        "flow" to flowValue?.value,
        "isAdmin" to boolValue?.value,
        "other_user_id" to longValue?.value,
        "recoReason" to recoReason?.value,
        "fit" to fitValue?.value,
        "source" to eventSource?.value,
    )
}

/** The event's name and its values that are set. */
private fun eventProperties(eventName: String, vararg values: Pair<String, Any?>): Map<String, Any> {
    // A new HashMap is built on every call, so maps from separate calls are independent. The key
    // order a caller iterates follows hashing, not the order in which the pairs are listed.
    val properties = HashMap<String, Any>()
    // Written before the pairs, so a pair keyed "eventName" would overwrite it, though no event in
    // this file uses that key. Since this entry is always put, a returned map is never empty.
    properties["eventName"] = eventName
    for ((key, value) in values) {
        // Null values are skipped, not stored, so the map never holds null and an absent key means
        // no value was given. If two pairs shared a key, the later non-null one would win.
        if (value != null) properties[key] = value
    }
    // Returned as the read-only Map type that each getProperties declares.
    return properties
}
