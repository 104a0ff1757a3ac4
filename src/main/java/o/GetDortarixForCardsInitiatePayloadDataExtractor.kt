/*
 * Returns the data of a GetDortarixForCardsInitiatePayloadQuery response unchanged; errors are not
 * checked, so callers must handle a null result themselves.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.GetDortarixForCardsInitiatePayloadQuery

public object GetDortarixForCardsInitiatePayloadDataExtractor :
    Function1<Response<GetDortarixForCardsInitiatePayloadQuery.Data>, GetDortarixForCardsInitiatePayloadQuery.Data?> {
    override fun invoke(p1: Response<GetDortarixForCardsInitiatePayloadQuery.Data>): GetDortarixForCardsInitiatePayloadQuery.Data? {
        return p1.data
    }
}
