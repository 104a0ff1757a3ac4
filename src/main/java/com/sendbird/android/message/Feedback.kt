package com.sendbird.android.message

import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

/**
 * Represents the feedback from a user on a message.
 *
 * @property id The ID of the feedback.
 * @property rating The rating of the feedback.
 * @property comment Optional comment from the user.
 */
public data class Feedback(
    val id: Long,
    val rating: FeedbackRating,
    val comment: String?
) {
    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("id", id)
        addProperty("rating", rating.value)
        // A null comment is left out of the object entirely rather than written as a JSON null.
        addIfNonNull("comment", comment)
    }

    companion object {
        /**
         * Returns null when "id" or "rating" is absent, or when FeedbackRating.from yields nothing
         * for the rating string; "comment" alone is optional.
         */
        internal fun create(obj: JsonObject): Feedback? {
            val id = obj.getLongOrNull("id") ?: return null
            val rating = obj.getStringOrNull("rating")?.let { FeedbackRating.from(it) } ?: return null
            val comment = obj.getStringOrNull("comment")
            return Feedback(id, rating, comment)
        }
    }
}
