/*
 * Returns the data of a GetNetBankingConfigQuery response as is, without inspecting the response's
 * error list.
 */
package o

import com.alralin.graphql.api.GetNetBankingConfigQuery
import com.apollographql.apollo.api.Response

public object GetNetBankingConfigDataExtractor :
    Function1<Response<GetNetBankingConfigQuery.Data>, GetNetBankingConfigQuery.Data?> {
    override fun invoke(p1: Response<GetNetBankingConfigQuery.Data>): GetNetBankingConfigQuery.Data? {
        return p1.data
    }
}
