/*
 * Unwraps the data payload of a block-list query response, exposed as a one-argument function
 * object.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockListQuery
import kotlin.jvm.internal.Lambda

object ExtractBlockListData : Lambda<BlockListQuery.Data?>(1), Function1<Any?, BlockListQuery.Data?> {

    fun invoke(it: Response<BlockListQuery.Data>): BlockListQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): BlockListQuery.Data? {
        // Unchecked cast: a non-Response argument throws ClassCastException.
        return invoke(argument as Response<BlockListQuery.Data>)
    }
}
