/*
 * Writes every MatchList of a possibly null list through its marshaller; a null list writes
 * nothing, and items here are non-null, unlike the edge writer's items.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchListWriter : Function2<List<MatchListForGroupQuery.MatchList>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MatchListForGroupQuery.MatchList>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
  }
}
