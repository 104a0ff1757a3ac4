/*
 * Maps the loading/result pair to whether prize pool text shows.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import o.Resource

object PrizePoolTextVisibility : (Pair<Boolean, Resource<DynamicContestChatCardQuery.Data>>) -> Boolean{
    override fun invoke(it: Pair<Boolean, Resource<DynamicContestChatCardQuery.Data>>): Boolean {
        // Only the loading flag matters: text is hidden while loading, even when the result is an
        // error.
        return if (it.first) {
            false
        } else {
            true
        }
    }

}
