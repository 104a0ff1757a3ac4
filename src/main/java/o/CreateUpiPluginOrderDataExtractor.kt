/*
 * Returns the data of a CreateUPIPluginOrderMutation response unchanged, leaving any errors in the
 * response unexamined.
 */
package o

import com.apollographql.apollo.api.Response
import com.alralin.graphql.api.CreateUPIPluginOrderMutation

public object CreateUpiPluginOrderDataExtractor :
    Function1<Response<CreateUPIPluginOrderMutation.Data>, CreateUPIPluginOrderMutation.Data?> {
    override fun invoke(p1: Response<CreateUPIPluginOrderMutation.Data>): CreateUPIPluginOrderMutation.Data? {
        return p1.data
    }
}
