package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root mapper: hands the whole response reader to the Data factory.
 */
class DataMapper : ResponseFieldMapper<TourPillsQuery.Data> {
    override fun map(responseReader: ResponseReader): TourPillsQuery.Data? =
        TourPillsQuery.Data.invoke(responseReader)
}
