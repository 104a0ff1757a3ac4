/*
 * Writes the ContestShareQuery variables into an Apollo input writer, one named field for each
 * query property.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ContestShareVariablesMarshaller(private val query: ContestShareQuery) : InputFieldMarshaller
  {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("site",query.site )
    writer.writeInt("matchId",query.matchId )
    writer.writeInt("tourId",query.tourId )
    // contestId is written as the ID custom type instead of as a plain string or int.
    writer.writeCustom("contestId", CustomType.ID, query.contestId)
  }
}
