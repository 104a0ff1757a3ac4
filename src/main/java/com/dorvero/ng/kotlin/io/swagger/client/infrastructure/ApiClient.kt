package com.dorvero.ng.kotlin.io.swagger.client.infrastructure

import com.dorvero.ng.core.VmaxManager
import okhttp3.OkHttpClient

/**
 * Base of the generated API classes: the service's base URL, and the HTTP client and default
 * headers every API call shares. JSON goes both ways; each request passes the SDK's header and
 * logging interceptors, and the service's cookies are kept across runs ([VmaxCookiejar], once the
 * SDK has its application context).
 */
open class ApiClient(var baseUrl: String) {
    companion object {
        @JvmStatic
        val defaultHeaders: Map<String, String> = mapOf("Content-Type" to "application/json", "Accept" to "application/json")

        @JvmStatic
        val client: OkHttpClient by lazy {
            val builder = OkHttpClient.Builder()
                .addInterceptor(VmaxRequestHeaderInterceptor())
                .addInterceptor(SwaggerInterceptor())
            VmaxManager.getInstance()?.applicationContext?.let { builder.cookieJar(VmaxCookiejar(it)) }
            builder.build()
        }
    }
}
