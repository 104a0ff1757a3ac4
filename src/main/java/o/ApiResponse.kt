package o

/**
 * An HTTP answer as the plugger's network client hands it on: Retrofit's response (its body, its
 * status and the raw OkHttp response with the headers).
 */
typealias ApiResponse = retrofit2.Response<*>
