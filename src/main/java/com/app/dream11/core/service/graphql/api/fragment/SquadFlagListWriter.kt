/*
 * Writes each Flag in a list as one object through its marshaller, keeping list order, and writes
 * no items when the list is null.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagListWriter : Function2<List<MatchData.Flag>?, ResponseWriter.ListItemWriter,
    Unit> {
    override fun invoke(list: List<MatchData.Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
