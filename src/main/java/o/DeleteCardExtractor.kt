/*
 * Pulls deleteCard out of a DeleteCardMutation response, giving null when the data or that field
 * is absent.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.DeleteCardMutation

object DeleteCardExtractor :
    Function1<Response<DeleteCardMutation.Data>, DeleteCardMutation.DeleteCard?> {
    override fun invoke(p1: Response<DeleteCardMutation.Data>): DeleteCardMutation.DeleteCard? {
        return p1.data?.deleteCard
    }
}
