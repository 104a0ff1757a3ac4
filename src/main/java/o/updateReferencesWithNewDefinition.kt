package o

/** Value of an analytics event property: the contest's entry fee. Equal when the values are equal. */
data class updateReferencesWithNewDefinition(val value: Int) {
    fun Instrument(): Int = value
}
