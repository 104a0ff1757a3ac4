/*
 * Returns the data of a GetUpiPluginGetSessionTokenPayloadQuery response unchanged, or null when
 * it has none; the response's errors are not consulted.
 */
package o

import com.alralin.graphql.api.GetUpiPluginGetSessionTokenPayloadQuery
import com.apollographql.apollo.api.Response

public object GetUpiPluginSessionTokenPayloadDataExtractor :
    Function1<Response<GetUpiPluginGetSessionTokenPayloadQuery.Data>, GetUpiPluginGetSessionTokenPayloadQuery.Data?> {
    override fun invoke(p1: Response<GetUpiPluginGetSessionTokenPayloadQuery.Data>): GetUpiPluginGetSessionTokenPayloadQuery.Data? {
        return p1.data
    }
}
