/*
 * Unwraps the data payload of a UserPropertiesQuery response, returning null if the response
 * carries no data.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import kotlin.jvm.internal.Lambda

object ExtractUserPropertiesData : Lambda<UserPropertiesQuery.Data?>(1), Function1<Any?, UserPropertiesQuery.Data?> {

    fun invoke(it: Response<UserPropertiesQuery.Data>): UserPropertiesQuery.Data? {
        return it.data
    }

    /**
     * Only the Response class is checked, because the type argument is erased.
     */
    override fun invoke(argument: Any?): UserPropertiesQuery.Data? {
        return invoke(argument as Response<UserPropertiesQuery.Data>)
    }
}
