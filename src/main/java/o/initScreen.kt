package o

/** Value of an analytics event property: the number of groups. Equal when the values are equal. */
data class initScreen(val value: Int) {
    fun valueOf(): Int = value
}
