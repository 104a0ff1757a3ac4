package o

import com.alralin.analytics.AnalyticsApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Makes the payment SDK's analytics API once, on the base address its setting holds. */
object AnalyticsApiProvider {
    private val api: AnalyticsApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("alralin.analyticsUrl", "https://analytics.alralin.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AnalyticsApi::class.java)
    }

    @JvmStatic
    fun getAnalyticsApi(): AnalyticsApi = api
}
