/*
 * Decides whether the refund tooltip shows, returning false while loading or on error.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import o.Resource

object ShouldShowStrTooltip : (Pair<Boolean, Resource<DynamicContestChatCardQuery.Data>>) -> Boolean{
    override fun invoke(it: Pair<Boolean, Resource<DynamicContestChatCardQuery.Data>>): Boolean {
        return if (it.first || it.second.isError) {
            false
        } else {
            // A null message gives true and an empty one false, so an empty message hides the
            // tooltip but a missing tag still shows it.
            it.second.data?.contest?.sameTeamRefund?.refundTag?.message.run {
                !(this != null && this.isEmpty())
            }
        }
    }
}
