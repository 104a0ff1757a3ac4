/*
 * Returns the data of a FetchWalletBalanceQuery response unchanged; the response's errors are not
 * consulted, so null means no data came back.
 */
package o

import com.alralin.graphql.api.FetchWalletBalanceQuery
import com.apollographql.apollo.api.Response

public object FetchWalletBalanceDataExtractor :
    Function1<Response<FetchWalletBalanceQuery.Data>, FetchWalletBalanceQuery.Data?> {
    override fun invoke(p1: Response<FetchWalletBalanceQuery.Data>): FetchWalletBalanceQuery.Data? {
        return p1.data
    }
}
