/*
 * Returns the netbankingBanks list from the query data, the same result NetbankingBanksExtractor
 * gives for that input.
 */
package o

import com.alralin.graphql.api.GetNetBakingBanksQuery

internal object NetbankingBanksSelector
    : (GetNetBakingBanksQuery.Data) -> Iterable<GetNetBakingBanksQuery.NetbankingBank> {

    override fun invoke(p1: GetNetBakingBanksQuery.Data): Iterable<GetNetBakingBanksQuery.NetbankingBank> {
        return p1.netbankingBanks
    }
}
