package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.BlackListedUPIAppsQuery

/**
 * This class extracts the data inside a [BlackListedUPIAppsQuery] response.
 */
public object BlackListedUpiAppsDataExtractor :
    Function1<Response<BlackListedUPIAppsQuery.Data>, BlackListedUPIAppsQuery.Data?> {
    /**
     * Returns the data payload without inspecting it, so a response lacking data yields null.
     */
    override fun invoke(p1: Response<BlackListedUPIAppsQuery.Data>): BlackListedUPIAppsQuery.Data? {
        return p1.data
    }

}
