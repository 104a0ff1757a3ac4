/*
 * Unwraps the data payload of a MakeGroupAdminMutation response via a stateless singleton, and
 * null data passes through.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import kotlin.jvm.internal.Lambda

object ExtractMakeGroupAdminData : Lambda<MakeGroupAdminMutation.Data?>(1), Function1<Any?, MakeGroupAdminMutation.Data?> {

    fun invoke(it: Response<MakeGroupAdminMutation.Data>): MakeGroupAdminMutation.Data? {
        return it.data
    }

    /**
     * A wrongly typed argument fails here with ClassCastException.
     */
    override fun invoke(argument: Any?): MakeGroupAdminMutation.Data? {
        return invoke(argument as Response<MakeGroupAdminMutation.Data>)
    }
}
