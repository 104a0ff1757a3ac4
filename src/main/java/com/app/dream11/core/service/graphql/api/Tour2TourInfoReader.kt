/*
 * Reads a TourInfo object from a response reader by delegating the field reading to
 * TourInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PackageDirectoryMismatch")
object Tour2TourInfoReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.TourInfo> {
  override fun invoke(reader: ResponseReader):
      ShmeUpcomingMatchesQuery.TourInfo = ShmeUpcomingMatchesQuery.TourInfo.invoke(reader)
}
