/*
 * Writes the variables of the given ProfileQuery into an InputFieldWriter, each under its GraphQL
 * variable name.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ProfileQueryVariablesMarshaller(
  private val query: ProfileQuery
) : InputFieldMarshaller {
  override
      fun marshal(writer: InputFieldWriter) {
      writer.writeInt("userId", query.userId)
      // The sites list is written through SitesListWriter, which reads query.sites from the same
      // query object.
      writer.writeList("sites", SitesListWriter(query))

      writer.writeInt("limit", query.limit)
      writer.writeString("after", query.after)
      writer.writeBoolean("isAwardsEnabled", query.isAwardsEnabled)
      writer.writeBoolean("showSkillScore", query.showSkillScore)
  }
}
