/*
 * Builds an Artwork from a ResponseReader by delegating to MatchData.Artwork.invoke, the same path
 * ArtworkReader uses.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ArtworkResponseMapper : ResponseFieldMapper<MatchData.Artwork>
{
    override fun map(responseReader: ResponseReader): MatchData.Artwork
    {
        return MatchData.Artwork.invoke(responseReader)
    }
}
