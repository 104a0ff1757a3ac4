/*
 * Reads one element of the winner breakup list: readObject opens the list item as a nested object,
 * and its reader is passed to WinnerBreakup.invoke to build it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object DisplayContestWinnerBreakupReader :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.WinnerBreakup> {
 override operator fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.WinnerBreakup =
      reader.readObject<ShmeUpcomingMatchesQuery.WinnerBreakup> {
        ShmeUpcomingMatchesQuery.WinnerBreakup.invoke(it)
      }
}
