package o

import com.alralin.graphql.api.SaveCardMutation

/**
 * Passes the whole data block through unchanged, null when the response has none.
 */
object SaveCardDataExtractor :
    Function1<QueryResponse<SaveCardMutation.Data>, SaveCardMutation.Data?> {

    override fun invoke(it: QueryResponse<SaveCardMutation.Data>): SaveCardMutation.Data? {
        return it.data
    }
}
