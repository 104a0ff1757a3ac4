/*
 * Returns the Data payload of an Apollo transaction-verification mutation response, or null
 * whenever that response carries no data.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation

object VerifyAndUpdateTxnDataExtractor :
    Function1<Response<VerifyAndUpdateTxnMutation.Data>, VerifyAndUpdateTxnMutation.Data?> {

    override fun invoke(it: Response<VerifyAndUpdateTxnMutation.Data>): VerifyAndUpdateTxnMutation.Data? {
        return it.data
    }
}
