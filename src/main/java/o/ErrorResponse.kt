package o

/** The error body the feature-flag server answers a failed request with: `{"error": {"message": ...}}`. */
class ErrorResponse(private val error: Error?) {
    fun error(): Error? = error

    class Error(private val message: String?) {
        fun message(): String? = message
    }
}
