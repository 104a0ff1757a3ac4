package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseReader

/**
 * Object reader for one Artwork, reused by LiveBroadcastArtworkReader for each item.
 */
internal object ArtworkReader : Function1<ResponseReader, MatchData.Artwork> {
    override fun invoke(reader: ResponseReader): MatchData.Artwork = MatchData.Artwork.invoke(reader)
}
