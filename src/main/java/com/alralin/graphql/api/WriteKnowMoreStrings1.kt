/*
 * Writes each string of the list as one list item, keeping list order; a null list writes no items
 * at all.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object WriteKnowMoreStrings1 : Function2<List<String>?, ListItemWriter, Unit> {
  override operator fun invoke(item: List<String>?, listItemWriter: ListItemWriter): Unit {
    if (item != null) {
      item.forEach {
            listItemWriter.writeString(it)
          }
    }
  }
}
