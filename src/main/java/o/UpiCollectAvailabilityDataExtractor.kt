/*
 * Maps an UpiCollectAvailabilityQuery response to its data unchanged, or null when the response
 * holds no data.
 */
package o

import com.alralin.graphql.api.UpiCollectAvailabilityQuery
import com.apollographql.apollo.api.Response

public object UpiCollectAvailabilityDataExtractor :
    Function1<Response<UpiCollectAvailabilityQuery.Data>, UpiCollectAvailabilityQuery.Data?> {
    override fun invoke(p1: Response<UpiCollectAvailabilityQuery.Data>): UpiCollectAvailabilityQuery.Data? {
        return p1.data
    }
}
