/*
 * Unwraps the data payload of a DynamicTeamShareChatCardQuery response; a response without data
 * gives null.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import kotlin.jvm.internal.Lambda

object ExtractDynamicTeamShareChatCardData : Lambda<DynamicTeamShareChatCardQuery.Data?>(1), Function1<Any?, DynamicTeamShareChatCardQuery.Data?> {

    fun invoke(it: Response<DynamicTeamShareChatCardQuery.Data>): DynamicTeamShareChatCardQuery.Data? {
        return it.data
    }

    /**
     * Casting here lets the object act as a plain Function1 on untyped values, and wrong input
     * throws ClassCastException.
     */
    override fun invoke(argument: Any?): DynamicTeamShareChatCardQuery.Data? {
        return invoke(argument as Response<DynamicTeamShareChatCardQuery.Data>)
    }
}
