package o

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that measures and reports response times.
 *
 * Reports slow requests (exceeding threshold) to the callback.
 */
internal class ResponseTimeInterceptor(
    private val thresholdMs: Long,
    private val responseTimeCallback:
    (String, Double) -> Unit,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Record start time with high precision
        // System.nanoTime() is monotonic and not affected by system clock adjustments
        val t1 = System.nanoTime()

        // Execute the request
        val response = chain.proceed(request)

        // Calculate elapsed time in milliseconds
        // Convert nanoseconds to milliseconds with decimal precision
        val elapsedMs = (System.nanoTime() - t1) / 1_000_000.0

        // Report to callback if slow request
        if (elapsedMs > thresholdMs) {
            responseTimeCallback.invoke(
                    response.request.url.toString(),
                    elapsedMs
                )
        }

        return response
    }
}
