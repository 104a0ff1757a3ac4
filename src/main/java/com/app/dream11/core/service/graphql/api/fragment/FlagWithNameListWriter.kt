/*
 * Serializes a nullable FlagWithName list into a response list by giving each element's marshaller
 * to the list item writer.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object FlagWithNameListWriter : Function2<List<MatchData.FlagWithName>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MatchData.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and elements are written in list order.
    list?.forEach { it.marshaller().apply { listItemWriter.writeObject(this) } }
  }
}
