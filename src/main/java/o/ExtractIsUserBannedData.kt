/*
 * Unwraps the data payload of an IsUserBannedFromChatQuery response; null data stays null and no
 * field inside it is read.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import kotlin.jvm.internal.Lambda

object ExtractIsUserBannedData : Lambda<IsUserBannedFromChatQuery.Data?>(1), Function1<Any?, IsUserBannedFromChatQuery.Data?> {

    fun invoke(it: Response<IsUserBannedFromChatQuery.Data>): IsUserBannedFromChatQuery.Data? {
        return it.data
    }

    /**
     * The generic type argument is erased, so only the Response class is checked.
     */
    override fun invoke(argument: Any?): IsUserBannedFromChatQuery.Data? {
        return invoke(argument as Response<IsUserBannedFromChatQuery.Data>)
    }
}
