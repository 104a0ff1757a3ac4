package o

import com.app.dream11.core.service.graphql.api.ProfileLiteQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a profile lite query result; the data stays null when the result has none.
 */
object ExtractProfileLiteData : Lambda<ProfileLiteQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<ProfileLiteQuery.Data>): ProfileLiteQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<ProfileLiteQuery.Data>)
    }
}
