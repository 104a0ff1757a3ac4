package o

/** Value of an analytics event property: the contest's type. Equal when the values are equal. */
data class addToGoal(val value: String) {
    fun valueOf(): String = value
}
