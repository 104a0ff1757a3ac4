/*
 * Writes a list of ContestShareQuery.Flag values item by item through each flag's marshaller. A
 * null or empty list emits no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagWriter : Function2<List<ContestShareQuery.Flag>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<ContestShareQuery.Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { flag ->
      listItemWriter.writeObject(flag.marshaller())
    }
  }
}
