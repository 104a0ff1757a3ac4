/*
 * Unwraps the data payload of a ChannelCardDataQuery response as a reusable stateless function
 * object.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import kotlin.jvm.internal.Lambda

object ExtractChannelCardData : Lambda<ChannelCardDataQuery.Data?>(1), Function1<Any?, ChannelCardDataQuery.Data?> {

    fun invoke(it: Response<ChannelCardDataQuery.Data>): ChannelCardDataQuery.Data? {
        return it.data
    }

    /**
     * Casts, then forwards to the typed overload above.
     */
    override fun invoke(argument: Any?): ChannelCardDataQuery.Data? {
        return invoke(argument as Response<ChannelCardDataQuery.Data>)
    }
}
