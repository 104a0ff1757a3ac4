/*
 * Maps a response reader to a Tour2 by leaving all the field reading to Tour2.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class Tour2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour2> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour2 =
      ShmeUpcomingMatchesQuery.Tour2.invoke(responseReader)
}
