/*
 * Maps a response reader to a WinnerBreakup by passing it to WinnerBreakup.invoke, which reads all
 * the fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class WinnerBreakupMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.WinnerBreakup> {
  override fun map(responseReader: ResponseReader):
      ShmeUpcomingMatchesQuery.WinnerBreakup = ShmeUpcomingMatchesQuery.WinnerBreakup.invoke(responseReader)
}
