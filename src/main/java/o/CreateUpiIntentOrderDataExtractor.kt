/*
 * Returns the data of a CreateUPIIntentOrderMutation response unchanged; null comes back when the
 * response carries no data.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.CreateUPIIntentOrderMutation

object CreateUpiIntentOrderDataExtractor :
    Function1<Response<CreateUPIIntentOrderMutation.Data>, CreateUPIIntentOrderMutation.Data?> {
    override fun invoke(p1: Response<CreateUPIIntentOrderMutation.Data>): CreateUPIIntentOrderMutation.Data? {
        return p1.data
    }

}
