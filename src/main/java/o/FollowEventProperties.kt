package o

/*
 * Values of the follow button's analytics event properties (o.FollowButtonClient): each is sent
 * under its property name as getValue().
 */

/** The connection between the user and the other user (a MyConnectionStatus raw value). */
data class ConnectionStatus(val value: String)

/** The other user's type (a UserType raw value). */
data class OtherUserType(val value: String)

/** The row's position in the list it was shown in. */
data class SlotPosition(val value: Int)

/** The follow status after the click. */
data class FollowStatus(val value: String)
