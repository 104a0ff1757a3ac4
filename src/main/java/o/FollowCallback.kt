package o

/**
 * Told when a follow or unfollow request fails, with the failure's message
 * (o.FollowUnFollowInputData's callback).
 */
interface FollowCallback {
    fun onFailure(message: String)
}
