package o

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockListQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a block list query result; the data stays null when the result has none.
 */
object ExtractBlockListData : Lambda<BlockListQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<BlockListQuery.Data>): BlockListQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<BlockListQuery.Data>)
    }
}
