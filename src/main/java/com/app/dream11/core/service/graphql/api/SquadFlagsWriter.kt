/*
 * Writes flag lists one object item at a time, with each flag's fields left to its own marshaller;
 * the outer writer serves the carousel query, while the nested objects cover
 * HomeUpcomingMatchesQuery and ShmeUpcomingMatchesQuery, whose Flag types are distinct.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress(
    "INLINE_LIST_CREATION",
    "LocalVariableName",
    "UNCHECKED_CAST",
    "DEPRECATION"
)
internal object SquadFlagsWriter : Function2<List<HomeMyMatchesCarouselQuery.Flag>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<HomeMyMatchesCarouselQuery.Flag>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        list?.forEach { _item: HomeMyMatchesCarouselQuery.Flag ->
            listItemWriter.writeObject(_item.marshaller())
        }
    }

    /**
     * Same behaviour as the outer invoke: a null list produces no items.
     */
    object HomeUpcomingMatches : Function2<List<HomeUpcomingMatchesQuery.Flag>?, ResponseWriter.ListItemWriter, Unit> {
      override fun invoke(list: List<HomeUpcomingMatchesQuery.Flag>?,
                          listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

  object Shme : Function2<List<ShmeUpcomingMatchesQuery.Flag>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Flag>?, listItemWriter:
        ResponseWriter.ListItemWriter) {
      // The explicit null check and loop match the forEach form above, so a null list writes
      // nothing and items keep their order.
      if (list != null) {
        for (listItem in list) {
          listItemWriter.writeObject(listItem.marshaller())
        }
      }
    }
  }
}
