/*
 * Maps one bank entry from the GetNetBakingBanksQuery result to a Bank, taking the artwork's
 * source when artwork is present and null otherwise.
 */
package o

import com.alralin.commons.netbanking.Bank
import com.alralin.graphql.api.GetNetBakingBanksQuery

internal object NetbankingBankConverter
        : (GetNetBakingBanksQuery.NetbankingBank) -> Bank {

    override fun invoke(p1: GetNetBakingBanksQuery.NetbankingBank): Bank =
            Bank(
                    p1.name,
                    p1.code,
                    p1.artwork?.src,
                    p1.promotionText,
                    p1.isAvailable
            )
}
