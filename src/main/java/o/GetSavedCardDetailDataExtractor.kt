/*
 * Returns the data of a GetSavedCardDetailQuery response unchanged, or null if the response holds
 * no data.
 */
package o

import com.alralin.graphql.api.GetSavedCardDetailQuery
import com.apollographql.apollo.api.Response

object GetSavedCardDetailDataExtractor :
    Function1<Response<GetSavedCardDetailQuery.Data>, GetSavedCardDetailQuery.Data?> {
    override fun invoke(p1: Response<GetSavedCardDetailQuery.Data>): GetSavedCardDetailQuery.Data? {
        return p1.data
    }
}
