package o

/** Value of an analytics event property: the flow the event was sent from. Equal when the values are equal. */
data class copy(val value: String) {
    fun Instrument(): String = value
}
