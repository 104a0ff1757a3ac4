/*
 * Writes a list of ContestShareQuery.FlagWithName values one item at a time, each through its own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagWithNameWriter : Function2<List<ContestShareQuery.FlagWithName>?,
    ResponseWriter.ListItemWriter, Unit> {
  override
      fun invoke(list: List<ContestShareQuery.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list skips the loop entirely, so the writer emits no items, the same as for an empty
    // list.
    list?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
