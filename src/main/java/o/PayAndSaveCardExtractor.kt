/*
 * Pulls payAndSaveCard out of a PayAndSaveCardMutation response, giving null when the data or that
 * field is absent.
 */
package o

import com.alralin.graphql.api.PayAndSaveCardMutation
import com.apollographql.apollo.api.Response

object PayAndSaveCardExtractor :
    Function1<Response<PayAndSaveCardMutation.Data>, PayAndSaveCardMutation.PayAndSaveCard?> {
    override fun invoke(p1: Response<PayAndSaveCardMutation.Data>): PayAndSaveCardMutation.PayAndSaveCard? {
        return p1.data?.payAndSaveCard
    }
}
