/*
 * Returns the data of a GetAllNetBankingBanksQuery response unchanged, as a function object
 * callers can pass to a mapping step.
 */
package o

import com.alralin.graphql.api.GetAllNetBankingBanksQuery
import com.apollographql.apollo.api.Response

public object GetAllNetBankingBanksDataExtractor :
    Function1<Response<GetAllNetBankingBanksQuery.Data>, GetAllNetBankingBanksQuery.Data?> {
    override fun invoke(p1: Response<GetAllNetBankingBanksQuery.Data>): GetAllNetBankingBanksQuery.Data? {
        return p1.data
    }
}
