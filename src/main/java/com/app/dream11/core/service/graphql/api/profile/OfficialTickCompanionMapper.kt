/*
 * Adapts Apollo's ResponseFieldMapper to MiniProfileQuery.OfficialTick, so a caller holding a
 * ResponseReader gets an OfficialTick built by its invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OfficialTickCompanionMapper : ResponseFieldMapper<MiniProfileQuery.OfficialTick> {
    override fun map(responseReader: ResponseReader): MiniProfileQuery.OfficialTick {
        return MiniProfileQuery.OfficialTick.invoke(responseReader)
    }
}
