/*
 * Reads the walletAddMoney field from an Apollo mutation response; null comes back when the data
 * or the field is absent.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.WalletAddMoneyMutation

object WalletAddMoneyExtractor : Function1<Response<WalletAddMoneyMutation.Data>, WalletAddMoneyMutation.WalletAddMoney?> {
    override fun invoke(it: Response<WalletAddMoneyMutation.Data>): WalletAddMoneyMutation.WalletAddMoney? {
        return it.data?.walletAddMoney

    }
}
