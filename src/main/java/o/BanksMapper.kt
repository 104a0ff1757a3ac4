/*
 * Converts the query data into AllBanks, mapping popular and other banks into two lists in
 * received order; getAllBanks applies it via map.
 */
package o

import com.alralin.commons.netbanking.AllBanks
import com.alralin.commons.netbanking.Bank
import com.alralin.graphql.api.GetAllNetBankingBanksQuery

internal object BanksMapper
    : (GetAllNetBankingBanksQuery.Data) -> AllBanks {
    override fun invoke(p1: GetAllNetBankingBanksQuery.Data): AllBanks =
            AllBanks(
                    p1.popularBanks.map {
                        // Missing artwork yields a null image source, not a failure.
                        Bank(it.name, it.code, it.artwork?.src, it.promotionText, it.isAvailable)
                    },
                    p1.otherBanks.map {
                        Bank(it.name, it.code, it.artwork?.src, it.promotionText, it.isAvailable)
                    }
            )
}
