package o

import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a search query result; the data stays null when the result has none.
 */
object ExtractSearchData : Lambda<GetSearchQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<GetSearchQuery.Data>): GetSearchQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<GetSearchQuery.Data>)
    }
}
