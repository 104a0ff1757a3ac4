/*
 * Pulls the createNetbankingOrder field out of an Apollo mutation response; the result is null if
 * the data is missing or the field itself is null.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.CreateNetbankingOrderMutation

object CreateNetbankingOrderExtractor :
    Function1<Response<CreateNetbankingOrderMutation.Data>, CreateNetbankingOrderMutation.CreateNetbankingOrder?> {
    override fun invoke(it: Response<CreateNetbankingOrderMutation.Data>): CreateNetbankingOrderMutation.CreateNetbankingOrder? {
        return it.data?.createNetbankingOrder
    }
}
