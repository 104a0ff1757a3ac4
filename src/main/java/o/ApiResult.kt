package o

import retrofit2.Response

/** The result of a call to the auth provider's API: a 2xx/3xx answer, an error answer, or a failure to call. */
sealed class ApiResult<out T> {
    class Success<out T>(private val response: Response<out T>) : ApiResult<T>() {
        fun response(): Response<out T> = response
    }

    class Error<out T>(val response: Response<out T>) : ApiResult<T>()

    class Exception(val throwable: Throwable) : ApiResult<Nothing>()
}
