/*
 * Identity function over TierInitInfoQuery responses, handing back the exact object it receives,
 * data and all.
 */
package o

import com.apollographql.apollo.api.Response as QueryResult
import com.app.dream11.core.service.graphql.api.tier.TierInitInfoQuery
import kotlin.jvm.internal.Lambda

object PassThroughTierInitInfo : Lambda<QueryResult<TierInitInfoQuery.Data>>(1), UnaryFunction {

    /**
     * Casts the untyped argument, and wrong types throw ClassCastException.
     */
    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<TierInitInfoQuery.Data>)
    }

    fun invoke(it: QueryResult<TierInitInfoQuery.Data>): QueryResult<TierInitInfoQuery.Data> {
        return it
    }
}
