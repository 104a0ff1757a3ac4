/*
 * Unwraps the data payload of a FetchUserLangQuery response through a stateless singleton
 * function.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import kotlin.jvm.internal.Lambda

object ExtractFetchUserLangData : Lambda<FetchUserLangQuery.Data?>(1), Function1<Any?, FetchUserLangQuery.Data?> {

    fun invoke(it: Response<FetchUserLangQuery.Data>): FetchUserLangQuery.Data? {
        return it.data
    }

    /**
     * Untyped overload that casts and defers to the typed one.
     */
    override fun invoke(argument: Any?): FetchUserLangQuery.Data? {
        return invoke(argument as Response<FetchUserLangQuery.Data>)
    }
}
