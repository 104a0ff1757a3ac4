package o

import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps the channel and connection info query result; the data stays null when the result has
 * none.
 */
object ExtractChannelAndConnectionInfoData : Lambda<ChannelAndConnectionInfoQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<ChannelAndConnectionInfoQuery.Data>): ChannelAndConnectionInfoQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<ChannelAndConnectionInfoQuery.Data>)
    }
}
