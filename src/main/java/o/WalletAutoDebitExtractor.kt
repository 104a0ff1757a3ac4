/*
 * Reads the walletAutoDebit field from an Apollo mutation response, giving null when either the
 * data or that field is missing.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.WalletAutoDebitMutation

object WalletAutoDebitExtractor : Function1<Response<WalletAutoDebitMutation.Data>, WalletAutoDebitMutation.WalletAutoDebit?> {
    override fun invoke(it: Response<WalletAutoDebitMutation.Data>): WalletAutoDebitMutation.WalletAutoDebit? {
        return it.data?.walletAutoDebit
    }

}
