package o

import com.app.dream11.core.service.graphql.api.profile.FetchCreatorTypeQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a creator type query result; the data stays null when the result has none, unchanged.
 */
object ExtractFetchCreatorTypeData : Lambda<FetchCreatorTypeQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<FetchCreatorTypeQuery.Data>): FetchCreatorTypeQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<FetchCreatorTypeQuery.Data>)
    }
}
