/*
 * Maps an Apollo send-OTP mutation response to its walletOtpSend field, or null if the data or
 * field is missing.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.WalletSendOtpMutation

object WalletOtpSendExtractor :
    Function1<Response<WalletSendOtpMutation.Data>, WalletSendOtpMutation.WalletOtpSend?> {
    override fun invoke(it: Response<WalletSendOtpMutation.Data>): WalletSendOtpMutation.WalletOtpSend? {
        return it.data?.walletOtpSend
    }
}
