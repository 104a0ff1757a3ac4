/*
 * Writes a nullable list of winner breakups into a response list, one object per item, each
 * serialized by that item's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DisplayContestWinnerBreakupsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.WinnerBreakup>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ShmeUpcomingMatchesQuery.WinnerBreakup>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        list?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
        }
    }
}
