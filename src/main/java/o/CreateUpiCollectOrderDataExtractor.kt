/*
 * Implements Function1 so it can be passed wherever a response-to-data function is expected.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.CreateUPICollectOrderMutation

/**
 * This class extracts the data inside a [CreateUPICollectOrderMutation] response.
 */
public object CreateUpiCollectOrderDataExtractor :
    Function1<Response<CreateUPICollectOrderMutation.Data>, CreateUPICollectOrderMutation.Data?> {
    override fun invoke(p1: Response<CreateUPICollectOrderMutation.Data>): CreateUPICollectOrderMutation.Data? {
        // Errors in the response are not checked; a null result means the response carried no
        // data.
        return p1.data
    }

}
