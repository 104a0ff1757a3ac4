/*
 * Returns the Data payload of an Apollo order mutation response, or null when the response carried
 * no data.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.PaytmOrderMutation

object PaytmOrderDataExtractor :
    Function1<Response<PaytmOrderMutation.Data>, PaytmOrderMutation.Data?> {

    override fun invoke(it: Response<PaytmOrderMutation.Data>): PaytmOrderMutation.Data? {
        return it.data
    }
}
