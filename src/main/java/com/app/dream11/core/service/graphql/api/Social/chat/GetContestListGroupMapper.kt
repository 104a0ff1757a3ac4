package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps the GetContestListGroup field, which holds the contest edges and their paging info.
 */
class GetContestListGroupMapper : ResponseMapper<ContestListForGroupQuery.GetContestListGroup?> {
    override fun map(responseReader: ResponseReader):
					ContestListForGroupQuery.GetContestListGroup? =
        ContestListForGroupQuery.GetContestListGroup.invoke(responseReader)
}
