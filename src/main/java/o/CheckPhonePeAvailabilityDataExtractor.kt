/*
 * Hands back the data of a CheckPhonePeAvailabilityQuery response unchanged, as a Function1 object
 * usable wherever a response-to-data lambda is expected.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery

public object CheckPhonePeAvailabilityDataExtractor :
    Function1<Response<CheckPhonePeAvailabilityQuery.Data>, CheckPhonePeAvailabilityQuery.Data?> {
    override fun invoke(p1: Response<CheckPhonePeAvailabilityQuery.Data>): CheckPhonePeAvailabilityQuery.Data? {
        return p1.data
    }
}
