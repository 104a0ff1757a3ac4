/*
 * Unwraps the data payload of a block mutation response as a singleton one-argument function.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import kotlin.jvm.internal.Lambda

object ExtractBlockMutationData : Lambda<BlockMutation.Data?>(1), Function1<Any?, BlockMutation.Data?> {

    fun invoke(it: Response<BlockMutation.Data>): BlockMutation.Data? {
        return it.data
    }

    /**
     * Untyped entry point that delegates after casting, so callers must pass a Response.
     */
    override fun invoke(argument: Any?): BlockMutation.Data? {
        return invoke(argument as Response<BlockMutation.Data>)
    }
}
