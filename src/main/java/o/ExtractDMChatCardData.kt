package o

import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a DM chat card query result; the data stays null when the result has none.
 */
object ExtractDMChatCardData : Lambda<DMChatCardDataQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<DMChatCardDataQuery.Data>): DMChatCardDataQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<DMChatCardDataQuery.Data>)
    }
}
