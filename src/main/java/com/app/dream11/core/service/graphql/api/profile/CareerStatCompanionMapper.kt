package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the generated CareerStat factory to the ResponseFieldMapper interface used by readers.
 */
class CareerStatCompanionMapper : ResponseFieldMapper<MiniProfileQuery.CareerStat> {
    override fun map(responseReader: ResponseReader): MiniProfileQuery.CareerStat {
        return MiniProfileQuery.CareerStat.invoke(responseReader)
    }
}
