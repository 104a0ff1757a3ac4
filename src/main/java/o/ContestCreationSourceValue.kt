package o

/** Value of an analytics event property: where the contest was created from ("Contestcreationsource"). Equal when the values are equal. */
data class ContestCreationSourceValue(val value: String) {
    fun value(): String = value
}
