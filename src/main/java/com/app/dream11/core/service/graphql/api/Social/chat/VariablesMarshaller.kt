/*
 * Serializes the input variables of two queries into an InputFieldWriter. The outer marshaller
 * writes the four required values of a ContestListForGroupQuery, then writes each of four optional
 * flags only when the query marks it as defined. The nested DynamicContestChatCard marshaller
 * writes all four of its values every time. Each marshaller holds only the query it was built with
 * and reads from it on every marshal call.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException

class VariablesMarshaller(private val query: ContestListForGroupQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // The required variables are written unconditionally, in the same order on every call.
        writer.writeString("channelUrl", query.channelUrl)
        writer.writeInt("roundId", query.roundId)
        writer.writeInt("limit", query.limit)
        writer.writeInt("page", query.page)
        // Optional inputs are checked with defined. A flag that is defined but null is still
        // written with a null value, while an undefined flag leaves its key out entirely.
        if (query.isJoined.defined) {
            // The cast is to Boolean?, so a defined null passes through without a cast failure.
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

    // Writes the query's variables.
    class DynamicContestChatCard(private val query: DynamicContestChatCardQuery) : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("site", query.site)
        writer.writeInt("matchId", query.matchId)
        writer.writeInt("tourId", query.tourId)
        // contestId goes through writeCustom with CustomType.ID, not writeString, so it is encoded
        // as the ID custom type.
        writer.writeCustom("contestId", CustomType.ID, query.contestId)
      }
    }
}
