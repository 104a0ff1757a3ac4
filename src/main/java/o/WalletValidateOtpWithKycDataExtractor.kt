/*
 * Returns the whole Data payload of an Apollo OTP-with-KYC validation mutation response, or null
 * when the response carried no data.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation

object WalletValidateOtpWithKycDataExtractor :
    Function1<Response<WalletValidateOtpWithKycMutation.Data>, WalletValidateOtpWithKycMutation.Data?> {

    override fun invoke(it: Response<WalletValidateOtpWithKycMutation.Data>): WalletValidateOtpWithKycMutation.Data? {
        return it.data
    }
}
