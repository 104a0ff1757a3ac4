/*
 * Pulls bnplInitiatePaymentResendOtp out of a BnplInitiatePaymentResendOtpMutation response as a
 * function object, giving null when the response has no data or the field is null.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation

object BnplInitiatePaymentResendOtpExtractor :  Function1<Response<BnplInitiatePaymentResendOtpMutation.Data>, BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp?> {
    override fun invoke(p1: Response<BnplInitiatePaymentResendOtpMutation.Data>): BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp? {
        return p1.data?.bnplInitiatePaymentResendOtp
    }
}
