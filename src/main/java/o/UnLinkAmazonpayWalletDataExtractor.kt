/*
 * Hands back the Data payload of an Apollo wallet-unlink mutation response unchanged, giving null
 * when the response contained no data.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation

object UnLinkAmazonpayWalletDataExtractor :
    Function1<Response<UnLinkAmazonpayWalletMutation.Data>, UnLinkAmazonpayWalletMutation.Data?> {

    override fun invoke(it: Response<UnLinkAmazonpayWalletMutation.Data>): UnLinkAmazonpayWalletMutation.Data? {
        return it.data
    }
}
