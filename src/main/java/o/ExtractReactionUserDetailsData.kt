package o

import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a reaction user details query result; the data stays null when the result has none.
 */
object ExtractReactionUserDetailsData : Lambda<ReactionUserDetailsQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<ReactionUserDetailsQuery.Data>): ReactionUserDetailsQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<ReactionUserDetailsQuery.Data>)
    }
}
