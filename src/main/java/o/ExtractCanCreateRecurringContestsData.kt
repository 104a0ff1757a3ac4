/*
 * Unwraps the data payload of a CanCreateRecurringContestsQuery response, returning null when the
 * response holds none.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import kotlin.jvm.internal.Lambda

object ExtractCanCreateRecurringContestsData : Lambda<CanCreateRecurringContestsQuery.Data?>(1), Function1<Any?, CanCreateRecurringContestsQuery.Data?> {

    fun invoke(it: Response<CanCreateRecurringContestsQuery.Data>): CanCreateRecurringContestsQuery.Data? {
        return it.data
    }

    /**
     * The cast is unchecked for the generic type, so only the Response class itself is verified.
     */
    override fun invoke(argument: Any?): CanCreateRecurringContestsQuery.Data? {
        return invoke(argument as Response<CanCreateRecurringContestsQuery.Data>)
    }
}
