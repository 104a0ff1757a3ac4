/*
 * Gives the same-team refund tag message, or an empty string while loading, on error, or when any
 * step of the nested data is null.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import o.Resource

object SameTeamRefundToolTipMessage : (Pair<Boolean, Resource<DynamicContestChatCardQuery.Data>>) -> String{
    override fun invoke(it: Pair<Boolean, Resource<DynamicContestChatCardQuery.Data>>): String {
        return if (it.first || it.second.isError) {
            ""
        } else {
            it.second.data?.contest?.sameTeamRefund?.refundTag?.message?:""
        }    }

}
