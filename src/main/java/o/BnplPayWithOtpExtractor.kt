/*
 * Pulls bnplPayWithOtp out of a BnplPayWithOtpMutation response, giving null when the data or that
 * field is absent.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.BnplPayWithOtpMutation

object BnplPayWithOtpExtractor :
    kotlin.Function1<Response<BnplPayWithOtpMutation.Data>, BnplPayWithOtpMutation.BnplPayWithOtp?> {
    override fun invoke(p1: Response<BnplPayWithOtpMutation.Data>): BnplPayWithOtpMutation.BnplPayWithOtp? {
        return p1.data?.bnplPayWithOtp
    }
}
