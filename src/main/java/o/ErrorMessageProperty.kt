package o

/** An analytics event's error message, sent under its property name as getValue(). */
data class ErrorMessageProperty(val value: String)
