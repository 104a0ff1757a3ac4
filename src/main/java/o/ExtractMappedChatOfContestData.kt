package o

import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps the mapped chat of contest query result; the data stays null when the result has none.
 */
object ExtractMappedChatOfContestData : Lambda<GetMappedChatOfContestQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<GetMappedChatOfContestQuery.Data>): GetMappedChatOfContestQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<GetMappedChatOfContestQuery.Data>)
    }
}
