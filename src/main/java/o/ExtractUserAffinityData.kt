package o

import com.app.dream11.core.service.graphql.api.profile.UserAffinityQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a user affinity query result; the data stays null when the result has none, unchanged.
 */
object ExtractUserAffinityData : Lambda<UserAffinityQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<UserAffinityQuery.Data>): UserAffinityQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<UserAffinityQuery.Data>)
    }
}
