package o

import com.alralin.graphql.api.WalletSendOtpMutation

/**
 * Extracts the send result; null when the response lacks data or that field.
 */
object WalletOtpSendExtractor :
    Function1<QueryResponse<WalletSendOtpMutation.Data>, WalletSendOtpMutation.WalletOtpSend?> {
    override fun invoke(it: QueryResponse<WalletSendOtpMutation.Data>): WalletSendOtpMutation.WalletOtpSend? {
        return it.data?.walletOtpSend
    }
}
