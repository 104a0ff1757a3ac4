/*
 * Adapts Apollo's ResponseFieldMapper to MiniProfileQuery.CareerStat, so a caller holding a
 * ResponseReader gets a CareerStat built by its invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CareerStatCompanionMapper : ResponseFieldMapper<MiniProfileQuery.CareerStat> {
    override fun map(responseReader: ResponseReader): MiniProfileQuery.CareerStat {
        return MiniProfileQuery.CareerStat.invoke(responseReader)
    }
}
