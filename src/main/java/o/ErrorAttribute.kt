package o

/** The error a payment instrument's action ended with: its code and message. */
class ErrorAttribute(private val code: String, private val message: String) {
    fun code(): String = code

    fun message(): String = message
}
