package o

/**
 * Reports a media response that set cookies to the app's error reporter, with its url, status
 * code, error type (its X-ERROR-Type header, "NA" when absent) and headers.
 */
class ResponseErrorReporter private constructor() {
    companion object {
        fun report(uri: String, headers: String, responseCode: Int, errorType: String) {
            ErrorReporter.report(ResponseError("Media response $responseCode ($errorType) for $uri; headers: $headers"))
        }
    }

    /** The failure handed to the reporter for one response. */
    class ResponseError(message: String) : Exception(message)
}
