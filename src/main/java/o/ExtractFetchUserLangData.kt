package o

import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a user language query result; the data stays null when the result has none, unchanged.
 */
object ExtractFetchUserLangData : Lambda<FetchUserLangQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<FetchUserLangQuery.Data>): FetchUserLangQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<FetchUserLangQuery.Data>)
    }
}
