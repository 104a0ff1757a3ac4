/*
 * Returns the data of a GetUpiPluginInitiatePayloadQuery response unchanged, as a Function1 object
 * that can be handed to a mapping step.
 */
package o

import com.alralin.graphql.api.GetUpiPluginInitiatePayloadQuery
import com.apollographql.apollo.api.Response

public object GetUpiPluginInitiatePayloadDataExtractor :
    Function1<Response<GetUpiPluginInitiatePayloadQuery.Data>, GetUpiPluginInitiatePayloadQuery.Data?> {
    override fun invoke(p1: Response<GetUpiPluginInitiatePayloadQuery.Data>): GetUpiPluginInitiatePayloadQuery.Data? {
        return p1.data
    }
}
