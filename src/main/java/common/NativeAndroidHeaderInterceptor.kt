package common

import okhttp3.Interceptor
import okhttp3.Response

/** Marks each request as sent by the native Android layer (not by the React Native screens). */
class NativeAndroidHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().header(HEADER, VALUE).build())
    }

    companion object {
        const val HEADER = "x-client"
        const val VALUE = "NativeAndroid"
    }
}
