/*
 * Extracts the unlinkWallet field from an Apollo mutation response, yielding null when data or
 * that field is missing.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.UnlinkWalletMutation

object UnlinkWalletExtractor : Function1<Response<UnlinkWalletMutation.Data>, UnlinkWalletMutation.UnlinkWallet?> {
    override fun invoke(it: Response<UnlinkWalletMutation.Data>): UnlinkWalletMutation.UnlinkWallet? {
        return it.data?.unlinkWallet
    }

}
