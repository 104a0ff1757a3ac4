/*
 * Maps a GetSavedCardsListQuery response to its data as is, leaving any errors in the response
 * unexamined.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.GetSavedCardsListQuery

public object GetSavedCardsListDataExtractor :
    Function1<Response<GetSavedCardsListQuery.Data>, GetSavedCardsListQuery.Data?> {
    override fun invoke(p1: Response<GetSavedCardsListQuery.Data>): GetSavedCardsListQuery.Data? {
        return p1.data
    }
}
