package o

import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps the chat ban check query result; the data stays null when the result has none.
 */
object ExtractIsUserBannedData : Lambda<IsUserBannedFromChatQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<IsUserBannedFromChatQuery.Data>): IsUserBannedFromChatQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<IsUserBannedFromChatQuery.Data>)
    }
}
