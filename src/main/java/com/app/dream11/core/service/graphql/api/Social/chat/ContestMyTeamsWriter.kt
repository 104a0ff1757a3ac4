/*
 * Writes every MyTeam in the list, in list order, as a nested object using that item's own
 * marshaller; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

private object ContestMyTeamsWriter : Function2<List<DynamicContestChatCardQuery.MyTeam>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<DynamicContestChatCardQuery.MyTeam>?, listItemWriter: ResponseWriter.ListItemWriter): Unit = run {
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
