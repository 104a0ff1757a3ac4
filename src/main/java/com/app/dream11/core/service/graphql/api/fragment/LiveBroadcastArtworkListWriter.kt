/*
 * Writes each Artwork in a list as one object through that Artwork's own marshaller, and writes no
 * items when the list is null.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcastArtworkListWriter : Function2<List<MatchData.Artwork>?, ResponseWriter.ListItemWriter,
    Unit> {
    override fun invoke(list: List<MatchData.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
