/*
 * Lazily creates one Retrofit MobitoApi client with Gson conversion and forwards each device-id
 * lookup to it.
 */
package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.react.MobitoApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MobitoApiHolder {

  private val mobitoApi: MobitoApi by lazy {
    DreamApplication.getInstance()
    val apiUrl = MobitoConfig.getMobitoUrl()
    // A blank configured URL falls back to the local address; because the client is built once,
    // later URL changes are not picked up.
    val castApiUrl = if (apiUrl.isBlank()) "http://localhost:3005/" else apiUrl
    Retrofit.Builder().baseUrl(castApiUrl).addConverterFactory(GsonConverterFactory.create())
      .build().create(MobitoApi::class.java)
  }

  fun mobitoFeatureFlag(deviceId: String) = mobitoApi.getMobitoFeatureFlag(deviceId)

  fun drsExperimentMocks(deviceId: String) = mobitoApi.getDRSExperimentMocks(deviceId)

  fun sendbirdMocks(deviceId: String) = mobitoApi.getSendbirdMocks(deviceId)
}
