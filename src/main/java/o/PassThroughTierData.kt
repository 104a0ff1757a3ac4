/*
 * Identity function over TierDataQuery responses that returns the same response object, with no
 * unwrapping or null check.
 */
package o

import com.apollographql.apollo.api.Response as QueryResult
import com.app.dream11.core.service.graphql.api.tier.TierDataQuery
import kotlin.jvm.internal.Lambda

object PassThroughTierData : Lambda<QueryResult<TierDataQuery.Data>>(1), UnaryFunction {

    /**
     * A non-Response argument throws ClassCastException at this cast.
     */
    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<TierDataQuery.Data>)
    }

    fun invoke(it: QueryResult<TierDataQuery.Data>): QueryResult<TierDataQuery.Data> {
        return it
    }
}
