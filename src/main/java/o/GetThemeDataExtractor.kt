/*
 * Returns the data of a GetThemeQuery response, or null when none came back.
 */
package o

import com.alralin.graphql.api.GetThemeQuery
import com.apollographql.apollo.api.Response

public object GetThemeDataExtractor :
    Function1<Response<GetThemeQuery.Data>, GetThemeQuery.Data?> {
    override fun invoke(p1: Response<GetThemeQuery.Data>): GetThemeQuery.Data? {
        return p1.data
    }
}
