/*
 * Pulls bnplAutoDebitPay out of a BnplAutoDebitPayMutation response, giving null when the response
 * has no data or that field is null.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.BnplAutoDebitPayMutation

object BnplAutoDebitPayExtractor :
    Function1<Response<BnplAutoDebitPayMutation.Data>, BnplAutoDebitPayMutation.BnplAutoDebitPay?> {
    override fun invoke(p1: Response<BnplAutoDebitPayMutation.Data>): BnplAutoDebitPayMutation.BnplAutoDebitPay? {
        return p1.data?.bnplAutoDebitPay
    }
}
