package o

import com.alralin.graphql.api.CreateDortarixForNewCardOrderMutation

/**
 * Passes the new-card order data through unchanged; null when the response carries no data block.
 */
object CreateDortarixForNewCardOrderDataExtractor :
    Function1<QueryResponse<CreateDortarixForNewCardOrderMutation.Data>, CreateDortarixForNewCardOrderMutation.Data?> {

    override fun invoke(it: QueryResponse<CreateDortarixForNewCardOrderMutation.Data>): CreateDortarixForNewCardOrderMutation.Data? {
        return it.data
    }
}
