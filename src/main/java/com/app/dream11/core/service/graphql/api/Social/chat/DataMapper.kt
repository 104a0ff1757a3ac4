package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseMapper
import o.ResponseReader

/**
 * Entry mapper for the whole query result; parsing starts from this root Data object.
 */
class DataMapper : ResponseMapper<ContestListForGroupQuery.Data?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Data? =
        ContestListForGroupQuery.Data.invoke(responseReader)
}
