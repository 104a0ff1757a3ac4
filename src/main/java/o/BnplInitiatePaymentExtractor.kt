/*
 * Pulls bnplInitiatePayment out of a BnplInitiatePaymentMutation response; the safe call gives
 * null when the data or that field is missing.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.BnplInitiatePaymentMutation

object BnplInitiatePaymentExtractor :
    Function1<Response<BnplInitiatePaymentMutation.Data>, BnplInitiatePaymentMutation.BnplInitiatePayment?> {
    override fun invoke(p1: Response<BnplInitiatePaymentMutation.Data>): BnplInitiatePaymentMutation.BnplInitiatePayment? {
        return p1.data?.bnplInitiatePayment
    }
}
