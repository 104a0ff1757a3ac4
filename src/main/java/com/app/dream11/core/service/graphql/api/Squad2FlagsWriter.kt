/*
 * Serializes Squad2's flag lists. The outer invoke writes Flag2 items and the nested FlagWithName
 * object writes FlagWithName2 items. Both emit each item as a nested object through its
 * marshaller, in list order, and both skip a null list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object Squad2FlagsWriter : Function2<List<ShmeUpcomingMatchesQuery.Flag2>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Flag2>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes no items; an empty list also writes nothing.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }

  /**
   * This is the FlagWithName2 counterpart to the outer writer and follows the same rules.
   */
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  object FlagWithName :
      Function2<List<ShmeUpcomingMatchesQuery.FlagWithName2>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<ShmeUpcomingMatchesQuery.FlagWithName2>?,
        listItemWriter: ResponseWriter.ListItemWriter) {
      value?.forEach { value_ ->
        listItemWriter.writeObject(value_.marshaller())
      }
    }
  }
}
