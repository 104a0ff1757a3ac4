/*
 * Maps a GetUpiPluginHealthDetailsQuery response to its data as is, so callers see null when no
 * data was returned.
 */
package o

import com.alralin.graphql.api.GetUpiPluginHealthDetailsQuery
import com.apollographql.apollo.api.Response

public object GetUpiPluginHealthDetailsDataExtractor :
    Function1<Response<GetUpiPluginHealthDetailsQuery.Data>, GetUpiPluginHealthDetailsQuery.Data?> {
    override fun invoke(p1: Response<GetUpiPluginHealthDetailsQuery.Data>): GetUpiPluginHealthDetailsQuery.Data? {
        return p1.data
    }
}
