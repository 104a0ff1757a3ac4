/*
 * Reads one squad list element as an object, with Match1SquadReader parsing its fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1SquadsReader : Function1<Any?, Any?> {
  /**
   * Other argument types fail this cast.
   */
  override fun invoke(p1: Any?): Any? = invoke(p1 as ResponseReader.ListItemReader)

  public operator fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.Squad2 = reader.readObject { Match1SquadReader(it) }
}
