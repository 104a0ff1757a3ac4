/*
 * Unwraps the data payload of a GetOpponentInformationForChatWindowQuery response as a stateless
 * singleton function, returning null when the response brought no data.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import kotlin.jvm.internal.Lambda

object ExtractOpponentInformationData : Lambda<GetOpponentInformationForChatWindowQuery.Data?>(1), Function1<Any?, GetOpponentInformationForChatWindowQuery.Data?> {

    fun invoke(it: Response<GetOpponentInformationForChatWindowQuery.Data>): GetOpponentInformationForChatWindowQuery.Data? {
        return it.data
    }

    /**
     * Untyped entry used through Function1 that casts to Response and forwards to the typed
     * overload.
     */
    override fun invoke(argument: Any?): GetOpponentInformationForChatWindowQuery.Data? {
        return invoke(argument as Response<GetOpponentInformationForChatWindowQuery.Data>)
    }
}
