/*
 * Writes a list of edges to an Apollo list writer, one object per edge through that edge's own
 * marshaller; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AwardsMarshaller : Function2<List<MiniProfileQuery.Edge>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(t: List<MiniProfileQuery.Edge>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    t?.forEach { edge -> listItemWriter.writeObject(edge.marshaller()) }
  }
}
