package o

import com.alralin.graphql.api.WalletAddMoneyMutation

/**
 * Narrows to the add-money result; null covers both an absent data block and field.
 */
object WalletAddMoneyExtractor : Function1<QueryResponse<WalletAddMoneyMutation.Data>, WalletAddMoneyMutation.WalletAddMoney?> {
    override fun invoke(it: QueryResponse<WalletAddMoneyMutation.Data>): WalletAddMoneyMutation.WalletAddMoney? {
        return it.data?.walletAddMoney

    }
}
