/*
 * Unwraps the data payload of a ReactionUserDetailsQuery response as a singleton one-argument
 * function, null when data is absent.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import kotlin.jvm.internal.Lambda

object ExtractReactionUserDetailsData : Lambda<ReactionUserDetailsQuery.Data?>(1), Function1<Any?, ReactionUserDetailsQuery.Data?> {

    fun invoke(it: Response<ReactionUserDetailsQuery.Data>): ReactionUserDetailsQuery.Data? {
        return it.data
    }

    /**
     * Only the Response class survives erasure for this cast check.
     */
    override fun invoke(argument: Any?): ReactionUserDetailsQuery.Data? {
        return invoke(argument as Response<ReactionUserDetailsQuery.Data>)
    }
}
