/*
 * Adapts Apollo's ResponseFieldMapper to MiniProfileQuery.Awards, so a caller holding a
 * ResponseReader gets Awards built by that type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AwardsCompanionMapper : ResponseFieldMapper<MiniProfileQuery.Awards> {
    override fun map(responseReader: ResponseReader): MiniProfileQuery.Awards {
        return MiniProfileQuery.Awards.invoke(responseReader)
    }
}
