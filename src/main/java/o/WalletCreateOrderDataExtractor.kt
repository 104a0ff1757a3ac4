/*
 * Returns the Data payload of an Apollo wallet order-creation mutation response, or null when no
 * data is present.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.WalletCreateOrderMutation

object WalletCreateOrderDataExtractor :
    Function1<Response<WalletCreateOrderMutation.Data>, WalletCreateOrderMutation.Data?> {

    override fun invoke(it: Response<WalletCreateOrderMutation.Data>): WalletCreateOrderMutation.Data? {
        return it.data
    }
}
