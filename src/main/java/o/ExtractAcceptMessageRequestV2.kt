package o

import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation
import kotlin.jvm.internal.Lambda

/**
 * Maps a mutation result to its acceptMessageRequestV2 flag; yields null, not false, when the
 * result carries no data.
 */
object ExtractAcceptMessageRequestV2 : Lambda<Boolean?>(1), UnaryFunction {

    override fun invoke(argument: Any?): Any? {
        // The unchecked cast throws ClassCastException for any argument that is not a QueryResult.
        return invoke(argument as QueryResult<AcceptMessageRequestMutation.Data>)
    }

    fun invoke(it: QueryResult<AcceptMessageRequestMutation.Data>): Boolean? {
        val data = it.data
        if (data != null) {
            return data.acceptMessageRequestV2
        }
        return null
    }
}
