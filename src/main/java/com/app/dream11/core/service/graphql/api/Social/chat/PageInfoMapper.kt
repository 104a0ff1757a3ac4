package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps the PageInfo object, which describes paging for the contest list response.
 */
class PageInfoMapper : ResponseMapper<ContestListForGroupQuery.PageInfo?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.PageInfo? =
        ContestListForGroupQuery.PageInfo.invoke(responseReader)
}
