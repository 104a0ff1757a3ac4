/*
 * Adapts Apollo's ResponseFieldMapper to MiniProfileQuery.Data, letting a caller turn a
 * ResponseReader into Data through that type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataCompanionMapper : ResponseFieldMapper<MiniProfileQuery.Data> {
    override fun map(responseReader: ResponseReader): MiniProfileQuery.Data {
        return MiniProfileQuery.Data.invoke(responseReader)
    }
}
