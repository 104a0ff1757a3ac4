package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object SquadFlagsWriter : Function2<List<HomeUpcomingMatchesQuery.Flag>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<HomeUpcomingMatchesQuery.Flag>?,
                      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; flags are non-null, so each is marshalled.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) } }
}
