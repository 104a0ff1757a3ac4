package o

import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a user properties query result; the data stays null when the result has none, unchanged.
 */
object ExtractUserPropertiesData : Lambda<UserPropertiesQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<UserPropertiesQuery.Data>): UserPropertiesQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<UserPropertiesQuery.Data>)
    }
}
