/*
 * Decides whether the same-team refund tag shows: false while loading or on error, otherwise true
 * only when the contest has a refund tag.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import o.Resource

object SameTeamTagVisibility : (Pair<Boolean,Resource<DynamicContestChatCardQuery.Data>>) -> Boolean{
    override fun invoke(it: Pair<Boolean, Resource<DynamicContestChatCardQuery.Data>>): Boolean {
        return if(it.first || it.second.isError){
             false
        }else{
            it.second.data?.contest?.sameTeamRefund?.refundTag != null
        }
    }

}
