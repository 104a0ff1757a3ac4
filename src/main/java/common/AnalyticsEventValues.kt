package common

// Values of the analytics events common.AnalyticsEvents builds; each is sent under its key (keys
// guessed, in the names the files read where they show them: channelUrl, channel_custom_type,
// channel_member_count, isAdmin, contactsondream11 ...).

/** The state the user switched to. (sent as activeState) */
data class ActiveState(val value: String)

/** Whether the user runs the contest. (sent as isContestAdmin) */
data class AdminFlag(val value: Boolean)

/** A time on the contest's arc, in milliseconds. (sent as arcTime) */
data class ArcTime(val value: Long)

/** An attribute's index. (sent as attribute) */
data class AttributeIndex(val value: Int)

/** What the user did. (sent as interaction) */
data class AttributeValues(val value: String)

/** The contest's behaviour. (sent as behaviour) */
data class BehaviourValue(val value: String)

/** Whether the user is the chat's admin. (sent as isAdmin) */
data class BoolValue(val value: Boolean)

/** Whether the answer came from the cache. (sent as cached) */
data class CacheFlag(val value: Boolean)

/** The chat's custom type. (sent as channel_custom_type) */
data class ChannelType(val value: String)

/** What the user confirmed. (sent as confirmationType) */
data class ConfirmationType(val value: String)

/** How many contacts are on the app (-1 when unknown). (sent as contactsondream11) */
data class ContactCount(val value: Int)

/** The contest's id. (sent as contestId) */
data class ContestId(val value: Long)

/** The contest's level. (sent as level) */
data class ContestLevel(val value: Int)

/** The page the contest was shown on. (sent as contestPage) */
data class ContestPage(val value: String)

/** The contest's slot. (sent as slot) */
data class ContestSlot(val value: Int)

/** A count. (sent as count) */
data class CountValue(val value: Int)

/** Where the contest was created. (sent as contestCreationSource) */
data class CreationSource(val value: String)

/** An amount. (sent as amount) */
data class DoubleValue(val value: Double)

/** Whether the app is on. (sent as enabled) */
data class EnabledFlag(val value: Boolean)

/** Whether the value is exact. (sent as exact) */
data class ExactFlag(val value: Boolean)

/** An extra switch. (sent as extra) */
data class ExtraFlag(val value: Boolean)

/** Whether the app was opened from an FC deep link ("true"/"false"). (sent as isFromFCDeeplink) */
data class FcDeeplinkState(val value: String)

/** How the item fits. (sent as fit) */
data class FitValue(val value: String)

/** A setting's switch. (sent as flagSetting) */
data class FlagSetting(val value: Boolean)

/** The flow the user is in. (sent as flow) */
data class FlowValue(val value: String)

/** The goal score. (sent as goalScore) */
data class GoalScore(val value: Double)

/** The group. (sent as group) */
data class GroupValue(val value: String)

/** A code. (sent as code) */
data class IntCode(val value: Int)

/** An index (-1 when unknown). (sent as index) */
data class IntParam(val value: Int)

/** How many members the chat has (-1 when unknown). (sent as channel_member_count) */
data class IntValue(val value: Int)

/** An interpolator's index. (sent as interpolator) */
data class InterpolatorIndex(val value: Int)

/** The contest's invite code. (sent as inviteCode) */
data class InviteCode(val value: String)

/** A key's switch. (sent as keyEnabled) */
data class KeyFlag(val value: Boolean)

/** Where the league was joined from. (sent as leagueJoinSource) */
data class LeagueSource(val value: String)

/** An id. (sent as id) */
data class LongId(val value: Long)

/** The other user's id (-1 when unknown). (sent as other_user_id) */
data class LongValue(val value: Long)

/** The media's type. (sent as mediaType) */
data class MediaType(val value: String)

/** The mode. (sent as mode) */
data class ModeName(val value: String)

/** The mode. (sent as mode) */
data class ModeValue(val value: String)

/** The row ("NATIVE"). (sent as row) */
data class NativeRow(val value: String)

/** The installed app ("" when not installed). (sent as installedApp) */
data class OptionalApp(val value: String)

/** A switch. (sent as flag) */
data class OptionalBool(val value: Boolean)

/** The cache. (sent as cache) */
data class OptionalCache(val value: String)

/** A label. (sent as label) */
data class OptionalLabel(val value: String)

/** A tag. (sent as tag) */
data class OptionalTag(val value: String)

/** A text. (sent as text) */
data class OptionalText(val value: String)

/** The pool's id ("-1" when unknown). (sent as poolId) */
data class PoolId(val value: String)

/** A position. (sent as position) */
data class PositionIndex(val value: Int)

/** A position. (sent as position) */
data class PositionValue(val value: Int)

/** Whether the contest is private. (sent as isPrivate) */
data class PrivateFlag(val value: Boolean)

/** Why the item was recommended. (sent as recoReason) */
data class RecoReason(val value: String)

/** Where the user registered from. (sent as registrationSource) */
data class RegistrationSourceValue(val value: String)

/** The request. (sent as request) */
data class RequestText(val value: String)

/** A row. (sent as row) */
data class RowIndex(val value: Int)

/** A row, as text. (sent as row) */
data class RowText(val value: String)

/** A score. (sent as score) */
data class ScoreValue(val value: Double)

/** A screen. (sent as screen) */
data class ScreenIndex(val value: Int)

/** A second switch. (sent as secondEnabled) */
data class SecondFlag(val value: Boolean)

/** What the user selected. (sent as selection) */
data class SelectionAttributes(val value: String)

/** A fixed marker (-1). (sent as sentinel) */
data class SentinelValue(val value: Int)

/** Where the contest was shared from. (sent as contestShareSource) */
data class ShareSource(val value: String)

/** When it started, in milliseconds. (sent as startTime) */
data class StartTime(val value: Long)

/** The connection's status. (sent as connectionStatus) */
data class StatusValue(val value: String)

/** The chat's URL. (sent as channelUrl) */
data class StringValue(val value: String)

/** The tab. (sent as tab) */
data class TabValue(val value: String)

/** When, in milliseconds. (sent as timestamp) */
data class TimestampValue(val value: Long)

/** The kind of update. (sent as updateType) */
data class UpdateType(val value: String)

/** Where it was placed. (sent as placement) */
data class ValueAttributes(val value: String)

/** A variable reference. (sent as variableRef) */
data class VariableRef(val value: Int)

/** The variant. (sent as variant) */
data class VariantValue(val value: String)

/** An x position. (sent as xPosition) */
data class XIndex(val value: Int)
