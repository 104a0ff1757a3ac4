/*
 * Reads one Tour2 object from a response reader by delegating to Tour2.invoke.
 * SuggestedToursToursReader uses it to read each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PackageDirectoryMismatch")
object SuggestedToursTourReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour2> {
  override fun invoke(reader: ResponseReader):
      ShmeUpcomingMatchesQuery.Tour2 = ShmeUpcomingMatchesQuery.Tour2.invoke(reader)
}
