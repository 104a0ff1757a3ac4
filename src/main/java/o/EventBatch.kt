/*
 * Wraps an array of event bodies serialized under the key "batch"; equality compares array
 * contents, not array identity.
 */
package o

import com.garmeza.analytics.network.EventBody
import com.google.gson.annotations.SerializedName

data class EventBatch(
    @SerializedName("batch") val events: Array<EventBody> = emptyArray()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EventBatch
        if (!events.contentEquals(other.events)) return false
        return true
    }

    /**
     * Matches equals, so batches with equal contents hash alike.
     */
    override fun hashCode(): Int = events.contentHashCode()
}
