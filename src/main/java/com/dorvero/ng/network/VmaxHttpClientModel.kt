/*
 * Immutable bundle of an HTTP call's endpoint, optional body, method and optional headers, with a
 * timeout of 10 and zero retries unless set.
 */
package com.dorvero.ng.network

import com.dorvero.ng.enums.VmaxHttpMethod

data class VmaxHttpClientModel (val endpointUrl: String,
                                   val requestData : String?,
                                   val httpMethod: VmaxHttpMethod,
                                   val timeout: Long = 10L,
                                   val requestHeaders : Map<String, String>? = null,
                                   val retryCount : Int = 0)
