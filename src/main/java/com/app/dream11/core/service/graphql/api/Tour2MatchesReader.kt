/*
 * Turns each matches list item into a Match1 by reading the item as an object with
 * Tour2MatchReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "PackageDirectoryMismatch")
object Tour2MatchesReader :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Match1> {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Match1 =
      reader.readObject(Tour2MatchReader)
}
