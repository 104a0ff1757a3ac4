/*
 * Unwraps the data payload of a ProfileLiteQuery response, and absent data gives null.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.ProfileLiteQuery
import kotlin.jvm.internal.Lambda

object ExtractProfileLiteData : Lambda<ProfileLiteQuery.Data?>(1), Function1<Any?, ProfileLiteQuery.Data?> {

    fun invoke(it: Response<ProfileLiteQuery.Data>): ProfileLiteQuery.Data? {
        return it.data
    }

    /**
     * Casts and delegates to the typed overload.
     */
    override fun invoke(argument: Any?): ProfileLiteQuery.Data? {
        return invoke(argument as Response<ProfileLiteQuery.Data>)
    }
}
