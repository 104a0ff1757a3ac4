package core

import com.app.dream11.model.NewEvents
import o.NonUiContext

/** The GIF sheet's events, sent through the app's tracker. */
object GifEvents {
    /** The user chose a media type (tab) in the sheet opened for the group's post. */
    @JvmStatic
    fun trackMediaTypeSelected(
        tracker: NonUiContext,
        mediaType: String,
        groupId: String,
        feedTrigger: String,
        postId: Int,
        swipeItemIndex: Long,
        isLeagueCardLive: Boolean
    ) {
        tracker.trackEvent(NewEvents("MediaTypeSelected")
            .addProperty("media_type", mediaType)
            .addProperty("group_id", groupId)
            .addProperty("feed_trigger", feedTrigger)
            .addProperty("post_id", postId)
            .addProperty("swipe_item_index", swipeItemIndex)
            .addProperty("is_league_card_live", isLeagueCardLive))
    }
}
