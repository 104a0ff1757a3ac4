package o

import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps the opponent information query used by the chat window; the data stays null when the
 * result has none.
 */
object ExtractOpponentInformationData : Lambda<GetOpponentInformationForChatWindowQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<GetOpponentInformationForChatWindowQuery.Data>): GetOpponentInformationForChatWindowQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<GetOpponentInformationForChatWindowQuery.Data>)
    }
}
