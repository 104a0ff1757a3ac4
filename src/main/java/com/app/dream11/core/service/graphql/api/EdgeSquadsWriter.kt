/*
 * Writes a list of squads into a response for four query types, with one writeObject call per
 * squad. Each element supplies its own marshaller, so these objects only walk the list. A null
 * list and an empty list both produce no writeObject calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgeSquadsWriter :
    (List<HomeMyMatchesCarouselQuery.Squad>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(
    list: List<HomeMyMatchesCarouselQuery.Squad>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // List order is kept: for squads [a, b], a.marshaller() is written first, then b.marshaller().
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }

    internal object HomeUpcomingMatches : Function2<List<HomeUpcomingMatchesQuery.Squad>?, ResponseWriter.ListItemWriter,
        Unit> {
      public override fun invoke(
        list: List<HomeUpcomingMatchesQuery.Squad>?,
        listItemWriter: ResponseWriter.ListItemWriter,
      ) {
        // Elements are typed non-null, so each marshaller() call needs no null check; only the
        // list itself is tested.
        if (list != null) {
          for (squad in list) {
            listItemWriter.writeObject(squad.marshaller())
          }
        }
      }
    }

    object MyMatchesCarousel : Function2<List<MyMatchesCarouselQuery.Squad>?, ResponseWriter.ListItemWriter, Unit> {
      override fun invoke(`value`: List<MyMatchesCarouselQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
      }
    }

  internal object Shme : Function2<List<ShmeUpcomingMatchesQuery.Squad>?,
      ResponseWriter.ListItemWriter, Unit> {
      override fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
          list?.forEach { item ->
              listItemWriter.writeObject(item.marshaller())
          }
      }
  }
}
