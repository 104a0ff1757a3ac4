package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads each list element as an object, then parses it with OfficialTickItemReader.
 */
object UserOfficialTickReader : Function1<ResponseReader.ListItemReader, ProfileQuery.OfficialTick> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.OfficialTick =
      reader.readObject(OfficialTickItemReader)
}
