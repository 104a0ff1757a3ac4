package o

import okhttp3.Interceptor

object InterceptorFactory {

    fun buildInterceptor(configure: InterceptorBuilder.() -> Unit): Interceptor {
        val builder = InterceptorBuilder()
        // Configuration runs before build, so every setting it makes reaches the built
        // interceptor.
        builder.configure()
        return builder.build()
    }
}
