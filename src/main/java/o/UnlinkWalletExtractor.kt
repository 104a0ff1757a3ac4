package o

import com.alralin.graphql.api.UnlinkWalletMutation

/**
 * Extracts the unlink result; a missing data block and a missing field both give null.
 */
object UnlinkWalletExtractor : Function1<QueryResponse<UnlinkWalletMutation.Data>, UnlinkWalletMutation.UnlinkWallet?> {
    override fun invoke(it: QueryResponse<UnlinkWalletMutation.Data>): UnlinkWalletMutation.UnlinkWallet? {
        return it.data?.unlinkWallet
    }

}
