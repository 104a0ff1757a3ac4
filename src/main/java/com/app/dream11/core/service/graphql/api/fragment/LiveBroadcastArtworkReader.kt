/*
 * Reads one Artwork list item by passing ArtworkReader to readObject, as the reading counterpart
 * of LiveBroadcastArtworkListWriter.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkReader :
    Function1<ResponseReader.ListItemReader, MatchData.Artwork> {
    override fun invoke(reader: ResponseReader.ListItemReader): MatchData.Artwork =
        reader.readObject(ArtworkReader)
}
