/*
 * Unwraps the data payload of a MiniProfileQuery response as a one-argument function object.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import kotlin.jvm.internal.Lambda

object ExtractMiniProfileData : Lambda<MiniProfileQuery.Data?>(1), Function1<Any?, MiniProfileQuery.Data?> {

    fun invoke(it: Response<MiniProfileQuery.Data>): MiniProfileQuery.Data? {
        return it.data
    }

    /**
     * Non-Response arguments throw ClassCastException at this cast.
     */
    override fun invoke(argument: Any?): MiniProfileQuery.Data? {
        return invoke(argument as Response<MiniProfileQuery.Data>)
    }
}
