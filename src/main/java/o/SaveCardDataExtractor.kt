/*
 * Passes back the Data payload of an Apollo save-card mutation response, null if the response had
 * none.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.SaveCardMutation

object SaveCardDataExtractor :
    Function1<Response<SaveCardMutation.Data>, SaveCardMutation.Data?> {

    override fun invoke(it: Response<SaveCardMutation.Data>): SaveCardMutation.Data? {
        return it.data
    }
}
