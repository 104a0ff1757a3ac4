/*
 * Unwraps an Apollo mutation response to its Data payload, returning null when the response
 * carried no data.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.AmazonpayOrderMutation

object AmazonpayOrderDataExtractor :
    Function1<Response<AmazonpayOrderMutation.Data>, AmazonpayOrderMutation.Data?> {

    override fun invoke(it: Response<AmazonpayOrderMutation.Data>): AmazonpayOrderMutation.Data? {
        return it.data
    }
}
