/*
 * Returns the data of a GetUpiPluginOnboardingPayloadQuery response as is; errors in the response
 * are not checked here, and missing data gives null.
 */
package o

import com.alralin.graphql.api.GetUpiPluginOnboardingPayloadQuery
import com.apollographql.apollo.api.Response

public object GetUpiPluginOnboardingPayloadDataExtractor :
    Function1<Response<GetUpiPluginOnboardingPayloadQuery.Data>, GetUpiPluginOnboardingPayloadQuery.Data?> {
    override fun invoke(p1: Response<GetUpiPluginOnboardingPayloadQuery.Data>): GetUpiPluginOnboardingPayloadQuery.Data? {
        return p1.data
    }
}
