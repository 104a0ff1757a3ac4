/*
 * Turns a response of the accept-message-request mutation into its acceptMessageRequestV2 value,
 * usable as a one-argument function.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation
import kotlin.jvm.internal.Lambda

object ExtractAcceptMessageRequestV2 : Lambda<Boolean?>(1), Function1<Any?, Boolean?> {

    override fun invoke(argument: Any?): Boolean? {
        return invoke(argument as Response<AcceptMessageRequestMutation.Data>)
    }

    fun invoke(it: Response<AcceptMessageRequestMutation.Data>): Boolean? {
        val data = it.data
        // A response without data yields null rather than throwing, so callers must handle null.
        if (data != null) {
            return data.acceptMessageRequestV2
        }
        return null
    }
}
