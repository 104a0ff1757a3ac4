package o

import kotlin.Pair

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Interceptor that manages token refresh on auth failures.
 *
 * This interceptor:
 * - Adds auth headers to outgoing requests
 * - Handles 401 (Unauthorized) responses and responses flagged by [Session.shouldRetry]
 *   by retrying, triggering a token refresh or clearing the session
 *
 * @see Session
 */
class TokenRefreshInterceptor(
    private val callback: Session,
) : Interceptor {

    /** The token for which a refresh was last triggered - used to deduplicate refresh calls */
    private var lastToken = ""

    /** Timestamp of last refresh attempt - used to detect a stale refresh */
    @Volatile
    private var lastRefreshMs = System.currentTimeMillis() - 9999L

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldToken = callback.currentToken() ?: ""

        // Add auth header to the request
        var request = chain.request()
        request = withAuth(request)

        val response = chain.proceed(request)
        val responseBody = response.body
        val bodyString = responseBody?.string()
        val mediaType = responseBody?.contentType()

        val httpStatusCode = response.code

        // Check if we need to handle auth errors
        val needsAuthHandling = httpStatusCode == 401 ||
            callback.shouldRetry(httpStatusCode, bodyString, request.url.toString())

        if (needsAuthHandling) {
            synchronized(this) {
                val latestToken = callback.currentToken() ?: ""

                when {
                    // Case 1: Latest token differs from what was in request
                    // This means a refresh happened since the request started - just retry
                    oldToken != latestToken -> {
                        val newRequest = withAuth(request)
                        return chain.proceed(newRequest)
                    }

                    // Case 2: A refresh was already triggered for this token, return 403
                    lastToken == latestToken -> {
                        return response.newBuilder()
                            .code(403)
                            .body(bodyString?.toResponseBody(mediaType))
                            .build()
                    }

                    // Case 3: Current token needs refresh
                    else -> {
                        val shouldRegenerate = callback.shouldRefresh(
                            httpStatusCode,
                            bodyString,
                            request.url.toString()
                        )

                        // A fallback token is only asked for when the last refresh is stale;
                        // "500" means there is none
                        val stale = isStale()
                        val addLoginFailure = if (stale) {
                            callback.fallbackToken()
                        } else {
                            "500"
                        }

                        when {
                            // Fallback token available - retry with the current auth header
                            addLoginFailure != "500" && !addLoginFailure.isNullOrBlank() -> {
                                val newRequest = withAuth(request)
                                return chain.proceed(newRequest)
                            }

                            // Refresh or clear the session and return failure response
                            else -> {
                                // Update last refresh timestamp
                                lastRefreshMs = System.currentTimeMillis()

                                when (addLoginFailure) {
                                    "500" -> {
                                        callback.clearSession()
                                    }
                                    else -> {
                                        lastToken = latestToken
                                        callback.onRefresh(shouldRegenerate)
                                    }
                                }

                                return response.newBuilder()
                                    .code(403)
                                    .body(bodyString?.toResponseBody(mediaType))
                                    .build()
                            }
                        }
                    }
                }
            }
        }

        // Normal case - recreate response with body since we consumed it
        return response.newBuilder()
            .body(bodyString?.toResponseBody(mediaType))
            .build()
    }

    /**
     * Checks if a refresh should be allowed based on time since last refresh.
     */
    private fun isStale(): Boolean {
        val now = System.currentTimeMillis()
        val timeSinceLastRefresh = now - lastRefreshMs
        val refreshInterval = callback.refreshIntervalMs()
        return timeSinceLastRefresh > refreshInterval
    }

    /**
     * Adds authentication header to the request.
     */
    private fun withAuth(request: Request): Request {
        val (headerKey, headerValue) = callback.authHeader()
        return request.newBuilder()
            .header(headerKey, headerValue)
            .build()
    }

    /**
     * Session interface for managing auth tokens and refresh logic.
     */
    interface Session {
        /**
         * Returns the current auth token, or null if there is none.
         */
        fun currentToken(): String?

        /**
         * Returns the auth header key-value pair.
         */
        fun authHeader(): Pair<String, String>

        /**
         * Checks if the response indicates an auth error that needs handling.
         *
         * @param statusCode HTTP status code
         * @param body Response body string
         * @param url Request URL
         */
        fun shouldRetry(statusCode: Int, body: String?, url: String): Boolean

        /**
         * Checks the response before a token refresh is triggered.
         *
         * @param statusCode HTTP status code
         * @param body Response body string
         * @param url Request URL
         * @return value passed to [onRefresh]
         */
        fun shouldRefresh(statusCode: Int, body: String?, url: String): Boolean

        /**
         * Returns a fallback token for stale refresh scenarios.
         * Return null, blank or "500" if no fallback available.
         */
        fun fallbackToken(): String?

        /**
         * Called when a token refresh should be triggered.
         *
         * @param forceRefresh Result of [shouldRefresh] for the failed response
         */
        fun onRefresh(forceRefresh: Boolean)

        /**
         * Called when no fallback token is available and the session should be cleared.
         */
        fun clearSession()

        /**
         * Returns the minimum interval between token refreshes in milliseconds.
         */
        fun refreshIntervalMs(): Long
    }
}
