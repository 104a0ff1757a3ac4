package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Singleton reader for SquadFirst, passed wherever a reader function is expected.
 */
internal object SquadFirstReader : Function1<ResponseReader, MatchListForGroupQuery.SquadFirst> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.SquadFirst =
      MatchListForGroupQuery.SquadFirst.invoke(reader)
}
