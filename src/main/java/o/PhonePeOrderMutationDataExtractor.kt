/*
 * Returns the data of a PhonePeOrderMutation response as is, leaving any errors in the response
 * unexamined.
 */
package o

import com.alralin.graphql.api.PhonePeOrderMutation
import com.apollographql.apollo.api.Response

public object PhonePeOrderMutationDataExtractor :
    Function1<Response<PhonePeOrderMutation.Data>, PhonePeOrderMutation.Data?> {
    override fun invoke(p1: Response<PhonePeOrderMutation.Data>): PhonePeOrderMutation.Data? {
        return p1.data
    }
}
