/*
 * Maps an Apollo OTP validation mutation response to its walletOtpValidate field, producing null
 * whenever the data or that field is absent.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.WalletOtpValidateMutation

object WalletOtpValidateExtractor :
    Function1<Response<WalletOtpValidateMutation.Data>, WalletOtpValidateMutation.WalletOtpValidate?> {
    override fun invoke(it: Response<WalletOtpValidateMutation.Data>): WalletOtpValidateMutation.WalletOtpValidate? {
        return it.data?.walletOtpValidate
    }
}
