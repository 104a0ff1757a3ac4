package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the query variables; the four required ones are always sent, the flags only when defined.
 */
class VariablesMarshaller(private val query: ContestListForGroupQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("channelUrl", query.channelUrl)
        writer.writeInt("roundId", query.roundId)
        writer.writeInt("limit", query.limit)
        writer.writeInt("page", query.page)
        // An undefined flag is left out entirely, while a defined null is sent as an explicit
        // null.
        if (query.isJoined.defined) {
            writer.writeBoolean("isJoined", query.isJoined.value as Boolean?)
        }
        if (query.isLoggedIn.defined) {
            writer.writeBoolean("isLoggedIn", query.isLoggedIn.value as Boolean?)
        }
        if (query.isNetworkInContestNeeded.defined) {
            writer.writeBoolean("isNetworkInContestNeeded", query.isNetworkInContestNeeded.value as Boolean?)
        }
        if (query.isInvitationInfoNeeded.defined) {
            writer.writeBoolean("isInvitationInfoNeeded", query.isInvitationInfoNeeded.value as Boolean?)
        }
    }
}
