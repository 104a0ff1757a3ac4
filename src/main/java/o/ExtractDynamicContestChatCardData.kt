package o

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps the dynamic contest chat card query result; the data stays null when the result has
 * none.
 */
object ExtractDynamicContestChatCardData : Lambda<DynamicContestChatCardQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<DynamicContestChatCardQuery.Data>): DynamicContestChatCardQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<DynamicContestChatCardQuery.Data>)
    }
}
