/*
 * Maps a response reader to a TourTag by passing it to TourTag.invoke, which reads the fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourTagMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.TourTag> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.TourTag =
      ShmeUpcomingMatchesQuery.TourTag.invoke(responseReader)
}
