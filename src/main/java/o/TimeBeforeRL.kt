package o

/** Value of an analytics event property: the time before the round lock ("timeBeforeRL"). Equal when the values are equal. */
data class TimeBeforeRL(val value: Int) {
    fun Instrument(): Int = value
}
