/*
 * Handles one element of a squads list by opening it as an object and passing that object's reader
 * to MatchSquadReader, which builds the ContestShareQuery.Squad.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchSquadsReader : Function1<ResponseReader.ListItemReader, ContestShareQuery.Squad> {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestShareQuery.Squad {
    return reader.readObject(MatchSquadReader)
  }
}
