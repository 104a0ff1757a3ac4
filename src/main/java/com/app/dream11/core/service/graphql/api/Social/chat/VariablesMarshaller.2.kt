package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

// Writes the query's variables.
class VariablesMarshaller(private val query: DynamicContestChatCardQuery) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // Keys must match the variable names declared in the query text, or the server ignores them.
    writer.writeString("site", query.site)
    writer.writeInt("matchId", query.matchId)
    writer.writeInt("tourId", query.tourId)
    // contestId goes through the ID custom scalar adapter rather than as a plain string or int.
    writer.writeCustom("contestId", CustomType.ID, query.contestId)
  }
}
