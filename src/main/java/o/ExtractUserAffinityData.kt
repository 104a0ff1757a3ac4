/*
 * Unwraps the data payload of a UserAffinityQuery response through a singleton one-argument
 * function.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.profile.UserAffinityQuery
import kotlin.jvm.internal.Lambda

object ExtractUserAffinityData : Lambda<UserAffinityQuery.Data?>(1), Function1<Any?, UserAffinityQuery.Data?> {

    fun invoke(it: Response<UserAffinityQuery.Data>): UserAffinityQuery.Data? {
        return it.data
    }

    /**
     * Casts, then defers to the typed overload above.
     */
    override fun invoke(argument: Any?): UserAffinityQuery.Data? {
        return invoke(argument as Response<UserAffinityQuery.Data>)
    }
}
