package o

import com.alralin.graphql.api.WalletAutoDebitMutation

/**
 * Narrows to the auto-debit result, giving null whenever data or that field is missing.
 */
object WalletAutoDebitExtractor : Function1<QueryResponse<WalletAutoDebitMutation.Data>, WalletAutoDebitMutation.WalletAutoDebit?> {
    override fun invoke(it: QueryResponse<WalletAutoDebitMutation.Data>): WalletAutoDebitMutation.WalletAutoDebit? {
        return it.data?.walletAutoDebit
    }

}
