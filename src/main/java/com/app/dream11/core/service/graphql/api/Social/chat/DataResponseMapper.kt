package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseMapper
import o.ResponseReader

/**
 * Same result as DataMapper; both build the root Data object from one reader.
 */
class DataResponseMapper : ResponseMapper<ContestListForGroupQuery.Data?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Data? =
        ContestListForGroupQuery.Data.invoke(responseReader)
}
