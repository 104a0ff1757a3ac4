package com.app.dream11.react

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The automation mock server's end points (automator and perf builds only): the feature flags,
 * the experiment mocks and the chat mocks kept for one device, each a JSON object.
 */
interface MobitoApi {
  @GET("feature-flags/{deviceId}")
  fun getMobitoFeatureFlag(@Path("deviceId") deviceId: String): Call<JsonObject>

  @GET("drs-experiment-mocks/{deviceId}")
  fun getDRSExperimentMocks(@Path("deviceId") deviceId: String): Call<JsonObject>

  @GET("sendbird-mocks/{deviceId}")
  fun getSendbirdMocks(@Path("deviceId") deviceId: String): Call<JsonObject>
}
