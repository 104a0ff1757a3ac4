/*
 * Pairs a loading flag with a contest chat card query result so both travel as one value into the
 * mapper functions that each take this pair.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import o.Resource

object ContestDataObservable : (Boolean, Resource<DynamicContestChatCardQuery.Data>) -> Pair<Boolean, Resource<DynamicContestChatCardQuery.Data>> {
    override fun invoke(
        loading: Boolean,
        data: Resource<DynamicContestChatCardQuery.Data>
    ): Pair<Boolean, Resource<DynamicContestChatCardQuery.Data>> {
        return Pair(loading, data)
    }

}
