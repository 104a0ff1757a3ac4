/*
 * Reads a TourTag object from a response reader by delegating the field reading to TourTag.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object TourInfoTagReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.TourTag> {
  override fun invoke(reader: ResponseReader):
      ShmeUpcomingMatchesQuery.TourTag = ShmeUpcomingMatchesQuery.TourTag.invoke(reader)
}
