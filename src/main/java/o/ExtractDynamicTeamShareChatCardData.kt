package o

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps the dynamic team share chat card query result; the data stays null when the result has
 * none.
 */
object ExtractDynamicTeamShareChatCardData : Lambda<DynamicTeamShareChatCardQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<DynamicTeamShareChatCardQuery.Data>): DynamicTeamShareChatCardQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<DynamicTeamShareChatCardQuery.Data>)
    }
}
