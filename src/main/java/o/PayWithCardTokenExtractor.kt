/*
 * Maps an Apollo card-payment mutation response to its payWithCardToken field, or null when the
 * data or field is absent.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.PayWithCardMutation

object PayWithCardTokenExtractor : Function1<Response<PayWithCardMutation.Data>, PayWithCardMutation.PayWithCardToken?> {
    override fun invoke(it: Response<PayWithCardMutation.Data>): PayWithCardMutation.PayWithCardToken? {
        return it.data?.payWithCardToken
    }

}
