/*
 * Unwraps the data payload of an InviteToContestMutation response so it can be passed wherever a
 * one-argument function is expected.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation
import kotlin.jvm.internal.Lambda

object ExtractInviteToContestData : Lambda<InviteToContestMutation.Data?>(1), Function1<Any?, InviteToContestMutation.Data?> {

    fun invoke(it: Response<InviteToContestMutation.Data>): InviteToContestMutation.Data? {
        return it.data
    }

    /**
     * Casts, then defers to the typed overload.
     */
    override fun invoke(argument: Any?): InviteToContestMutation.Data? {
        return invoke(argument as Response<InviteToContestMutation.Data>)
    }
}
