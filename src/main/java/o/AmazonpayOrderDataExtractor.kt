package o

import com.alralin.graphql.api.AmazonpayOrderMutation

/**
 * Passes the order data through unchanged so callers can inspect all returned fields.
 */
object AmazonpayOrderDataExtractor :
    Function1<QueryResponse<AmazonpayOrderMutation.Data>, AmazonpayOrderMutation.Data?> {

    override fun invoke(it: QueryResponse<AmazonpayOrderMutation.Data>): AmazonpayOrderMutation.Data? {
        return it.data
    }
}
