/*
 * Unwraps the data payload of a GetSearchQuery response, and null data passes through as null.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import kotlin.jvm.internal.Lambda

object ExtractSearchData : Lambda<GetSearchQuery.Data?>(1), Function1<Any?, GetSearchQuery.Data?> {

    fun invoke(it: Response<GetSearchQuery.Data>): GetSearchQuery.Data? {
        return it.data
    }

    /**
     * Untyped overload that casts and forwards.
     */
    override fun invoke(argument: Any?): GetSearchQuery.Data? {
        return invoke(argument as Response<GetSearchQuery.Data>)
    }
}
