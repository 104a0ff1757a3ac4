/*
 * Returns the data of a UPIMutation response, or null when none came back.
 */
package o

import com.alralin.graphql.api.UPIMutation
import com.apollographql.apollo.api.Response

public object UpiMutationDataExtractor :
    Function1<Response<UPIMutation.Data>, UPIMutation.Data?> {
    override fun invoke(p1: Response<UPIMutation.Data>): UPIMutation.Data? {
        return p1.data
    }
}
