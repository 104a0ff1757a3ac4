/*
 * Maps a FetchWalletListQuery response to its data, which is null when nothing came back.
 */
package o

import com.alralin.graphql.api.FetchWalletListQuery
import com.apollographql.apollo.api.Response

object FetchWalletListDataExtractor :
    Function1<Response<FetchWalletListQuery.Data>, FetchWalletListQuery.Data?> {
    override fun invoke(p1: Response<FetchWalletListQuery.Data>): FetchWalletListQuery.Data? {
        return p1.data
    }
}
