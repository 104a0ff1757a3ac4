/*
 * Wraps the ContestShareQuery.Squad reader factory as a singleton function object.
 * MatchSquadsReader uses it for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchSquadReader : Function1<ResponseReader, ContestShareQuery.Squad> {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Squad {
    return ContestShareQuery.Squad.invoke(reader)
  }
}
