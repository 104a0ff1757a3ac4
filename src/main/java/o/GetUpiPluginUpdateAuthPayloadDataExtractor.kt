/*
 * Maps a GetUpiPluginUpdateAuthPayloadQuery response to its data as is, giving null when the
 * response came back without data.
 */
package o

import com.alralin.graphql.api.GetUpiPluginUpdateAuthPayloadQuery
import com.apollographql.apollo.api.Response

public object GetUpiPluginUpdateAuthPayloadDataExtractor :
    Function1<Response<GetUpiPluginUpdateAuthPayloadQuery.Data>, GetUpiPluginUpdateAuthPayloadQuery.Data?> {
    override fun invoke(p1: Response<GetUpiPluginUpdateAuthPayloadQuery.Data>): GetUpiPluginUpdateAuthPayloadQuery.Data? {
        return p1.data
    }
}
