package com.dream.sports.pluggermodule.network

import com.dream.sports.events.EventBatch
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The events server's endpoints, relative to the address the events module is given (the paths are
 * guessed: no file names them): a batch of events, and the client config for the given parameters.
 */
interface IApi {
    @POST("events")
    suspend fun postEvents(@HeaderMap headers: Map<String, String>, @Body batch: EventBatch): Response<ResponseBody>

    @POST("client-config")
    suspend fun postClientConfig(@HeaderMap headers: Map<String, String>, @Body params: Map<String, String>): Response<Any>
}
