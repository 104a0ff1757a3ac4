package o

import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation

/**
 * Returns the raw data block of the unlink response so callers read every field themselves.
 */
object UnLinkAmazonpayWalletDataExtractor :
    Function1<QueryResponse<UnLinkAmazonpayWalletMutation.Data>, UnLinkAmazonpayWalletMutation.Data?> {

    override fun invoke(it: QueryResponse<UnLinkAmazonpayWalletMutation.Data>): UnLinkAmazonpayWalletMutation.Data? {
        return it.data
    }
}
