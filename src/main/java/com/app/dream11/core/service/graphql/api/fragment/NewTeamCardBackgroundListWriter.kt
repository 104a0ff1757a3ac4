/*
 * Writes each NewTeamCardBackground in the list as one object item, using that element's own
 * marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NewTeamCardBackgroundListWriter : Function2<List<GUserTeam.NewTeamCardBackground>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<GUserTeam.NewTeamCardBackground>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, just as an empty one does.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
