/*
 * Turns each tours list item into a Tour2 by reading the item as an object with
 * SuggestedToursTourReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SuggestedToursToursReader :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Tour2> {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Tour2 =
      reader.readObject(SuggestedToursTourReader)
}
