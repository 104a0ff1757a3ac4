/*
 * Unwraps the data payload of a DynamicContestChatCardQuery response, held in a stateless
 * singleton so one instance serves every caller.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import kotlin.jvm.internal.Lambda

object ExtractDynamicContestChatCardData : Lambda<DynamicContestChatCardQuery.Data?>(1), Function1<Any?, DynamicContestChatCardQuery.Data?> {

    fun invoke(it: Response<DynamicContestChatCardQuery.Data>): DynamicContestChatCardQuery.Data? {
        return it.data
    }

    /**
     * Forwards to the typed overload after an unchecked cast.
     */
    override fun invoke(argument: Any?): DynamicContestChatCardQuery.Data? {
        return invoke(argument as Response<DynamicContestChatCardQuery.Data>)
    }
}
