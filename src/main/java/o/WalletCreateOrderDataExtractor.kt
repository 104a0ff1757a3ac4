package o

import com.alralin.graphql.api.WalletCreateOrderMutation

/**
 * Returns the full data block for the order, or null if absent.
 */
object WalletCreateOrderDataExtractor :
    Function1<QueryResponse<WalletCreateOrderMutation.Data>, WalletCreateOrderMutation.Data?> {

    override fun invoke(it: QueryResponse<WalletCreateOrderMutation.Data>): WalletCreateOrderMutation.Data? {
        return it.data
    }
}
