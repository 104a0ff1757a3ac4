/*
 * Maps a GetNetBakingBanksQuery response to its data, yielding null when the response carries no
 * data at all.
 */
package o

import com.alralin.graphql.api.GetNetBakingBanksQuery
import com.apollographql.apollo.api.Response

object GetNetBankingBanksDataExtractor :
    Function1<Response<GetNetBakingBanksQuery.Data>, GetNetBakingBanksQuery.Data?> {
    override fun invoke(p1: Response<GetNetBakingBanksQuery.Data>): GetNetBakingBanksQuery.Data? {
        return p1.data
    }
}
