/*
 * Writes each GUserTeam.PlayerType as an object item through the element's own marshaller, keeping
 * list order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PlayerTypeListWriter : Function2<List<GUserTeam.PlayerType>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<GUserTeam.PlayerType>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null or empty list writes no items.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
