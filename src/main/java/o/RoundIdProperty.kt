package o

/**
 * Value of an analytics event property: the round's id ("roundId"). The event classes read it as
 * getValue() and as value(); both give the same value.
 */
data class RoundIdProperty(val value: Int) {
    fun value(): Int = value
}
