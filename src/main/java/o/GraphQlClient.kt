package o

import okhttp3.OkHttpClient
import payment.PaymentService
import payment.PaymentServiceImpl

/**
 * Holds the payment SDK's GraphQL service, made once on first use over its own OkHttp client.
 */
object GraphQlClient {
    private val service: PaymentService by lazy { PaymentServiceImpl(OkHttpClient()) }

    fun graphQlInterface(): PaymentService = service
}
