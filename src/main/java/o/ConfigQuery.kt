package o

import com.alralin.graphql.api.GetOTPReadConfigQuery
import io.reactivex.Single
import payment.PaymentService

/** Fetches the OTP-reading config (which bank pages to read an OTP on, and how) from the payment service. */
class ConfigQuery private constructor(private val service: PaymentService) {

    fun fetchOtpConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String
    ): Single<GetOTPReadConfigQuery.Data> =
        service.getOtpReadConfig(merchantKey, accountKey, checksum, base64Request, customerId).firstOrError()

    companion object {
        @JvmStatic
        fun createRequest(): ConfigQuery = ConfigQuery(GraphQlClient.graphQlInterface())
    }
}
