package o

import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation
import kotlin.jvm.internal.Lambda

/**
 * Unwraps an invite to contest mutation result; the data stays null when the result has none.
 */
object ExtractInviteToContestData : Lambda<InviteToContestMutation.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<InviteToContestMutation.Data>): InviteToContestMutation.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<InviteToContestMutation.Data>)
    }
}
