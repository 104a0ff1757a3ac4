/*
 * Wraps ProfileQuery.OfficialTick parsing as a function value that builds one tick from a
 * ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object OfficialTickItemReader : Function1<ResponseReader, ProfileQuery.OfficialTick> {
  override fun invoke(reader: ResponseReader): ProfileQuery.OfficialTick =
      ProfileQuery.OfficialTick.invoke(reader)
}
