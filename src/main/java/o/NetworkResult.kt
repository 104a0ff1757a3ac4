package o

/**
 * The outcome of a network call: the answer's data, an HTTP error answer (kept whole, status and
 * error body), or an exception raised before any answer came.
 */
sealed class NetworkResult<out T> {
    class Success<out T>(private val data: T) : NetworkResult<T>() {
        fun data(): T = data
    }

    class HttpError<out T>(private val response: ApiResponse) : NetworkResult<T>() {
        fun response(): ApiResponse = response
    }

    class ApiException(private val message: String?) : NetworkResult<Nothing>() {
        fun message(): String? = message
    }
}
