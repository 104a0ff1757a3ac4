/*
 * Maps a response reader to a TourInfo by passing it to TourInfo.invoke, which reads the fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourInfoMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.TourInfo> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.TourInfo =
      ShmeUpcomingMatchesQuery.TourInfo.invoke(responseReader)
}
