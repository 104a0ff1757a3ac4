/*
 * Returns the data of a GetUpiIntentAppListQuery response unchanged; a null result means the
 * response carried no data.
 */
package o

import com.alralin.graphql.api.GetUpiIntentAppListQuery
import com.apollographql.apollo.api.Response

public object
GetUpiIntentAppListDataExtractor :
    Function1<Response<GetUpiIntentAppListQuery.Data>, GetUpiIntentAppListQuery.Data?> {
    override fun invoke(p1: Response<GetUpiIntentAppListQuery.Data>): GetUpiIntentAppListQuery.Data? {
        return p1.data
    }
}
