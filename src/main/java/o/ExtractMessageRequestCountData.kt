/*
 * Unwraps the data payload of a MessageRequestCountQuery response; when the response has no data
 * the result is null.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import kotlin.jvm.internal.Lambda

object ExtractMessageRequestCountData : Lambda<MessageRequestCountQuery.Data?>(1), Function1<Any?, MessageRequestCountQuery.Data?> {

    fun invoke(it: Response<MessageRequestCountQuery.Data>): MessageRequestCountQuery.Data? {
        return it.data
    }

    /**
     * Unchecked generic cast in which only the Response class is verified.
     */
    override fun invoke(argument: Any?): MessageRequestCountQuery.Data? {
        return invoke(argument as Response<MessageRequestCountQuery.Data>)
    }
}
