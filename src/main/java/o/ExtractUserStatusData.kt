package o

import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a user status query result; the data stays null when the result has none, unchanged.
 */
object ExtractUserStatusData : Lambda<GetUserStatusQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<GetUserStatusQuery.Data>): GetUserStatusQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<GetUserStatusQuery.Data>)
    }
}
