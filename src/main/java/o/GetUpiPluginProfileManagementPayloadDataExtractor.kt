/*
 * Maps a GetUpiPluginProfileManagementPayloadQuery response to its data unchanged, yielding null
 * when the response carries no data and ignoring its error list.
 */
package o

import com.alralin.graphql.api.GetUpiPluginProfileManagementPayloadQuery
import com.apollographql.apollo.api.Response

public object GetUpiPluginProfileManagementPayloadDataExtractor :
    Function1<Response<GetUpiPluginProfileManagementPayloadQuery.Data>, GetUpiPluginProfileManagementPayloadQuery.Data?> {
    override fun invoke(p1: Response<GetUpiPluginProfileManagementPayloadQuery.Data>): GetUpiPluginProfileManagementPayloadQuery.Data? {
        return p1.data
    }
}
