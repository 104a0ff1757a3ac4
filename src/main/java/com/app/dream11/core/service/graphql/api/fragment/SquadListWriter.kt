/*
 * Serializes two kinds of squad lists: the outer object writes GUserTeam.Squad items and the
 * nested MatchDataFragment writes MatchData.Squad items, each element as one object through its
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadListWriter : Function2<List<GUserTeam.Squad>?, ResponseWriter.ListItemWriter,
    Unit> {
  public override fun invoke(list: List<GUserTeam.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }

    /**
     * Follows the outer writer's pattern; apply hands the marshaller to writeObject as this, and a
     * null list writes no items.
     */
    object MatchDataFragment : Function2<List<MatchData.Squad>?, ResponseWriter.ListItemWriter, Unit> {
      override fun invoke(list: List<MatchData.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { it.marshaller().apply { listItemWriter.writeObject(this) } }
      }
    }
}
