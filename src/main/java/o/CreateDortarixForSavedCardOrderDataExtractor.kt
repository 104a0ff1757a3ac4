/*
 * Returns the whole Data payload of an Apollo mutation response unchanged, or null when that
 * response has no data, so callers must handle null.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.CreateDortarixForSavedCardOrderMutation

object CreateDortarixForSavedCardOrderDataExtractor :
    Function1<Response<CreateDortarixForSavedCardOrderMutation.Data>, CreateDortarixForSavedCardOrderMutation.Data?> {

    override fun invoke(it: Response<CreateDortarixForSavedCardOrderMutation.Data>): CreateDortarixForSavedCardOrderMutation.Data? {
        return it.data
    }
}
