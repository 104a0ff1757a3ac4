package o

import com.alralin.graphql.api.VerifyAndUpdateTxnMutation

/**
 * Returns the entire data block, or null when the response carries no data.
 */
object VerifyAndUpdateTxnDataExtractor :
    Function1<QueryResponse<VerifyAndUpdateTxnMutation.Data>, VerifyAndUpdateTxnMutation.Data?> {

    override fun invoke(it: QueryResponse<VerifyAndUpdateTxnMutation.Data>): VerifyAndUpdateTxnMutation.Data? {
        return it.data
    }
}
