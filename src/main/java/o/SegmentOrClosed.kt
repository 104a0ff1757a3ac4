/*
 * Holds either a segment or the CHANNEL_CLOSED marker without boxing. Reading segment when closed
 * throws IllegalStateException.
 */
package o

@JvmInline
internal value class SegmentOrClosed<S : Segment<S>>(private val value: Any?) {
    val isClosed: Boolean get() = value === CHANNEL_CLOSED

    val segment: S
        get() {
            check(!isClosed) { "Does not contain segment" }
            @Suppress("UNCHECKED_CAST")
            return value as S
        }
}
