/*
 * Unwraps the data payload of a DMChatCardDataQuery response; null data passes through unchanged.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import kotlin.jvm.internal.Lambda

object ExtractDMChatCardData : Lambda<DMChatCardDataQuery.Data?>(1), Function1<Any?, DMChatCardDataQuery.Data?> {

    fun invoke(it: Response<DMChatCardDataQuery.Data>): DMChatCardDataQuery.Data? {
        return it.data
    }

    /**
     * Generic-function entry point where the Response cast is the only check performed.
     */
    override fun invoke(argument: Any?): DMChatCardDataQuery.Data? {
        return invoke(argument as Response<DMChatCardDataQuery.Data>)
    }
}
