/*
 * Unwraps the data payload of a ChannelAndConnectionInfoQuery response, passing along null when
 * the response has no data.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import kotlin.jvm.internal.Lambda

object ExtractChannelAndConnectionInfoData : Lambda<ChannelAndConnectionInfoQuery.Data?>(1), Function1<Any?, ChannelAndConnectionInfoQuery.Data?> {

    fun invoke(it: Response<ChannelAndConnectionInfoQuery.Data>): ChannelAndConnectionInfoQuery.Data? {
        return it.data
    }

    /**
     * Called through the generic function interface; a non-Response argument fails with
     * ClassCastException.
     */
    override fun invoke(argument: Any?): ChannelAndConnectionInfoQuery.Data? {
        return invoke(argument as Response<ChannelAndConnectionInfoQuery.Data>)
    }
}
