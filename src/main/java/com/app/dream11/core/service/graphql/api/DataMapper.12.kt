package com.app.dream11.core.service.graphql.api

import lib.ResponseMapper
import lib.ResponseReader

/**
 * Root mapper: hands the whole response reader to the Data factory.
 */
class DataMapper : ResponseMapper {
    override fun map(responseReader: ResponseReader): TourPillsQuery.Data? =
        TourPillsQuery.Data.invoke(responseReader)
}
