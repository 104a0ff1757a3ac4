/*
 * Reads one MatchList from a list item: readObject gives MatchList.invoke a nested reader for that
 * element, and the result may be null.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListReader : Function1<ResponseReader.ListItemReader, MatchListForGroupQuery.MatchList?>
    {
  override fun invoke(reader: ResponseReader.ListItemReader): MatchListForGroupQuery.MatchList? =
      reader.readObject {
        MatchListForGroupQuery.MatchList.invoke(it)
      }
}
