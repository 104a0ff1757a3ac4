package o

/**
 * Millisecond time source; compare only values read from the same clock.
 */
interface Clock {
    /**
     * Gets time in milliseconds.
     */
    fun now(): Long
}
