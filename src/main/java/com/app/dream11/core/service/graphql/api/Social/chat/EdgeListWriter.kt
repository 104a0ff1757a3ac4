/*
 * Writes each edge of a possibly null list to an Apollo list writer through the edge's marshaller;
 * a null list writes nothing, and a null edge passes null to writeObject.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgeListWriter : Function2<List<MatchListForGroupQuery.Edge?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MatchListForGroupQuery.Edge?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
  }
}
