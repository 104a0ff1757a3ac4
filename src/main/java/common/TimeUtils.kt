package common

/** The time that the chat's events are stamped with. */
object TimeUtils {
    /** Now, in milliseconds since the epoch. */
    @JvmStatic
    fun currentTimestamp(): Long = System.currentTimeMillis()
}
