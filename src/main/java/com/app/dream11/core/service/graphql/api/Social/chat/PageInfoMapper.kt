package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps the PageInfo object, which describes paging for the contest list response.
 */
class PageInfoMapper : ResponseFieldMapper<ContestListForGroupQuery.PageInfo?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.PageInfo? =
        ContestListForGroupQuery.PageInfo.invoke(responseReader)
}
