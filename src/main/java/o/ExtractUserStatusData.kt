/*
 * Unwraps the data payload of a GetUserStatusQuery response as a stateless singleton function.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import kotlin.jvm.internal.Lambda

object ExtractUserStatusData : Lambda<GetUserStatusQuery.Data?>(1), Function1<Any?, GetUserStatusQuery.Data?> {

    fun invoke(it: Response<GetUserStatusQuery.Data>): GetUserStatusQuery.Data? {
        return it.data
    }

    /**
     * Non-Response input fails here with ClassCastException.
     */
    override fun invoke(argument: Any?): GetUserStatusQuery.Data? {
        return invoke(argument as Response<GetUserStatusQuery.Data>)
    }
}
