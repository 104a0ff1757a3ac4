package com.dorvero.ng.kotlin.io.swagger.client.infrastructure

import okhttp3.OkHttpClient

/**
 * Base of the generated API classes: the service's base URL, and the HTTP client and default
 * headers every API call shares. JSON goes both ways; each request passes the SDK's header and
 * logging interceptors.
 */
open class ApiClient(var baseUrl: String) {
    companion object {
        @JvmStatic
        val defaultHeaders: Map<String, String> = mapOf("Content-Type" to "application/json", "Accept" to "application/json")

        @JvmStatic
        val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .addInterceptor(VmaxRequestHeaderInterceptor())
                .addInterceptor(SwaggerInterceptor())
                .build()
        }
    }
}
