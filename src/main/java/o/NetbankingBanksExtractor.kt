/*
 * Returns the query data's netbankingBanks collection as an Iterable, ready for per-item mapping.
 */
package o

import com.alralin.graphql.api.GetNetBakingBanksQuery

internal object NetbankingBanksExtractor : (GetNetBakingBanksQuery.Data) -> Iterable<GetNetBakingBanksQuery.NetbankingBank>{
    override fun invoke(p1: GetNetBakingBanksQuery.Data): Iterable<GetNetBakingBanksQuery.NetbankingBank>
            = p1.netbankingBanks
}
