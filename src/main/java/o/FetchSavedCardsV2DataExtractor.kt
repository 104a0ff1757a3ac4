/*
 * Returns the data of a FetchSavedCardsV2Query response as is, or null when the response carries
 * no data.
 */
package o

import com.alralin.graphql.api.FetchSavedCardsV2Query
import com.apollographql.apollo.api.Response

public object FetchSavedCardsV2DataExtractor :
    Function1<Response<FetchSavedCardsV2Query.Data>, FetchSavedCardsV2Query.Data?> {
    override fun invoke(p1: Response<FetchSavedCardsV2Query.Data>): FetchSavedCardsV2Query.Data? {
        return p1.data
    }
}
