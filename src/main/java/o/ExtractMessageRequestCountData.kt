package o

import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps the message request count query result; the data stays null when the result has none.
 */
object ExtractMessageRequestCountData : Lambda<MessageRequestCountQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<MessageRequestCountQuery.Data>): MessageRequestCountQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<MessageRequestCountQuery.Data>)
    }
}
