package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadListWriter : Function2<List<MatchData.Squad>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MatchData.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Items are written in list order, each through its own marshaller; a null list writes
    // nothing.
    list?.forEach { it.marshaller().apply { listItemWriter.writeObject(this) } }
  }
}
