package shared

/**
 * What a follow button asks its view for: 1 confirm an unfollow, 3 the unblock sheet, 4 the
 * message that the other user's privacy stops the follow.
 */
class FollowUnFollowEvent(val eventType: Int)
