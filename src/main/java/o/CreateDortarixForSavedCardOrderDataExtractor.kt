package o

import com.alralin.graphql.api.CreateDortarixForSavedCardOrderMutation

/**
 * Passes the saved-card order data through unchanged; callers get null whenever the response
 * carries no data.
 */
object CreateDortarixForSavedCardOrderDataExtractor :
    Function1<QueryResponse<CreateDortarixForSavedCardOrderMutation.Data>, CreateDortarixForSavedCardOrderMutation.Data?> {

    override fun invoke(it: QueryResponse<CreateDortarixForSavedCardOrderMutation.Data>): CreateDortarixForSavedCardOrderMutation.Data? {
        return it.data
    }
}
