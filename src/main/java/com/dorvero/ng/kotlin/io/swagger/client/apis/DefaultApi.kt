/*
 * Sends a RequestBody as one POST to the /query path under the ad-spot query base URL and turns
 * the reply into a Response or an exception. adspotQueryPost first builds an optional X-AUTH
 * header and fills the account key into the base URL. It then merges in ApiClient.defaultHeaders
 * and serializes the body to JSON with Gson. The call runs synchronously on the shared
 * ApiClient.client, and its outcome is wrapped in an ApiInfrastructureResponse subtype chosen by
 * status code. That wrapper is then unwrapped: a success returns the parsed data, while client and
 * server errors become ClientException and ServerException.
 */
package com.dorvero.ng.kotlin.io.swagger.client.apis

import com.google.gson.Gson
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ApiClient
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ApiInfrastructureResponse
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ClientError
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ClientException
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.Informational
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.Redirection
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.RequestConfig
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.RequestMethod
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ResponseType
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ServerError
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.ServerException
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.Success
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.isClientError
import com.dorvero.ng.kotlin.io.swagger.client.infrastructure.isInformational
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestBody
import com.dorvero.ng.kotlin.io.swagger.client.models.Response
import com.dorvero.ng.utilities.Constant
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger
import java.net.SocketTimeoutException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request

/**
 * basePath defaults to the ADSPOT_QUERY_URL constant, and any {account-key} placeholder in it is
 * filled in during adspotQueryPost.
 */
class DefaultApi(basePath: kotlin.String = Constant.VmaxUrlConstant.Companion.`$$INSTANCE`.getADSPOT_QUERY_URL()) :
    ApiClient(basePath) {

    /**
     * Adspot Query
     *
     * @param body Parameter description.
     * @return Response
     * @throws NotImplementedError If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    fun adspotQueryPost(body: RequestBody): Response {
        // The URL substitution below forces getAccountKey() to be non-null, so a missing account
        // key throws NullPointerException before any network call is made.
        val instance = VmaxManager.getInstance()
        val localVariableHeaders: MutableMap<String, String> = HashMap()
        // Requests are signed with an HMAC of the account key when a secret key is set
        instance.`getAsSecretKey$VmaxNGCore_alneren`()?.let {
            // The account key string is the signed data and the secret key is the HMAC key, and a
            // null HMAC result throws instead of sending an empty header.
            localVariableHeaders["X-AUTH"] =
                Utility.calculateHMAC(data = instance.getAccountKey()!!.toString(), key = it)!!
        }

        // Only method, path and headers are set here, so query keeps RequestConfig's default.
        val localVariableConfig = RequestConfig(
            method = RequestMethod.POST,
            path = "/query",
            headers = localVariableHeaders
        )
        // Replaces the placeholder case-insensitively and writes the result back into baseUrl, so
        // later calls on this instance start from the already filled URL.
        baseUrl = baseUrl.replace("{account-key}", VmaxManager.getInstance().getAccountKey()!!.toString(), true)

        // toHttpUrlOrNull returns null for anything that is not a well-formed http or https URL,
        // and that null becomes an IllegalStateException.
        val httpUrl = baseUrl.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        var urlBuilder = httpUrl.newBuilder()
            .addPathSegments(localVariableConfig.path.trimStart('/'))
        // Each value of a multi-valued key becomes its own repeated parameter, so a key a mapped
        // to 1 and 2 yields ?a=1&a=2.
        for ((key, values) in localVariableConfig.query) {
            for (value in values) {
                urlBuilder = urlBuilder.addQueryParameter(key, value)
            }
        }
        val requestUrl = urlBuilder.build()
        VmaxLogger.showErrorLog("Request URL : $requestUrl")

        // Map plus keeps the right-hand value on duplicate keys, so ApiClient.defaultHeaders
        // override any per-call header with the same name.
        val headers = localVariableConfig.headers + ApiClient.defaultHeaders
        // A missing header and an empty one are rejected alike, because both values are needed to
        // choose how the body is encoded and how the reply is read.
        if ((headers["Content-Type"] ?: "") == "") {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if ((headers["Accept"] ?: "") == "") {
            throw IllegalStateException("Missing Accept header. This is required.")
        }
        // Parameters after ';' are dropped and the case is folded, so "Application/JSON;
        // charset=utf-8" compares equal to application/json.
        val contentType = (headers["Content-Type"] as String).substringBefore(";").lowercase()
        val accept = (headers["Accept"] as String).substringBefore(";").lowercase()

        // The method is fixed to POST above, so only the POST branch is reached from this method.
        var requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(requestUrl).delete()
            RequestMethod.GET -> Request.Builder().url(requestUrl)
            RequestMethod.HEAD -> Request.Builder().url(requestUrl).head()
            RequestMethod.PATCH -> {
                val requestBuilder = Request.Builder().url(requestUrl)
                val jsonBody = if (contentType == "application/json") {
                    val json = Gson().toJson(body)
                    VmaxLogger.showDebugLog("Request Body Json : $json")
                    okhttp3.RequestBody.create(contentType.toMediaTypeOrNull(), json)
                } else {
                    null
                }
                requestBuilder.patch(jsonBody!!)
            }
            RequestMethod.PUT -> {
                val requestBuilder = Request.Builder().url(requestUrl)
                val jsonBody = if (contentType == "application/json") {
                    val json = Gson().toJson(body)
                    VmaxLogger.showDebugLog("Request Body Json : $json")
                    okhttp3.RequestBody.create(contentType.toMediaTypeOrNull(), json)
                } else {
                    null
                }
                requestBuilder.put(jsonBody!!)
            }
            RequestMethod.POST -> {
                val requestBuilder = Request.Builder().url(requestUrl)
                // Gson serializes the whole RequestBody, and the JSON is logged at debug level
                // before it is wrapped as the HTTP body with the given content type.
                val jsonBody = if (contentType == "application/json") {
                    val json = Gson().toJson(body)
                    VmaxLogger.showDebugLog("Request Body Json : $json")
                    okhttp3.RequestBody.create(contentType.toMediaTypeOrNull(), json)
                } else {
                    null
                }
                requestBuilder.post(jsonBody!!)
            }
            RequestMethod.OPTIONS -> Request.Builder().url(requestUrl).method("OPTIONS", null)
        }
        // addHeader appends rather than replaces, and each value has surrounding whitespace
        // trimmed before it is sent.
        for ((key, value) in headers) {
            requestBuilder = requestBuilder.addHeader(key, value.trim())
        }
        val request = requestBuilder.build()

        val localVarResponse: ApiInfrastructureResponse<Response?> = try {
            // execute() blocks the calling thread until a response arrives or the client's timeout
            // fires.
            val httpResponse = ApiClient.client.newCall(request).execute()
            // Status codes are classified in this order, and anything that none of the first four
            // checks accepts falls through to ServerError carrying the raw body.
            when {
                httpResponse.isRedirect -> Redirection(
                    httpResponse.code,
                    httpResponse.headers.toMultimap()
                )
                httpResponse.isInformational -> Informational(
                    httpResponse.message,
                    httpResponse.code,
                    httpResponse.headers.toMultimap()
                )
                httpResponse.isSuccessful -> {
                    val responseBody = httpResponse.body
                    val data = if (responseBody == null) {
                        null
                    } else {
                        if (accept != "application/json") {
                            TODO()
                        }
                        // The body stream is read once here and parsed into Response.
                        Gson().fromJson(responseBody.string(), Response::class.java)
                    }
                    Success(data, httpResponse.code, httpResponse.headers.toMultimap())
                }
                httpResponse.isClientError -> ClientError(
                    httpResponse.body?.string(),
                    httpResponse.code,
                    httpResponse.headers.toMultimap()
                )
                else -> ServerError(
                    null,
                    httpResponse.body?.string(),
                    httpResponse.code,
                    httpResponse.headers.toMultimap()
                )
            }
        } catch (e: SocketTimeoutException) {
            // A timeout is mapped to a made-up 408 ServerError, so the caller sees ServerException
            // with the message "Request timeout".
            ServerError("Request timeout", "", 408, emptyMap())
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other Exception, including a Gson parse failure in the success branch, is
            // printed and becomes a 400 ServerError that surfaces as "Request Exception".
            ServerError("Request Exception", "", 400, emptyMap())
        }

        // Only Success returns normally, and every error type is turned into a thrown exception.
        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as Response
            ResponseType.Informational -> TODO()
            ResponseType.Redirection -> TODO()
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<*>
                // A 4xx reply with no body falls back to the message "Client error".
                throw ClientException(
                    localVarError.body as? String ?: "Client error"
                )
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<*>
                // ServerErrors built from real replies carry a null message and so surface as
                // "Server error", with their body dropped; only the two catch cases supply their
                // own message.
                throw ServerException(
                    localVarError.message ?: "Server error"
                )
            }
        }
    }

}
