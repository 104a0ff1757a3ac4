package o

import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a channel card query result; the data stays null when the result has none, unchanged.
 */
object ExtractChannelCardData : Lambda<ChannelCardDataQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<ChannelCardDataQuery.Data>): ChannelCardDataQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<ChannelCardDataQuery.Data>)
    }
}
