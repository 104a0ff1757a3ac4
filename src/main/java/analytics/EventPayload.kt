package analytics

/** An analytics event's payload: its properties by their wire names. */
interface EventPayload {
    fun toMap(): Map<String, Any>
}
