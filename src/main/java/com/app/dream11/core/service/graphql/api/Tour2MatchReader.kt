/*
 * Reads one Match1 object from a response reader through Match1.invoke. Tour2MatchesReader uses it
 * for each item of a matches list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PackageDirectoryMismatch")
object Tour2MatchReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Match1> {
  override fun invoke(reader: ResponseReader):
      ShmeUpcomingMatchesQuery.Match1 = ShmeUpcomingMatchesQuery.Match1.invoke(reader)
}
