package o

import com.alralin.graphql.api.WalletOtpValidateMutation

/**
 * Narrows the response to the validate result; null if either data or the field is missing.
 */
object WalletOtpValidateExtractor :
    Function1<QueryResponse<WalletOtpValidateMutation.Data>, WalletOtpValidateMutation.WalletOtpValidate?> {
    override fun invoke(it: QueryResponse<WalletOtpValidateMutation.Data>): WalletOtpValidateMutation.WalletOtpValidate? {
        return it.data?.walletOtpValidate
    }
}
