/*
 * Unwraps the data payload of a FetchUnreadCountOfAGroupQuery response as a stateless function
 * object, null when no data came back.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import kotlin.jvm.internal.Lambda

object ExtractUnreadCountOfGroupData : Lambda<FetchUnreadCountOfAGroupQuery.Data?>(1), Function1<Any?, FetchUnreadCountOfAGroupQuery.Data?> {

    fun invoke(it: Response<FetchUnreadCountOfAGroupQuery.Data>): FetchUnreadCountOfAGroupQuery.Data? {
        return it.data
    }

    /**
     * Unchecked cast, so a non-Response argument throws ClassCastException.
     */
    override fun invoke(argument: Any?): FetchUnreadCountOfAGroupQuery.Data? {
        return invoke(argument as Response<FetchUnreadCountOfAGroupQuery.Data>)
    }
}
