package o

/*
 * Values of the chat message CTA click's analytics event properties (o.MessageCtaClicked): each
 * is sent under its property name as getValue().
 */

/** The chat tab that was selected. */
data class TabSelectedProperty(val value: String)

/** Whether the other user is blocked. */
data class BlockFlagProperty(val value: Boolean)

data class ChannelCustomTypeProperty(val value: String)

data class ChannelMemberCountProperty(val value: Int)

/** The chat connection's state when the CTA was clicked. */
data class ConnectionStatusProperty(val value: String)

data class CurrentLevelProperty(val value: String)

data class OtherUserIdProperty(val value: String)

/** Why the user was recommended. */
data class RecoReasonProperty(val value: String)

data class ScreenNameProperty(val value: String)
