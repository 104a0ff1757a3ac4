package common

import retrofit2.Retrofit

/** The Retrofit the network module built, for code that is not injected. */
object RetrofitHolder {
    @JvmStatic
    var retrofit: Retrofit? = null
}
