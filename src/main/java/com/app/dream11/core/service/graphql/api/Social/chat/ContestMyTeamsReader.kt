package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested MyTeam object.
private object ContestMyTeamsReader : Function1<ResponseReader.ListItemReader, DynamicContestChatCardQuery.MyTeam> {
  /**
   * Each list element is read as a nested object, so MyTeam parses from a fresh object reader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): DynamicContestChatCardQuery.MyTeam = reader.readObject {
    DynamicContestChatCardQuery.MyTeam.invoke(it)
  }
}
