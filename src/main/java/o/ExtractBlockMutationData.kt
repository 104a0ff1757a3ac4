package o

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a block mutation result; the data stays null when the result has none.
 */
object ExtractBlockMutationData : Lambda<BlockMutation.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<BlockMutation.Data>): BlockMutation.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        // Any argument that is not a QueryResult fails this cast with ClassCastException.
        return invoke(argument as QueryResult<BlockMutation.Data>)
    }
}
