package o

import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import kotlin.jvm.internal.Lambda

/**
 * Unwraps a make group admin mutation result; the data stays null when the result has none.
 */
object ExtractMakeGroupAdminData : Lambda<MakeGroupAdminMutation.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<MakeGroupAdminMutation.Data>): MakeGroupAdminMutation.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<MakeGroupAdminMutation.Data>)
    }
}
