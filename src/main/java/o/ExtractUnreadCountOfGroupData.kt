package o

import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps the unread count of a group query result; the data stays null when the result has none.
 */
object ExtractUnreadCountOfGroupData : Lambda<FetchUnreadCountOfAGroupQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<FetchUnreadCountOfAGroupQuery.Data>): FetchUnreadCountOfAGroupQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<FetchUnreadCountOfAGroupQuery.Data>)
    }
}
