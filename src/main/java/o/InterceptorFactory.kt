/*
 * Creates an OkHttp interceptor by running the caller's configuration block on a new
 * CTInterceptorBuilder, then building it.
 */
package o

import com.appmattus.certificatetransparency.CTInterceptorBuilder
import okhttp3.Interceptor

object InterceptorFactory {

    fun buildInterceptor(configure: CTInterceptorBuilder.() -> Unit): Interceptor {
        val builder = CTInterceptorBuilder()
        builder.configure()
        return builder.build()
    }
}
