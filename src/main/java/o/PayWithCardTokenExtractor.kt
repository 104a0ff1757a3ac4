package o

import com.alralin.graphql.api.PayWithCardMutation

/**
 * Maps a mutation response to its token; null when the response carries no data or no token.
 */
object PayWithCardTokenExtractor : Function1<QueryResponse<PayWithCardMutation.Data>, PayWithCardMutation.PayWithCardToken?> {
    override fun invoke(it: QueryResponse<PayWithCardMutation.Data>): PayWithCardMutation.PayWithCardToken? {
        return it.data?.payWithCardToken
    }

}
