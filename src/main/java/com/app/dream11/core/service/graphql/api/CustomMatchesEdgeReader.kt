/*
 * Reads one element of a list of edges: readObject opens the item as a nested object, and its
 * reader is passed to Edge1.invoke to build the result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CustomMatchesEdgeReader :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Edge1> {
 override operator fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Edge1 =
      reader.readObject<ShmeUpcomingMatchesQuery.Edge1> {
        ShmeUpcomingMatchesQuery.Edge1.invoke(it)
      }
}
