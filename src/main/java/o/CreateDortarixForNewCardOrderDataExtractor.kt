/*
 * Returns the Data payload of an Apollo create-order mutation response as is, or null when the
 * response holds no data at all.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.CreateDortarixForNewCardOrderMutation

object CreateDortarixForNewCardOrderDataExtractor :
    Function1<Response<CreateDortarixForNewCardOrderMutation.Data>, CreateDortarixForNewCardOrderMutation.Data?> {

    override fun invoke(it: Response<CreateDortarixForNewCardOrderMutation.Data>): CreateDortarixForNewCardOrderMutation.Data? {
        return it.data
    }
}
