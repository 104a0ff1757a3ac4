/*
 * Returns the data of a LinkAmazonpayWalletMutation response unchanged, or null when the response
 * carries no data.
 */
package o

import com.alralin.graphql.api.LinkAmazonpayWalletMutation
import com.apollographql.apollo.api.Response

public object LinkAmazonpayWalletDataExtractor :
    Function1<Response<LinkAmazonpayWalletMutation.Data>, LinkAmazonpayWalletMutation.Data?> {
    override fun invoke(p1: Response<LinkAmazonpayWalletMutation.Data>): LinkAmazonpayWalletMutation.Data? {
        return p1.data
    }
}
