package o

import com.alralin.graphql.api.PaytmOrderMutation

/**
 * Returns the whole order data block, or null when the response has none.
 */
object PaytmOrderDataExtractor :
    Function1<QueryResponse<PaytmOrderMutation.Data>, PaytmOrderMutation.Data?> {

    override fun invoke(it: QueryResponse<PaytmOrderMutation.Data>): PaytmOrderMutation.Data? {
        return it.data
    }
}
