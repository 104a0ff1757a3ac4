package common

// Values of the "use this team" event's properties, as the team share card's events send them.

/** Whether the user has favourited the team (sent as favouritedByYou). */
data class AttributeIntValue(val value: Boolean)

/** The filter the user had selected (sent as filterSelection). */
data class AttributeTypeName(val value: String)

/** Whether the tour pack is on (sent as tourPackFlag). */
data class ConstantFlag(val value: Boolean)

/** The team card's sorting rank (sent as teamCardSortingRank). */
data class CurveValue(val value: Int)

/** Where the button was tapped: a one-to-one or group chat window, or the flow's source (sent as source). */
data class DataTypeName(val value: String)

/** The sort the user had selected (sent as sortSelection). */
data class KeyValue(val value: String)

/** The guru's team count (sent as guruTeamCount). */
data class MotionValue(val value: Int)

/** What the user chose to do with the team (sent as selection). */
data class PositionAttributes(val value: String)

/** Whether the team is a premium one (sent as premiumFlag). */
data class ScaleFlag(val value: Boolean)
