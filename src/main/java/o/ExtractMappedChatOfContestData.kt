/*
 * Unwraps the data payload of a GetMappedChatOfContestQuery response, exposed as an object so no
 * instance needs creating.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import kotlin.jvm.internal.Lambda

object ExtractMappedChatOfContestData : Lambda<GetMappedChatOfContestQuery.Data?>(1), Function1<Any?, GetMappedChatOfContestQuery.Data?> {

    fun invoke(it: Response<GetMappedChatOfContestQuery.Data>): GetMappedChatOfContestQuery.Data? {
        return it.data
    }

    /**
     * Casts the untyped argument and forwards to the typed overload.
     */
    override fun invoke(argument: Any?): GetMappedChatOfContestQuery.Data? {
        return invoke(argument as Response<GetMappedChatOfContestQuery.Data>)
    }
}
