/*
 * Unwraps the data payload of a FetchCreatorTypeQuery response as a one-argument function, null
 * when no data arrived.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.profile.FetchCreatorTypeQuery
import kotlin.jvm.internal.Lambda

object ExtractFetchCreatorTypeData : Lambda<FetchCreatorTypeQuery.Data?>(1), Function1<Any?, FetchCreatorTypeQuery.Data?> {

    fun invoke(it: Response<FetchCreatorTypeQuery.Data>): FetchCreatorTypeQuery.Data? {
        return it.data
    }

    /**
     * Only the Response class is checked by this cast.
     */
    override fun invoke(argument: Any?): FetchCreatorTypeQuery.Data? {
        return invoke(argument as Response<FetchCreatorTypeQuery.Data>)
    }
}
