/*
 * Builds ContestListForGroupQuery.Data through the same factory and with the same result type as
 * DataMapper.map.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state, so any instance gives the same result for the same reader.
 */
class DataResponseMapper : ResponseFieldMapper<ContestListForGroupQuery.Data?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Data? =
        ContestListForGroupQuery.Data.invoke(responseReader)
}
