/*
 * Unwraps the data payload of a GlRanksQuery response, yielding null when the response has none.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import kotlin.jvm.internal.Lambda

object ExtractGlRanksData : Lambda<GlRanksQuery.Data?>(1), Function1<Any?, GlRanksQuery.Data?> {

    fun invoke(it: Response<GlRanksQuery.Data>): GlRanksQuery.Data? {
        return it.data
    }

    /**
     * Throws ClassCastException for non-Response input.
     */
    override fun invoke(argument: Any?): GlRanksQuery.Data? {
        return invoke(argument as Response<GlRanksQuery.Data>)
    }
}
