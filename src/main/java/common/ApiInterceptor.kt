package common

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The last application interceptor of the REST client: the API answers in JSON, so a request
 * that names no accepted type asks for JSON.
 */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Accept") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Accept", "application/json").build())
    }
}
