package o

import com.app.dream11.model.NewEvents

/** The user's answer to the unfollow confirmation, as the follow button reports it. */
object UnfollowTracker {
    fun track(tracker: AnalyticsTracker, selection: String, source: String?, otherUserId: Long?, connectionStatus: String?) {
        tracker.logEvent(NewEvents("ConfirmationPopup")
            .addProperty("selection", selection)
            .addProperty("confirmation_type", "unfollow_user")
            .addProperty("other_user_id", otherUserId)
            .addProperty("source", source)
            .addProperty("connectionStatus", connectionStatus))
    }
}
