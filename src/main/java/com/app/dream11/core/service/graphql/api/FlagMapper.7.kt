package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Adapts the Flag factory to ResponseMapper; the return type allows null as the interface
 * declares.
 */
class FlagMapper : ResponseMapper {
    override fun map(responseReader: ResponseReader): TourPillsQuery.Flag? =
        TourPillsQuery.Flag.invoke(responseReader)
}
