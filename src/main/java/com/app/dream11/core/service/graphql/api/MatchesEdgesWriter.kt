/*
 * Writes a list of edges, whose items may be null, with one writeObject call per item for three
 * query types. Each non-null edge supplies its own marshaller, and a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchesEdgesWriter :
    (List<HomeMyMatchesCarouselQuery.Edge?>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(
    list: List<HomeMyMatchesCarouselQuery.Edge?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null edge passes null to writeObject instead of being skipped, so [e1, null] makes two
    // writeObject calls.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem?.marshaller())
    }
  }

    object MyMatchesCarousel : Function2<List<MyMatchesCarouselQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
      override fun invoke(`value`: List<MyMatchesCarouselQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach {
            listItemWriter.writeObject(it?.marshaller())
        }
      }
    }

  /**
   * Writes the edges list, whose items may be null, through the untyped Function2<Any?, Any?, Any?> callback.
   */
  internal object Shme : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
      // The untyped overload forwards to the typed invoke below; p2 must be a ListItemWriter, or
      // the cast throws ClassCastException.
      invoke(p1 as List<ShmeUpcomingMatchesQuery.Edge?>?, p2 as ResponseWriter.ListItemWriter)
      // Unit is returned explicitly because this Function2's result type is Any?.
      return Unit
    }

    public operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Edge?>?,
        listItemWriter: ResponseWriter.ListItemWriter): Unit {
      list?.forEach { listItem ->listItemWriter.writeObject(listItem?.marshaller()) }
    }
  }
}
