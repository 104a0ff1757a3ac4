package o

import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a GlRanks query result; the data stays null when the result has none.
 */
object ExtractGlRanksData : Lambda<GlRanksQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<GlRanksQuery.Data>): GlRanksQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<GlRanksQuery.Data>)
    }
}
