package o

/** Value of an analytics event property: the contest's category. Equal when the values are equal. */
data class releaseAll(val value: String) {
    fun valueOf(): String = value
}
