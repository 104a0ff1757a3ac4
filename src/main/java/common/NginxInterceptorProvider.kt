package common

import okhttp3.Interceptor

/**
 * Holds the interceptor that routes calls through the edge proxy, when one has been set; the
 * REST client adds it only while it is set.
 */
object NginxInterceptorProvider {
    @Volatile
    private var interceptor: Interceptor? = null

    @JvmStatic
    fun setInterceptor(interceptor: Interceptor?) {
        this.interceptor = interceptor
    }

    @JvmStatic
    fun isEnabled(): Boolean = interceptor != null

    @JvmStatic
    fun getInterceptor(): Interceptor? = interceptor
}
