package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one edge element; a null element in the list comes back as null.
 */
internal object EdgeReader : Function1<ResponseReader.ListItemReader, MatchListForGroupQuery.Edge?> {
  override fun invoke(reader: ResponseReader.ListItemReader): MatchListForGroupQuery.Edge? =
      reader.readObject {
        MatchListForGroupQuery.Edge.invoke(it)
      }
}
