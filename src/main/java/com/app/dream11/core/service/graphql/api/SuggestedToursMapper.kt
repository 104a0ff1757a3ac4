/*
 * Maps a response reader to a SuggestedTours object by passing the reader to
 * SuggestedTours.invoke, which reads all the fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class SuggestedToursMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.SuggestedTours> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.SuggestedTours =
      ShmeUpcomingMatchesQuery.SuggestedTours.invoke(responseReader)
}
