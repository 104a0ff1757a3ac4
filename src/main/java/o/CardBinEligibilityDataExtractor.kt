/*
 * Returns the data of a CardBinEligibilityQuery response as is; response errors are not examined,
 * and absent data gives null.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.CardBinEligibilityQuery

object CardBinEligibilityDataExtractor :
    Function1<Response<CardBinEligibilityQuery.Data>, CardBinEligibilityQuery.Data?> {
    override fun invoke(p1: Response<CardBinEligibilityQuery.Data>): CardBinEligibilityQuery.Data? {
        return p1.data
    }
}
