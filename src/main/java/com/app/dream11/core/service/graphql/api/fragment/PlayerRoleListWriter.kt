/*
 * Writes each GUserTeam.PlayerRole as an object item through the element's own marshaller, keeping
 * list order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PlayerRoleListWriter : Function2<List<GUserTeam.PlayerRole>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<GUserTeam.PlayerRole>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null or empty list writes no items.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
