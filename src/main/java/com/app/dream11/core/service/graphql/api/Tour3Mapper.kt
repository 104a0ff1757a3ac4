/*
 * Maps a response reader to a Tour3 by passing it to Tour3.invoke, which reads the fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class Tour3Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour3> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour3 =
      ShmeUpcomingMatchesQuery.Tour3.invoke(responseReader)
}
