/*
 * Builds the GetContestListGroup object for ResponseFieldMapper callers.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Forwards the reader to the object's factory and keeps no state.
 */
class GetContestListGroupMapper : ResponseFieldMapper<ContestListForGroupQuery.GetContestListGroup?> {
    override fun map(responseReader: ResponseReader):
					ContestListForGroupQuery.GetContestListGroup? =
        ContestListForGroupQuery.GetContestListGroup.invoke(responseReader)
}
