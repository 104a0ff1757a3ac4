package o

import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a mini profile query result; the data stays null when the result has none.
 */
object ExtractMiniProfileData : Lambda<MiniProfileQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<MiniProfileQuery.Data>): MiniProfileQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<MiniProfileQuery.Data>)
    }
}
